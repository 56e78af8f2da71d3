/* Stand-in for the SDK's session config: the transport to start and the reason for the start. */
package com.anchorfree.sdk;

public class SessionConfig {
    public String reason = "";
    public String transport = "";

    public static SessionConfig empty() {
        return new SessionConfig();
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public String getTransport() {
        return transport;
    }
}
