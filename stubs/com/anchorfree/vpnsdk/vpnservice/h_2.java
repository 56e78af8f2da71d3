/* Stand-in for the VPN service's core (obfuscated vpnservice.h_2; a VPN engine, not rebuilt): its
 * state, logger d, the transport t that its listener n subscribes to, and the registry B that o joins. */
package com.anchorfree.vpnsdk.vpnservice;

public class h_2 {
    public final Connection e = new Connection();
    public final a4.g_2 d = new a4.g_2("VpnService");
    public b4.s0_2 t;
    public s3.e_2 n;
    public s3.c_2 B;
    public s3.e_2 o;
    public j_2 state = j_2.IDLE;

    public void b(j_2 state, boolean notify) {
        this.state = state;
    }

    /** The connection being made: d is its start params' i. */
    public static final class Connection {
        public String d;
    }
}
