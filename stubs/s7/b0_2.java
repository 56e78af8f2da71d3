/* Stand-in for an HTTP response (obfuscated s7.b0_2): its body j, whose source l() gives the bytes
 * as a stream H(). */
package s7;

import java.io.InputStream;

public class b0_2 {
    public final Body j;

    public b0_2(InputStream body) {
        this.j = new Body(body);
    }

    public static final class Body {
        private final InputStream stream;

        Body(InputStream stream) {
            this.stream = stream;
        }

        public Body l() {
            return this;
        }

        public InputStream H() {
            return stream;
        }
    }
}
