/* Stand-in for the SDK's completion callback (obfuscated n3.b_2): a() on success, a(error) on error;
 * the static a is the one that does nothing. */
package n3;

public interface b_2 {
    b_2 a = new b_2() {
        @Override
        public void a() {
        }

        @Override
        public void a(p3.n_2 error) {
        }
    };

    void a();

    void a(p3.n_2 error);
}
