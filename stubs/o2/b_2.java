/* Stand-in for the partner API's remote config answer (obfuscated o2.b_2): its body and HTTP status e. */
package o2;

public class b_2 {
    public final String body;
    public final int e;

    public b_2(String body, int status) {
        this.body = body;
        this.e = status;
    }
}
