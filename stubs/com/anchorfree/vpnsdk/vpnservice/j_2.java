/* Stand-in for the VPN service's state (obfuscated vpnservice.j_2). */
package com.anchorfree.vpnsdk.vpnservice;

public enum j_2 {
    IDLE,
    CONNECTING_VPN,
    CONNECTED
}
