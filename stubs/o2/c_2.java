/* Stand-in for the partner API's connection type (obfuscated o2.c_2). */
package o2;

public enum c_2 {
    OPENVPN_AUTO,
    OPENVPN_TCP,
    OPENVPN_UDP,
    HYDRA_TCP
}
