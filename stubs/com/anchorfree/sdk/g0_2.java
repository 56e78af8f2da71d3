/* Stand-in for the SDK's tracker (obfuscated g0_2): context b and delegate g. */
package com.anchorfree.sdk;

import android.content.Context;

public class g0_2 {
    public static final a4.g_2 h = new a4.g_2("Tracker");
    public Context b;
    public v3.m_2.a_2 g;
}
