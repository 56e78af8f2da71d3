/* Stand-in for jsoup's Tokeniser (obfuscated h8.i_2). Its one state reads the whole input into g as
 * text and queues the end-of-input token in d; the tree builder hands that text to org.jsoup. */
package h8;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class i_2 {
    public final a_2 a;
    public State c = State.Data;
    public h_2 d;
    public boolean e;
    public String f;
    public final StringBuilder g = new StringBuilder();
    public final h_2.c_2 l = new h_2.c_2();

    public i_2(a_2 reader, e_2 errors) {
        this.a = reader;
    }

    public enum State {
        Data;

        /** Reads the rest of the input into t.g and queues the end of input. */
        public void h(i_2 t, a_2 r) {
            try {
                for (int n; (n = r.b.read(r.a)) > 0; ) {
                    t.g.append(r.a, 0, n);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            t.d = new h_2(6);
            t.e = true;
        }
    }
}
