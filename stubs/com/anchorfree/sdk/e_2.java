/* Stand-in for the SDK's carrier source (obfuscated e_2): client info a and event bus e. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class e_2 {
    public ClientInfo a;
    public EventBus e;
}
