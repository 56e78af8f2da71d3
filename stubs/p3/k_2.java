/* Stand-in for the SDK's exception for a notification service that could not be bound (obfuscated p3.k_2). */
package p3;

public class k_2 extends n_2 {
    public k_2() {
        super("Notification service could not be bound");
    }
}
