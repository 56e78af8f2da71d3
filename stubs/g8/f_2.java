/* Stand-in for jsoup's Document (obfuscated g8.f_2); m is the parser that fills it. */
package g8;

import org.jsoup.nodes.Document;

public class f_2 extends h_2 {
    public d2.b_2 m;

    public f_2(String baseUri) {
        super(new Document(baseUri));
    }
}
