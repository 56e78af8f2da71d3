/* Stand-in for the SDK's transport (obfuscated e0_2); a_2 is its state: a transport name, b carrier,
 * c config, e session config, f credentials, g transport, h client info. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class e0_2 {
    public static class a_2 {
        public String a;
        public String b;
        public b4.h_2 c;
        public SessionConfig e;
        public r2.c_2 f;
        public String g;
        public ClientInfo h;
    }
}
