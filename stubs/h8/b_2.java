/* Stand-in for jsoup's HtmlTreeBuilder (obfuscated h8.b_2). It gathers the text tokens it is given
 * and, at the end of input, has org.jsoup parse them into the document d_4. */
package h8;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public final class b_2 {
    public d2.b_2 a;
    public a_2 b;
    public i_2 c;
    public g8.f_2 d_4;
    public ArrayList<Element> e;
    public String f;
    public h_2 g;
    public f_2 h;
    public c_2 k;
    public c_2 l;
    public boolean m;
    public Element n;
    public Element o;
    public ArrayList<Element> p;
    public ArrayList<String> q;
    public h_2 r;
    public boolean s;
    public boolean t;
    private final StringBuilder html = new StringBuilder();

    /** Takes one token; the end of input (type 6) fills d_4 from all the text before it. */
    public boolean b(h_2 token) {
        this.g = token;
        if (token instanceof h_2.c_2) {
            html.append(((h_2.c_2) token).b);
        } else if (token.a == 6) {
            d_4.appendChildren(Jsoup.parse(html.toString(), f).childNodes());
        }
        return true;
    }
}
