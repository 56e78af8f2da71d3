/* Stand-in for the partner API's client info: the carrier it belongs to. */
package com.anchorfree.partner.api;

public class ClientInfo {
    private final String carrierId;

    public ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierId() {
        return carrierId;
    }
}
