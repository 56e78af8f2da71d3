/* Stand-in for ContextCompat (androidx.core is not served): the context's permission check. */
package a0;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
