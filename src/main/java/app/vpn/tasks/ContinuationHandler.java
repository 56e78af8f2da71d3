/*
 * Implements a bolts Continuation whose then() runs one of fourteen step bodies, chosen by the
 * kind each constructor sets. The bodies include building the remote-config request, guarding the
 * start state, saving a response body to a temp file, mirroring a task into a
 * TaskCompletionSource, filling transport state from a start bundle and binding the notification
 * service. Each constructor pairs one kind with the object that then() later casts target to, so
 * the two always have to match. Some cases return tasks from follow-on continuations
 * (ResultContinuation, ContinuationRouter, TaskContinuation) so the chain goes on, and sneakyThrow
 * rethrows anything that escapes.
 */
package app.vpn.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import b4.s0_2;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.j0_2$a;
import com.anchorfree.sdk.n0_2;
import com.anchorfree.sdk.o0_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import p3.s_2;

import s7.b0_2;

import w2.h0_2;
import w2.t1_2;
import w2.u0_2;

/*
 * Task continuation that runs one of several bodies, chosen by {@code kind}.
 * The target holds the receiver of the body.
 */
public final class ContinuationHandler implements Continuation {
    /**
     * Selects the body then() runs. Each constructor fixes one kind and the target type then() casts
     * to.
     */
    public final int kind;
    /**
     * The receiver for the chosen body. then() casts it without checking, so its runtime type must
     * be the one the constructor for the current kind accepted.
     */
    public final Object target;

    public ContinuationHandler(SessionState sessionState) {
        this.kind = 0;
        this.target = sessionState;
    }

    public ContinuationHandler(e0_2.a_2 transportState) {
        this.kind = 8;
        this.target = transportState;
    }

    public ContinuationHandler(g0_2 tracker) {
        this.kind = 5;
        this.target = tracker;
    }

    public ContinuationHandler(j0_2$a networkCallback) {
        this.kind = 6;
        this.target = networkCallback;
    }

    public ContinuationHandler(n0_2 configProvider) {
        this.kind = 7;
        this.target = configProvider;
    }

    /**
     * Kind 1. then() compares states against this array by reference, not with equals().
     */
    public ContinuationHandler(com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates) {
        this.kind = 1;
        this.target = allowedStates;
    }

    public ContinuationHandler(h0_2 fileLoader) {
        this.kind = 2;
        this.target = fileLoader;
    }

    public ContinuationHandler(RemoteConfigLoader remoteConfigLoader) {
        this.kind = 3;
        this.target = remoteConfigLoader;
    }

    public ContinuationHandler(TaskCompletionSource completionSource) {
        this.kind = 4;
        this.target = completionSource;
    }

    public ContinuationHandler(v3.d_2 serviceHolder) {
        this.kind = 10;
        this.target = serviceHolder;
    }

    public ContinuationHandler(n3.a_2 callback) {
        this.kind = 11;
        this.target = callback;
    }

    public ContinuationHandler(o0_2 notificationController) {
        this.kind = 9;
        this.target = notificationController;
    }

    public ContinuationHandler(com.anchorfree.vpnsdk.vpnservice.h_2 service) {
        this.kind = 12;
        this.target = service;
    }

    /**
     * Kind 13 is handled by the default branch, where this task supplies the error if the incoming
     * task has none.
     */
    public ContinuationHandler(Task task) {
        this.kind = 13;
        this.target = task;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                // Turns the access token from the previous task into a remote-config request with
                // the token, carrier id and a fixed device type. The task of completionSource is
                // returned while still pending, and it completes only when the RequestCallback it
                // was handed sets it.
                case 0: {
                    SessionState sessionState = (SessionState) this.target;
                    HashMap<String, String> params = new HashMap<>();
                    String accessToken = (String) task.getResult();
                    g3.a_2.b(accessToken);
                    params.put("access_token", accessToken);
                    params.put("carrier_id", sessionState.clientInfo.getCarrierId());
                    params.put("device_type", "android");
                    TaskCompletionSource completionSource = new TaskCompletionSource<>();
                    String baseUrl = sessionState.urlProvider.c();
                    sessionState.apiClient.a(baseUrl, "/user/remoteConfig", params,
                            new SessionState.RequestCallback<>(sessionState.urlProvider, baseUrl, completionSource, null));
                    return completionSource.getTask();
                }
                // Start guard: returns null when the incoming state is one of allowedStates, for
                // example {A, B} with B gives null. Any other state, or an empty array, throws
                // s_2, which bolts turns into a faulted task.
                case 1: {
                    com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates = (com.anchorfree.vpnsdk.vpnservice.j_2[]) this.target;
                    com.anchorfree.vpnsdk.vpnservice.j_2 currentState = (com.anchorfree.vpnsdk.vpnservice.j_2) task.getResult();
                    for (com.anchorfree.vpnsdk.vpnservice.j_2 allowedState : allowedStates) {
                        if (allowedState == currentState) {
                            return null;
                        }
                    }
                    throw new s_2("Wrong state to call start");
                }
                // A faulted input rethrows its own error, so the downstream task fails with that
                // exception and not with a cast or a null error.
                case 2: {
                    h0_2 fileLoader = (h0_2) this.target;
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    b0_2 response = (b0_2) task.getResult();
                    g3.a_2.b(response);
                    try (InputStream inputStream = response.j.l().H()) {
                        // kind 2: copies the body in 10240-byte chunks until read returns 0 or -1,
                        // then returns the file. Both streams are closed, also when the copy fails.
                        File file = File.createTempFile("remote", "file");
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[10240];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        }
                        return file;
                    }
                }
                // A null result means no config is at hand, so a new state callback is registered
                // through stateSource.a.d and its task goes on through ResultContinuation on
                // remoteConfigLoader.f. A non-null result is wrapped in a task that is already
                // complete. Both branches therefore return a Task of o2.b_2.
                case 3: {
                    RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.target;
                    Task configTask;
                    if (task.getResult() == null) {
                        com.anchorfree.sdk.b_2 stateSource = remoteConfigLoader.b;
                        com.anchorfree.sdk.c_2.a_2 stateCallback = new com.anchorfree.sdk.c_2.a_2<>();
                        stateSource.a.d(stateCallback);
                        configTask = stateCallback.a.getTask().continueWithTask(new ResultContinuation(remoteConfigLoader), remoteConfigLoader.f, null);
                    } else {
                        configTask = Task.forResult((o2.b_2) task.getResult());
                    }
                    return configTask;
                }
                // Exactly one setter runs: an error first, then cancellation, otherwise the
                // result. The same source must not be completed twice, because bolts set methods
                // throw on a source that is already complete.
                case 4: {
                    TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                    if (task.isFaulted()) {
                        completionSource.setError(task.getError());
                    } else if (task.isCancelled()) {
                        completionSource.setCancelled();
                    } else {
                        completionSource.setResult(task.getResult());
                    }
                    return null;
                }
                // Holds the tracker monitor while it reads and writes tracker.g. When there is a
                // config, f3.b_2.b.a builds the delegate; if that throws, the class named by
                // delegateConfig.j() is built by reflection with tracker.b as its Context. A null
                // config clears the delegate. Any failure is logged and swallowed, and tracker.g
                // keeps its earlier value because the assignment happens only after construction
                // succeeds.
                case 5: {
                    g0_2 tracker = (g0_2) this.target;
                    synchronized (tracker) {
                        try {
                            f3.c_2 delegateConfig = (f3.c_2) task.getResult();
                            if (delegateConfig != null) {
                                try {
                                    tracker.g = (v3.m_2.a_2) f3.b_2.b.a(delegateConfig);
                                    a4.g_2.b.h(g0_2.h.a, "Created tracker delegate");
                                } catch (Throwable e) {
                                    tracker.g = (v3.m_2.a_2) Class.forName(delegateConfig.j()).getConstructor(Context.class)
                                            .newInstance(tracker.b);
                                    a4.g_2.b.h(g0_2.h.a, "Created tracker delegate");
                                }
                            } else {
                                a4.g_2.b.h(g0_2.h.a, "Set tracker delegate to null");
                                tracker.g = null;
                            }
                        } catch (Throwable th) {
                            a4.g_2.b.g(g0_2.h.a, "Failed to create delegate", th);
                        }
                        return null;
                    }
                }
                // The previous result may be null, and then nothing is forwarded.
                case 6: {
                    j0_2$a networkCallback = (j0_2$a) this.target;
                    SessionConfig sessionConfig = (SessionConfig) task.getResult();
                    if (sessionConfig != null) {
                        sessionConfig.updateReason("a_network");
                        networkCallback.this$0.b.a(sessionConfig, n3.b_2.a);
                    }
                    return null;
                }
                // Starts a second lookup: the task from configProvider.f.a() is continued by a
                // kind-9 ContinuationRouter on n0_2.j, which writes its result into this
                // transportState. Returning that task lets the chain wait for both steps.
                case 7: {
                    n0_2 configProvider = (n0_2) this.target;
                    e0_2.a_2 transportState = (e0_2.a_2) task.getResult();
                    g3.a_2.b(transportState);
                    return configProvider.f.a().continueWith(new ContinuationRouter(transportState), n0_2.j, null);
                }
                // The bundle holds transport factories, credentials and client info as JSON
                // strings under fixed keys, and Gson decodes each of them. When there are no start
                // params, e, a, g and f are reset, and h and b are left unchanged.
                case 8: {
                    e0_2.a_2 transportState = (e0_2.a_2) this.target;
                    Gson gson = u3.i_2.a();
                    d4.d_2 startParams = (d4.d_2) task.getResult();
                    if (startParams != null) {
                        Bundle bundle = startParams.h;
                        t1_2 factories = gson.fromJson(bundle.getString("key:transport:factories", ""), t1_2.class);
                        r2.c_2 credentials = gson.fromJson(bundle.getString("params:credentials", ""), r2.c_2.class);
                        ClientInfo clientInfo = gson.fromJson(bundle.getString("extra:client:info", ""), ClientInfo.class);
                        transportState.e = factories.d();
                        transportState.a = startParams.g;
                        transportState.h = clientInfo;
                        transportState.b = clientInfo.getCarrierId();
                        // Reads the transport name from the same factory config as e, so e and g
                        // describe the same setup.
                        transportState.g = factories.d().getTransport();
                        transportState.f = credentials;
                    } else {
                        transportState.e = SessionConfig.empty();
                        transportState.a = "";
                        transportState.g = "";
                        transportState.f = null;
                    }
                    return transportState;
                }
                // Gets or creates the bind task for SdkNotificationService and hands it to
                // TaskContinuation together with the UI. It returns null without waiting for the
                // bind.
                case 9: {
                    o0_2 notificationController = (o0_2) this.target;
                    o0_2.a_2 notificationUi = (o0_2.a_2) task.getResult();
                    notificationController.a.b("Got notification UI: %s", notificationUi);
                    u0_2 binder = notificationController.e;
                    Task serviceTask;
                    bind: {
                        // Binds once and reuses binder.b on later calls. If bindService returns
                        // false, binder.b is cleared so the next call retries, and a failed task
                        // carrying p3.k_2 is returned.
                        if (binder.b == null) {
                            a4.g_2 logger = u0_2.d;
                            a4.g_2.b.h(logger.a, "bindService is null");
                            binder.b = new TaskCompletionSource<>();
                            binder.c = binder.new b_2(null);
                            Intent intent = new Intent(binder.a, SdkNotificationService.class);
                            if (!binder.a.bindService(intent, binder.c, Context.BIND_AUTO_CREATE)) {
                                binder.b = null;
                                a4.g_2.b.h(logger.a, "return task with error");
                                serviceTask = Task.forError(new p3.k_2());
                                break bind;
                            }
                        }
                        a4.g_2 logger = u0_2.d;
                        // These values are read only for the log line. On a pending bolts task,
                        // getResult and getError return null and do not block.
                        Object[] logArgs = new Object[3];
                        Task<Messenger> messengerTask = binder.b.getTask();
                        logArgs[0] = messengerTask;
                        logArgs[1] = messengerTask.getResult();
                        logArgs[2] = binder.b.getTask().getError();
                        logger.b("return service task %s result: %s error: %s", logArgs);
                        serviceTask = binder.b.getTask();
                    }
                    // Runs on Task.UI_THREAD_EXECUTOR whether the bind task is new, reused or already
                    // failed.
                    serviceTask.continueWith(new TaskContinuation(notificationController, notificationUi), Task.UI_THREAD_EXECUTOR, null);
                    return null;
                }
                // Ignores the incoming task and returns r() of serviceHolder.d, which must be an
                // AFVpnService or the cast throws.
                case 10:
                    return ((AFVpnService) ((v3.d_2) this.target).d).r();
                // A success goes to callback.b and the input result is passed through. Any
                // failure, including a throw from callback.b itself, goes to callback.a after
                // p3.n_2.cast and is then rethrown, so the returned task fails as well.
                case 11: {
                    n3.a_2 callback = (n3.a_2) this.target;
                    try {
                        if (task.isFaulted()) {
                            throw task.getError();
                        }
                        Object result = task.getResult();
                        g3.a_2.b(result);
                        callback.b(result);
                    } catch (Throwable th) {
                        callback.a(p3.n_2.cast(th));
                        throw th;
                    }
                    return task.getResult();
                }
                // Counterpart of the default branch in TaskCallable, which calls
                // transport.b(service.n) and adds service.o to the same collection. Here
                // transport.o(service.n) is called, service.o is removed, and the incoming task
                // itself is returned.
                case 12: {
                    com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2) this.target;
                    a4.g_2 logger = service.d;
                    a4.g_2.b.h(logger.a, "unsubscribeFromTransport");
                    s0_2 transport = service.t;
                    g3.a_2.b(transport);
                    transport.o(service.n);
                    s3.c_2 transportRegistry = service.B;
                    g3.a_2.b(transportRegistry);
                    s3.e_2 transportListener = service.o;
                    transportRegistry.f.remove(transportListener);
                    return task;
                }
                // Passes the incoming task's error to Task.forError when that task is faulted, and
                // otherwise passes fallback's error.
                default: {
                    Task fallback = (Task) this.target;
                    return Task.forError(task.isFaulted() ? task.getError() : fallback.getError());
                }
            }
        } catch (Throwable thrown) {
            // Checked throwables, such as those rethrown from task.getError(), leave then()
            // unchanged, and bolts records them as the continuation's fault.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original object is thrown. The return
        // type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
