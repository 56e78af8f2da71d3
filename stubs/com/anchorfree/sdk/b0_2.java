/* Stand-in for the SDK's transport config source (obfuscated b0_2): a is the remote VPN that holds it. */
package com.anchorfree.sdk;

import bolts.Task;

public class b0_2 {
    public RemoteVpn a;

    /** A task of the remote's transport config. */
    public Task<b4.h_2> a() {
        c_2.a_2<b4.h_2> callback = new c_2.a_2<>();
        a.b(callback);
        return callback.a.getTask();
    }
}
