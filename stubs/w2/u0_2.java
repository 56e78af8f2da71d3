/* Stand-in for the SDK's notification service binder (obfuscated w2.u0_2): context a, the bind's
 * completion source b and its connection c. */
package w2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import bolts.TaskCompletionSource;

public class u0_2 {
    public static final a4.g_2 d = new a4.g_2("NotificationBinder");
    public Context a;
    public TaskCompletionSource<Messenger> b;
    public b_2 c;

    /** Completes b with the bound service's Messenger; a lost service is bound again on the next call. */
    public class b_2 implements ServiceConnection {
        public b_2(Object unused) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            b.setResult(new Messenger(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
        }
    }
}
