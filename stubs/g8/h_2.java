/* Stand-in for jsoup's Element (obfuscated g8.h_2), answering from the org.jsoup element it wraps. */
package g8;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class h_2 {
    public Element element;

    public h_2(Element element) {
        this.element = element;
    }

    /** This element and those below it that have the tag. */
    public List<h_2> K(String tag) {
        List<h_2> found = new ArrayList<>();
        for (Element each : element.getElementsByTag(tag)) {
            found.add(new h_2(each));
        }
        return found;
    }

    /** The attribute's value, or "" where it is missing. */
    public String c(String key) {
        return element.attr(key);
    }
}
