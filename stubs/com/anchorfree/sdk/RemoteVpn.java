/* Stand-in for the SDK's remote VPN (a VPN engine, not rebuilt): it answers its state, access token
 * and transport config to callbacks, and a start connects it for a session config. */
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.j_2;

public class RemoteVpn {
    public j_2 state = j_2.IDLE;
    public String token;
    public b4.h_2 config;
    public SessionConfig started;

    public void c(n3.a_2<j_2> callback) {
        callback.b(state);
    }

    public void d(n3.a_2<String> callback) {
        callback.b(token);
    }

    public void b(n3.a_2<b4.h_2> callback) {
        callback.b(config);
    }

    /** Connects for the session config and reports it to completion. */
    public void a(SessionConfig sessionConfig, n3.b_2 completion) {
        started = sessionConfig;
        state = j_2.CONNECTED;
        completion.a();
    }
}
