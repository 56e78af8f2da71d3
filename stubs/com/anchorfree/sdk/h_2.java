/* Stand-in for the SDK's server checker (obfuscated h_2): d, the server list. */
package com.anchorfree.sdk;

public class h_2 {
    public static final a4.g_2 f = new a4.g_2("ServerChecker");
    public w2.t_2 d;
}
