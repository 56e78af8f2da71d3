/* Stand-in for the SDK's credentials storage (obfuscated l_2): the credentials as JSON in the
 * key-value store a, beside the requested country, connection type and version, under the carrier's keys. */
package com.anchorfree.sdk;

public class l_2 {
    public static final a4.g_2 e = new a4.g_2("CredentialsStorage");
    static final String CREDENTIALS = "com.anchorfree.hydrasdk.credentials.CREDENTIALS";
    public final u_2 a;
    private final x_2 keys;
    private final String carrier;

    public l_2(x_2 keys, String carrier) {
        this.a = keys.a;
        this.keys = keys;
        this.carrier = carrier;
    }

    public String a(String key) {
        return keys.a(carrier, key);
    }

    /** Whether credentials are stored. */
    public boolean b() {
        return !a.e(a(CREDENTIALS), "").isEmpty();
    }

    public r2.c_2 c() {
        return u3.i_2.a().fromJson(a.e(a(CREDENTIALS), ""), r2.c_2.class);
    }

    /** Clears the stored credentials. */
    public void d() {
        a.b().c(a(CREDENTIALS), "").a();
    }
}
