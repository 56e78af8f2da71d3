/*
 * Follows the VPN start path and the continuations around it: starting from idle, restarting on a
 * network change, filling transport state from start params, taking the transport config from a
 * provider, creating a tracker delegate by class name, and sending notification UI to a bound
 * service. Each test builds the SDK object a continuation expects, runs then() on a finished task
 * and idles the main looper where the result depends on queued work. The remote field records the
 * started config, its state and the config it hands out.
 */
package app.vpn.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteVpn;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.n0_2;
import com.anchorfree.sdk.o0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** VPN start, network restart, transport state, tracker and notification, as the SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class VpnStartTest {
    /**
     * Fresh for each test, since JUnit makes a new instance for every test method.
     */
    private final RemoteVpn remote = new RemoteVpn();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the transport is set; the tests tell configs apart by identity.
     */
    private static SessionConfig config(String transport) {
        SessionConfig sessionConfig = SessionConfig.empty();
        sessionConfig.transport = transport;
        return sessionConfig;
    }

    @Test
    public void startsOnceFromIdle() throws Exception {
        com.anchorfree.sdk.f_2 vpnStarter = new com.anchorfree.sdk.f_2();
        vpnStarter.c = new com.anchorfree.sdk.b_2();
        vpnStarter.c.a = remote;
        List<Runnable> completions = new ArrayList<>();
        // Logs each command and runs it at once, so completions counts how many completions were
        // dispatched.
        vpnStarter.e = command -> {
            completions.add(command);
            command.run();
        };
        SessionConfig first = config("hydra");
        // The first start from idle records this config, reaches CONNECTED and dispatches one
        // completion.
        new ContinuationRouter(vpnStarter).then(Task.forResult(first));
        idle();
        assertSame(first, remote.started);
        assertEquals(j_2.CONNECTED, remote.state);
        assertEquals(1, completions.size());

        // A second start while CONNECTED leaves the first config recorded but still dispatches a
        // completion; a null config dispatches none.
        new ContinuationRouter(vpnStarter).then(Task.forResult(config("openvpn")));
        idle();
        assertSame(first, remote.started);
        assertEquals(2, completions.size());
        new ContinuationRouter(vpnStarter).then(Task.forResult(null));
        idle();
        assertEquals(2, completions.size());
        try {
            // Kind 0 over a task reporting CONNECTED is refused with this exact message.
            new TaskContinuation(vpnStarter, first).then(Task.forResult(j_2.CONNECTED));
            fail();
        } catch (p3.s_2 refused) {
            assertEquals("Wrong state to call start", refused.getMessage());
        }
    }

    @Test
    public void networkChangeRestartsTheSession() {
        com.anchorfree.sdk.j0_2$a networkCallback = new com.anchorfree.sdk.j0_2$a();
        networkCallback.this$0 = new com.anchorfree.sdk.j0_2();
        networkCallback.this$0.b = remote;
        // A null result starts nothing; a config result is started and tagged with the reason
        // a_network.
        new ContinuationHandler(networkCallback).then(Task.forResult(null));
        assertNull(remote.started);
        SessionConfig sessionConfig = config("hydra");
        new ContinuationHandler(networkCallback).then(Task.forResult(sessionConfig));
        assertSame(sessionConfig, remote.started);
        assertEquals("a_network", sessionConfig.reason);
    }

    @Test
    public void startParamsFillTheTransportState() {
        d4.d_2 startParams = new d4.d_2();
        startParams.g = "hydra";
        // The bundle holds JSON for the transport factories, the credentials and the client info,
        // which the handler parses into the transport state.
        startParams.h = new Bundle();
        startParams.h.putString("key:transport:factories", "{\"config\":{\"transport\":\"hydra-tcp\"}}");
        startParams.h.putString("params:credentials", "{\"username\":\"u1\"}");
        startParams.h.putString("extra:client:info", "{\"carrierId\":\"carrier-1\"}");
        e0_2.a_2 transportState = new e0_2.a_2();
        // The handler returns the same state object that it filled.
        assertSame(transportState, new ContinuationHandler(transportState).then(Task.forResult(startParams)));
        assertEquals("hydra-tcp", transportState.e.transport);
        assertEquals("hydra", transportState.a);
        assertEquals("carrier-1", transportState.h.getCarrierId());
        assertEquals("carrier-1", transportState.b);
        assertEquals("hydra-tcp", transportState.g);
        assertEquals("u1", transportState.f.username);

        ClientInfo clientInfo = transportState.h;
        // A null result resets the transport fields to empty and the credentials to null, but
        // keeps the earlier client info and carrier id.
        new ContinuationHandler(transportState).then(Task.forResult(null));
        assertEquals("", transportState.e.transport);
        assertEquals("", transportState.a);
        assertEquals("", transportState.g);
        assertNull(transportState.f);
        assertSame(clientInfo, transportState.h);
        assertEquals("carrier-1", transportState.b);
    }

    @Test
    public void transportConfigComesFromTheProvider() {
        n0_2 configProvider = new n0_2();
        configProvider.f = new com.anchorfree.sdk.b0_2();
        configProvider.f.a = remote;
        remote.config = new b4.h_2();
        e0_2.a_2 transportState = new e0_2.a_2();
        // The router and the handler both yield a task completed with the same transport state
        // once the looper is idle.
        Task viaCallback = (Task) new ContinuationRouter(configProvider).then(Task.forResult(transportState));
        Task viaSource = (Task) new ContinuationHandler(configProvider).then(Task.forResult(transportState));
        idle();
        assertSame(transportState, viaCallback.getResult());
        assertSame(transportState, viaSource.getResult());
        assertSame(remote.config, transportState.c);

        b4.h_2 kept = transportState.c;
        // A null config from the remote leaves the earlier config in place.
        remote.config = null;
        new ContinuationRouter(configProvider).then(Task.forResult(transportState));
        idle();
        assertSame(kept, transportState.c);
    }

    /**
     * A delegate with only a no-argument constructor.
     */
    public static class PlainDelegate implements v3.m_2.a_2 {
    }

    /**
     * A delegate taking a Context, to check which context the tracker passes.
     */
    public static class ContextDelegate implements v3.m_2.a_2 {
        final Context context;

        public ContextDelegate(Context context) {
            this.context = context;
        }
    }

    @Test
    public void trackerDelegateIsMadeFromItsClassName() {
        com.anchorfree.sdk.g0_2 tracker = new com.anchorfree.sdk.g0_2();
        tracker.b = RuntimeEnvironment.getApplication();
        ContinuationHandler delegate = new ContinuationHandler(tracker);
        // A no-argument class gives a new instance of it; a class with a Context constructor
        // receives tracker.b.
        delegate.then(Task.forResult(new f3.c_2(PlainDelegate.class.getName())));
        assertTrue(tracker.g instanceof PlainDelegate);
        delegate.then(Task.forResult(new f3.c_2(ContextDelegate.class.getName())));
        assertSame(tracker.b, ((ContextDelegate) tracker.g).context);

        v3.m_2.a_2 kept = tracker.g;
        // An unknown class name keeps the previous delegate and logs "Failed to create delegate"
        // under Tracker; a null result clears the delegate.
        delegate.then(Task.forResult(new f3.c_2("no.such.Delegate")));
        assertSame(kept, tracker.g);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tracker");
        assertEquals("Failed to create delegate", logs.get(logs.size() - 1).msg);
        delegate.then(Task.forResult(null));
        assertNull(tracker.g);
    }

    private static o0_2 notificationController(Context context) {
        o0_2 notificationController = new o0_2();
        notificationController.e = new w2.u0_2();
        notificationController.e.a = context;
        return notificationController;
    }

    @Test
    public void notificationUiReachesTheBoundService() {
        Application application = RuntimeEnvironment.getApplication();
        ServiceController<SdkNotificationService> service = Robolectric.buildService(SdkNotificationService.class).create();
        // The bind hands back the created service's own binder, so messages sent through the bind
        // reach that service.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, SdkNotificationService.class), service.get().onBind(new Intent()));
        o0_2 notificationController = notificationController(application);
        o0_2.a_2 firstUi = new o0_2.a_2();
        new ContinuationHandler(notificationController).then(Task.forResult(firstUi));
        idle();
        assertSame(firstUi, service.get().a);

        // The second send reuses the same bind source, so only one service connection is recorded.
        TaskCompletionSource bind = notificationController.e.b;
        o0_2.a_2 secondUi = new o0_2.a_2();
        new ContinuationHandler(notificationController).then(Task.forResult(secondUi));
        idle();
        assertSame(bind, notificationController.e.b);
        assertSame(secondUi, service.get().a);
        assertEquals(1, shadowOf(application).getBoundServiceConnections().size());
    }

    @Test
    public void failedBindIsTriedAgainNextTime() {
        Application application = RuntimeEnvironment.getApplication();
        // The service cannot be bound: every attempt logs "bindService is null" and leaves e.b
        // null, so the next call tries again and the count rises by one per call.
        shadowOf(application).declareComponentUnbindable(new ComponentName(application, SdkNotificationService.class));
        o0_2 notificationController = notificationController(application);
        for (int call = 1; call <= 2; call++) {
            new ContinuationHandler(notificationController).then(Task.forResult(new o0_2.a_2()));
            idle();
            assertNull(notificationController.e.b);
            assertEquals(call, ShadowLog.getLogsForTag("NotificationBinder").stream()
                    .filter(log -> log.msg.equals("bindService is null")).count());
        }
        // The failed bind reaches TaskContinuation's log line, whose error text names p3.k_2.
        assertTrue(ShadowLog.getLogsForTag("Notification").stream().anyMatch(log -> log.msg.contains("p3.k_2")));
    }
}
