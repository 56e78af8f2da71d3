/* Stand-in for the SDK's logger (obfuscated a4.g_2): writes to android.util.Log under its tag a; the
 * shared b writes under any tag. */
package a4;

import android.util.Log;

public final class g_2 {
    public static final g_2 b = new g_2("SDK");
    public final String a;

    public g_2(String tag) {
        this.a = tag;
    }

    public void a(String message) {
        Log.d(a, message);
    }

    public void b(String format, Object... args) {
        Log.d(a, String.format(format, args));
    }

    public void h(String tag, String message) {
        Log.d(tag, message);
    }

    public void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
