/* Stand-in for ContextCompat (androidx.core is not served): the context's permission check. */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
