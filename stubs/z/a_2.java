/* Stand-in for ActivityCompat (androidx.core is not served): asks the activity for permissions. */
package z;

import android.app.Activity;

public final class a_2 {
    public static int b;

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
