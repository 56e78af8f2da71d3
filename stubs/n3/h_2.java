/* Stand-in for a VPN state listener (obfuscated n3.h_2). */
package n3;

public interface h_2 {
    void l0(com.anchorfree.vpnsdk.vpnservice.j_2 state);

    void i(p3.n_2 error);
}
