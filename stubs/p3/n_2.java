/* Stand-in for the SDK's VPN exception (obfuscated p3.n_2). */
package p3;

public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }

    public n_2(Throwable cause) {
        super(cause);
    }

    /** The throwable itself where it is one, else one wrapping it. */
    public static n_2 cast(Throwable error) {
        return error instanceof n_2 ? (n_2) error : new n_2(error);
    }
}
