package app.vpn.tasks;

import android.os.Message;
import android.os.Messenger;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.o0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

/*
 * Task continuation that runs one of two bodies, chosen by {@code kind}.
 * The target holds the receiver of the body, the argument what it hands on.
 */
public final class TaskContinuation implements Continuation {
    /**
     * Selects the body then() runs: 0 starts the VPN when the task's state allows it, 1 sends the
     * notification UI to the service that the task bound.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskContinuation(com.anchorfree.sdk.f_2 vpnStarter, SessionConfig sessionConfig) {
        this.kind = 0;
        this.target = vpnStarter;
        this.argument = sessionConfig;
    }

    public TaskContinuation(o0_2 notificationController, o0_2.a_2 notificationUi) {
        this.kind = 1;
        this.target = notificationController;
        this.argument = notificationUi;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (this.kind == 0) {
            com.anchorfree.sdk.f_2 vpnStarter = (com.anchorfree.sdk.f_2) this.target;
            // Only IDLE allows a start: kind 1 of ContinuationHandler throws p3.s_2 for any other
            // state. The returned task completes when the remote VPN reports the start.
            new ContinuationHandler(new j_2[]{j_2.IDLE}).then(task);
            com.anchorfree.sdk.c_2.a_2 startCallback = new com.anchorfree.sdk.c_2.a_2<>();
            vpnStarter.c.a.a((SessionConfig) this.argument, startCallback);
            return startCallback.a.getTask();
        }
        o0_2 notificationController = (o0_2) this.target;
        // A failed bind is only logged.
        if (task.isFaulted()) {
            notificationController.a.b("Notification service not bound: %s", task.getError());
            return null;
        }
        Message message = Message.obtain();
        message.obj = this.argument;
        ((Messenger) task.getResult()).send(message);
        return null;
    }
}
