/* Stand-in for the SDK's VPN service (a VPN engine, not rebuilt): r() is its current state. */
package com.anchorfree.vpnsdk.vpnservice;

public class AFVpnService extends h_2 {
    public j_2 r() {
        return state;
    }
}
