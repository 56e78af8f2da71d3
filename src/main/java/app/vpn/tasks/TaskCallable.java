/*
 * A Callable whose call() runs one of four bodies picked by kind, with target as the receiver and
 * argument as its parameter, both set by the constructor. Kind 0 checks whether stored credentials
 * still match the requested country and connection type, and returns them or calls storage.d().
 * Kind 1 passes a state to one listener, and kind 2 passes an exception to each listener in a hub.
 * The default branch sets the service to CONNECTING_VPN and subscribes it to the transport, which
 * is the counterpart of ContinuationHandler kind 12.
 */
package app.vpn.tasks;

import android.text.TextUtils;

import b4.s0_2;

import java.util.concurrent.Callable;

/*
 * Callable that runs one of several task bodies, chosen by {@code kind}.
 * The target holds the receiver of the body, the argument its parameter.
 */
public final class TaskCallable implements Callable {
    /**
     * Cases 0 to 2 have their own bodies; kind 3, and any other value, runs the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Like target, its type depends on kind, and call() casts it without a check.
     */
    public final Object argument;

    public TaskCallable(SessionState sessionState, o2.e_2 connectionInfo) {
        this.kind = 0;
        this.target = sessionState;
        this.argument = connectionInfo;
    }

    public TaskCallable(n3.h_2 stateListener, com.anchorfree.vpnsdk.vpnservice.j_2 state) {
        this.kind = 1;
        this.target = stateListener;
        this.argument = state;
    }

    public TaskCallable(a3.d_2 listenerHub, p3.n_2 exception) {
        this.kind = 2;
        this.target = listenerHub;
        this.argument = exception;
    }

    public TaskCallable(com.anchorfree.vpnsdk.vpnservice.h_2 service, d4.d_2 startParams) {
        this.kind = 3;
        this.target = service;
        this.argument = startParams;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SessionState sessionState = (SessionState) this.target;
                o2.e_2 connectionInfo = (o2.e_2) this.argument;
                com.anchorfree.sdk.l_2 storage = sessionState.credentialsStorage;
                String prefix = connectionInfo.b();
                o2.c_2 connectionType = connectionInfo.a();
                String suffix = connectionInfo.c();
                String storedCountry = storage.a.e(storage.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "");
                String requestedCountry = prefix.concat(suffix);
                // The default value 3 is also used when no version is stored, so a missing version
                // counts as a match.
                boolean versionMatches = storage.a.a(storage.a("com.anchorfree.hydrasdk.credentials.VERSION"), 3L) == 3L;
                boolean valid = false;
                // The credentials are valid only when the stored country equals prefix + suffix,
                // the stored type is non-empty and maps to connectionType, storage.b() is true and
                // the version matches. For example, a stored "openvpn-udp" with OPENVPN_UDP and a
                // matching country is valid when the version is 3 and b() holds.
                if (requestedCountry.equals(storedCountry)) {
                    String storedType = storage.a.e(storage.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "");
                    if (!TextUtils.isEmpty(storedType)) {
                        int typeIndex;
                        o2.c_2 expectedType = o2.c_2.HYDRA_TCP;
                        switch (storedType) {
                            case "openvpn":
                                typeIndex = 0;
                                break;
                            case "openvpn-tcp":
                                typeIndex = 1;
                                break;
                            case "openvpn-udp":
                                typeIndex = 2;
                                break;
                            case "hydra-tcp":
                                typeIndex = 3;
                                break;
                            default:
                                typeIndex = -1;
                                break;
                        }
                        // Index 0 maps to OPENVPN_AUTO, 1 to OPENVPN_TCP and 2 to OPENVPN_UDP.
                        // Index 3 and any unknown string leave expectedType at its initial
                        // HYDRA_TCP.
                        if (typeIndex != 0) {
                            if (typeIndex != 1) {
                                if (typeIndex == 2) {
                                    expectedType = o2.c_2.OPENVPN_UDP;
                                }
                            } else {
                                expectedType = o2.c_2.OPENVPN_TCP;
                            }
                        } else {
                            expectedType = o2.c_2.OPENVPN_AUTO;
                        }
                        if (connectionType.equals(expectedType) && storage.b()) {
                            valid = true;
                        }
                    }
                    valid = versionMatches && valid;
                }
                com.anchorfree.sdk.l_2.e.a("Load creds connection_type:" + connectionType + " stored country: " + storedCountry
                        + " reqCountry: " + requestedCountry + " version:" + versionMatches + " valid: " + valid);
                // Only a full match returns storage.c(). Every other path calls storage.d() and
                // returns null.
                if (valid) {
                    return storage.c();
                }
                storage.d();
                return null;
            }
            case 1:
                ((n3.h_2) this.target).l0((com.anchorfree.vpnsdk.vpnservice.j_2) this.argument);
                return null;
            case 2: {
                a3.d_2 listenerHub = (a3.d_2) this.target;
                p3.n_2 exception = (p3.n_2) this.argument;
                // Each listener gets the same exception in iteration order, and an exception from
                // one listener stops the ones after it.
                for (n3.h_2 listener : listenerHub.d) {
                    listener.i(exception);
                }
                return null;
            }
            default: {
                com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2) this.target;
                d4.d_2 startParams = (d4.d_2) this.argument;
                // The state is set, and startParams.i is copied into service.e.d, before the
                // transport subscription begins.
                service.b(com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_VPN, false);
                service.e.d = startParams.i;
                a4.g_2 logger = service.d;
                a4.g_2.b.h(logger.a, "subscribeToTransport");
                s0_2 transport = service.t;
                g3.a_2.b(transport);
                transport.b(service.n);
                s3.c_2 transportRegistry = service.B;
                g3.a_2.b(transportRegistry);
                s3.e_2 transportListener = service.o;
                // Counterpart of the remove in ContinuationHandler kind 12, which uses the same
                // service.o object.
                transportRegistry.f.add(transportListener);
                return null;
            }
        }
    }
}
