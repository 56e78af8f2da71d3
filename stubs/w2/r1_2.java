/* Stand-in for the SDK's VPN status (obfuscated w2.r1_2): state, connection status and last error. */
package w2;

public class r1_2 {
    public final com.anchorfree.vpnsdk.vpnservice.j_2 state;
    public final r3.s_2 status;
    public final p3.n_2 error;

    public r1_2(com.anchorfree.vpnsdk.vpnservice.j_2 state, r3.s_2 status, p3.n_2 error, Object unused) {
        this.state = state;
        this.status = status;
        this.error = error;
    }
}
