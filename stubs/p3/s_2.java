/* Stand-in for the SDK's wrong-state exception (obfuscated p3.s_2). */
package p3;

public class s_2 extends n_2 {
    public s_2(String message) {
        super(message);
    }
}
