/* Stand-in for the SDK's server checker (obfuscated h_2): d, the server list. */
package com.anchorfree.sdk;

public class h_2 {
    public w2.t_2 d;
}
