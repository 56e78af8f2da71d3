/* Stand-in for AppCompat's activity base (androidx.appcompat is not served): a plain Activity whose
 * h_4 is the back dispatcher's fallback, the Activity's own back behaviour. */
package d;

import android.app.Activity;

public class f_2 extends Activity {
    public final BackFallback h_4 = new BackFallback();

    public class BackFallback {
        /** Leaves the screen, as an Activity does on back. */
        public void b() {
            finish();
        }
    }
}
