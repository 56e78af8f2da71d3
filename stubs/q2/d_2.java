/* Stand-in for the partner API's credentials request (obfuscated q2.d_2); b_2 is its answer:
 * credentials a for country b. */
package q2;

public class d_2 {
    public static class b_2 {
        public final r2.c_2 a;
        public final String b;

        public b_2(r2.c_2 credentials, String country) {
            this.a = credentials;
            this.b = country;
        }
    }
}
