/* Stand-in for the SDK's VPN state source (obfuscated b_2): a is the remote VPN. */
package com.anchorfree.sdk;

public class b_2 {
    public RemoteVpn a;
}
