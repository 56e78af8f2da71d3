/* Stand-in for the SDK's network watcher (obfuscated j0_2): b starts the VPN again. */
package com.anchorfree.sdk;

public class j0_2 {
    public RemoteVpn b;
}
