/* Stand-in for the SDK's notification controller (obfuscated o0_2): logger a, service binder e;
 * a_2 is the notification UI it sends. */
package com.anchorfree.sdk;

public class o0_2 {
    public final a4.g_2 a = new a4.g_2("Notification");
    public w2.u0_2 e;

    public static class a_2 {
    }
}
