/* Stand-in for jsoup's Token (obfuscated h8.h_2): a is its type, 6 the end of input; g() resets it
 * for reuse. */
package h8;

public class h_2 {
    public final int a;

    h_2(int type) {
        this.a = type;
    }

    public h_2 g() {
        return this;
    }

    /** A run of text, held in b. */
    public static final class c_2 extends h_2 {
        public String b;

        public c_2() {
            super(5);
        }

        @Override
        public h_2 g() {
            b = null;
            return this;
        }
    }

    /** An end tag. */
    public static final class g_2 extends h_2 {
        public g_2() {
            super(3);
        }
    }
}
