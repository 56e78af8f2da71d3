/* Stand-in for the SDK's carrier event (obfuscated w2.q_2). */
package w2;

public class q_2 {
    public final String carrierId;

    public q_2(String carrierId) {
        this.carrierId = carrierId;
    }
}
