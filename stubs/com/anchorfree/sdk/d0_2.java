/* Stand-in for the SDK's task mirror (obfuscated d0_2): its logger d. */
package com.anchorfree.sdk;

public final class d0_2 {
    public static final a4.g_2 d = new a4.g_2("TaskMirror");
}
