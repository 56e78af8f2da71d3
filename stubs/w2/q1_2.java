/* Stand-in for the SDK's VPN state snapshot (obfuscated w2.q1_2): state c and last error e. */
package w2;

public class q1_2 {
    public com.anchorfree.vpnsdk.vpnservice.j_2 c;
    public p3.n_2 e;
}
