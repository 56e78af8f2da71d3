/* Stand-in for the SDK's remote config store: the config as JSON (gson a) under carrier b's key in
 * the preferences c. */
package com.anchorfree.sdk;

import com.google.gson.Gson;

public class RemoteConfigRepository {
    public static final a4.g_2 e = new a4.g_2("RemoteConfigRepository");
    public final Gson a = u3.i_2.a();
    public String b;
    public x_2 c;

    /** The stored config, or null where none is. */
    public o2.b_2 b() {
        return a.fromJson(c.a.e(c.a(b, "pref:config:remote"), ""), o2.b_2.class);
    }
}
