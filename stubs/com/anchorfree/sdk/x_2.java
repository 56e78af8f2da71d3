/* Stand-in for the SDK's carrier preferences (obfuscated x_2): the store a, keyed per carrier. */
package com.anchorfree.sdk;

public class x_2 {
    public final u_2 a;

    public x_2(u_2 store) {
        this.a = store;
    }

    public String a(String carrier, String key) {
        return carrier + ":" + key;
    }
}
