/* Stand-in for the partner API's exception (obfuscated t2.d_2). */
package t2;

public class d_2 extends Exception {
    public d_2(Exception cause) {
        super(cause);
    }
}
