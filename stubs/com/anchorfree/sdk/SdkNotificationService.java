/* Stand-in for the SDK's notification service (the VPN's notification is not rebuilt): a bound
 * Service whose Messenger takes the notification UI, kept in a. */
package com.anchorfree.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

public class SdkNotificationService extends Service {
    public o0_2.a_2 a;
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> {
        a = (o0_2.a_2) message.obj;
        return true;
    }));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
