/*
 * A second bolts Continuation dispatcher with the same shape: one of twelve constructors fixes
 * kind, which picks the body of then() and the type that target is cast to. The bodies pass
 * credentials through a fault check, send credentials or an error to a callback, check whether any
 * client carrier has servers, store a fetched remote config or fall back to a saved one, build a
 * new r1_2, and return held tasks or service results. Kinds 8 and 9 work as a pair, and
 * ContinuationHandler kind 7 uses kind 9 as well. Kind 8 fetches a value and continues with a new
 * kind-9 router, which writes that value into the shared transport state and returns the state.
 */
package app.vpn.tasks;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.h0_2;
import com.anchorfree.sdk.n0_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.x_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import r3.s_2;

import w2.c1_2;
import w2.q1_2;
import w2.r1_2;
import w2.t_2;

/*
 * Task continuation that runs one of several bodies, chosen by {@code kind}.
 * The target holds the receiver of the body.
 */
public final class ContinuationRouter implements Continuation {
    /**
     * Selects the body then() runs. Each constructor fixes one kind and the target type then() casts
     * to.
     */
    public final int kind;
    /**
     * Cast without a check in then(), so its runtime type has to match the constructor that set
     * kind.
     */
    public final Object target;

    public ContinuationRouter(RemoteConfigLoader remoteConfigLoader) {
        this.kind = 5;
        this.target = remoteConfigLoader;
    }

    public ContinuationRouter(e0_2.a_2 transportState) {
        this.kind = 9;
        this.target = transportState;
    }

    public ContinuationRouter(com.anchorfree.sdk.e_2 carrierSource) {
        this.kind = 2;
        this.target = carrierSource;
    }

    public ContinuationRouter(com.anchorfree.sdk.f_2 vpnStarter) {
        this.kind = 3;
        this.target = vpnStarter;
    }

    public ContinuationRouter(com.anchorfree.sdk.h_2 serverChecker) {
        this.kind = 4;
        this.target = serverChecker;
    }

    public ContinuationRouter(n0_2 configProvider) {
        this.kind = 8;
        this.target = configProvider;
    }

    public ContinuationRouter(Task task) {
        this.kind = 10;
        this.target = task;
    }

    public ContinuationRouter(n2.a_2 credentialsCallback) {
        this.kind = 1;
        this.target = credentialsCallback;
    }

    public ContinuationRouter(n3.e_2 resultCallback) {
        this.kind = 7;
        this.target = resultCallback;
    }

    public ContinuationRouter(r2.c_2 credentials) {
        this.kind = 0;
        this.target = credentials;
    }

    public ContinuationRouter(v3.d_2 serviceHolder) {
        this.kind = 11;
        this.target = serviceHolder;
    }

    public ContinuationRouter(q1_2 stateSnapshot) {
        this.kind = 6;
        this.target = stateSnapshot;
    }

    /**
     * Used only by kind 7. The target must be an n3.e_2, and it goes to h0_2.a together with the
     * task.
     */
    private Object reportResult(Task task) {
        h0_2.a((n3.e_2) this.target, task);
        return null;
    }

    @Override
    public final Object then(Task task) {
        // Any Throwable, checked ones included, is rethrown unchanged, though then() declares none.
        try {
            switch (this.kind) {
                // Rethrows the incoming error if there is one. Otherwise it returns the stored
                // credentials and ignores the task's result.
                case 0: {
                    r2.c_2 credentials = (r2.c_2) this.target;
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    return credentials;
                }
                // Makes exactly one callback call, or none. Cancelled gives a() with a t2.d_2 that
                // wraps a CancellationException. A success with a result gives b() with the
                // result's a and b fields, and a success with a null result calls nothing. An
                // error that is already a t2.d_2 goes to a() unchanged, and any other error goes
                // to a() wrapped in a t2.d_2.
                case 1: {
                    n2.a_2 credentialsCallback = (n2.a_2) this.target;
                    t2.d_2 error;
                    if (task.isCancelled()) {
                        error = new t2.d_2(new CancellationException());
                    } else {
                        if (task.getError() == null) {
                            if (task.getResult() != null) {
                                credentialsCallback.b(((q2.d_2.b_2) task.getResult()).a, ((q2.d_2.b_2) task.getResult()).b);
                            }
                            return null;
                        }
                        Exception exception = task.getError();
                        if (exception instanceof t2.d_2) {
                            credentialsCallback.a((t2.d_2) exception);
                            return null;
                        }
                        error = new t2.d_2(exception);
                    }
                    credentialsCallback.a(error);
                    return null;
                }
                // Ignores the incoming task and passes a w2.q_2 built from the carrier id of
                // carrierSource.a to carrierSource.e.a.
                case 2: {
                    com.anchorfree.sdk.e_2 carrierSource = (com.anchorfree.sdk.e_2) this.target;
                    carrierSource.e.a(new w2.q_2(carrierSource.a.getCarrierId()));
                    return null;
                }
                case 3: {
                    com.anchorfree.sdk.f_2 vpnStarter = (com.anchorfree.sdk.f_2) this.target;
                    SessionConfig sessionConfig = (SessionConfig) task.getResult();
                    // A null config starts nothing. The state continuation runs on
                    // Task.UI_THREAD_EXECUTOR, the final step on vpnStarter.e.
                    if (sessionConfig != null) {
                        n3.b_2 completion = n3.b_2.a;
                        com.anchorfree.sdk.b_2 stateSource = vpnStarter.c;
                        com.anchorfree.sdk.c_2.a_2 stateCallback = new com.anchorfree.sdk.c_2.a_2<>();
                        // If the state task fails or is cancelled, onSuccessTask skips
                        // TaskContinuation and the failure goes straight to the final continuation
                        // from c_2.b(completion).
                        stateSource.a.c(stateCallback);
                        Task stateTask = stateCallback.a.getTask();
                        TaskContinuation continuation = new TaskContinuation(vpnStarter, sessionConfig);
                        Executor executor = Task.UI_THREAD_EXECUTOR;
                        stateTask.onSuccessTask(continuation, executor, null)
                                .continueWith(com.anchorfree.sdk.c_2.b(completion), vpnStarter.e, null);
                    }
                    return null;
                }
                // Returns TRUE at the first client whose carrier id maps to a non-empty list in
                // servers.b. For example, carriers [x, y] where only y has entries give TRUE after
                // two lookups. A null or empty list gives FALSE.
                case 4: {
                    com.anchorfree.sdk.h_2 serverChecker = (com.anchorfree.sdk.h_2) this.target;
                    List list = (List) task.getResult();
                    if (list != null) {
                        for (Object item : list) {
                            ClientInfo clientInfo = (ClientInfo) item;
                            t_2 servers = serverChecker.d;
                            String carrierId = clientInfo.getCarrierId();
                            if (servers.b.a(carrierId).size() > 0) {
                                return Boolean.TRUE;
                            }
                        }
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                case 5: {
                    RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.target;
                    o2.b_2 config = (o2.b_2) task.getResult();
                    // Stores the config only when it is non-null and e is 200. It is serialized by
                    // the repository's toJson and saved under the per-carrier config key, with the
                    // save time under the per-carrier time key, and then editor.a() is called
                    // before c1_2 is passed to remoteConfigLoader.e.a.
                    if (config != null && config.e == 200) {
                        RemoteConfigLoader.g.a("loadConfig carrier: " + remoteConfigLoader.c + "  got config:" + config.toString());
                        RemoteConfigRepository remoteConfigRepository = remoteConfigLoader.d;
                        RemoteConfigRepository.e.a("Store carrier: " + remoteConfigRepository.b + " config data: " + config.toString());
                        x_2 preferences = remoteConfigRepository.c;
                        String carrier = remoteConfigRepository.b;
                        String serialized = remoteConfigRepository.a.toJson(config);
                        String configKey = preferences.a(carrier, "pref:config:remote");
                        u_2.b_2 editor = preferences.a.b();
                        editor.c(configKey, serialized);
                        editor.b(preferences.a(carrier, "pref:config:remote:time:"), System.currentTimeMillis());
                        editor.a();
                        remoteConfigLoader.e.a(new c1_2());
                    } else {
                        // A failed task, a null config or a value other than 200 ends up here. The
                        // saved config from d.b() is returned, or a new o2.b_2("", 200) if none
                        // was saved, so this case never returns null.
                        RemoteConfigLoader.g.b("loadConfig carrier: " + remoteConfigLoader.c + " got config error %s",
                                Log.getStackTraceString(task.getError()));
                        config = remoteConfigLoader.d.b();
                        if (config == null) {
                            config = new o2.b_2("", 200);
                        }
                    }
                    return config;
                }
                case 6: {
                    q1_2 stateSnapshot = (q1_2) this.target;
                    // Builds a new r1_2 from the snapshot's c and e, with the incoming result
                    // between them. The snapshot itself is not changed.
                    return new r1_2(stateSnapshot.c, (s_2) task.getResult(), stateSnapshot.e, null);
                }
                case 7:
                    reportResult(task);
                    return null;
                case 8: {
                    n0_2 configProvider = (n0_2) this.target;
                    // Has the same shape as ContinuationHandler kind 7, but it fetches through
                    // configSource.a.b with a new callback before the kind-9 step.
                    e0_2.a_2 transportState = (e0_2.a_2) task.getResult();
                    g3.a_2.b(transportState);
                    b0_2 configSource = configProvider.f;
                    com.anchorfree.sdk.c_2.a_2 configCallback = new com.anchorfree.sdk.c_2.a_2<>();
                    configSource.a.b(configCallback);
                    return configCallback.a.getTask().continueWith(new ContinuationRouter(transportState), n0_2.j, null);
                }
                case 9: {
                    e0_2.a_2 transportState = (e0_2.a_2) this.target;
                    b4.h_2 result = (b4.h_2) task.getResult();
                    // The router runs through continueWith, so a failed fetch still reaches this
                    // point with a null result. In that case the existing transportState.c is kept
                    // and the state is still returned.
                    if (result != null) {
                        transportState.c = result;
                    }
                    return transportState;
                }
                case 10: {
                    // Ignores the incoming task and returns the task given at construction.
                    Task original = (Task) this.target;
                    return original;
                }
                default:
                    // Kind 11 runs the same body as ContinuationHandler kind 10.
                    return ((AFVpnService) ((v3.d_2) this.target).d).r();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the original throwable passes through unchanged.
        throw (T) thrown;
    }
}
