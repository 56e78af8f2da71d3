/* Stand-in for jsoup's Document (obfuscated g8.f_2): org.jsoup's Document, with m the parser that
 * fills it. */
package g8;

import org.jsoup.nodes.Document;

public class f_2 extends Document {
    public d2.b_2 m;

    public f_2(String baseUri) {
        super(baseUri);
    }
}
