/* Stand-in for the app's ad hook: ads are not rebuilt, so the interstitial after a home button is
 * only logged and none is shown. */
package vpn.secure.vpnmaster.freevpn.fastvpn.splashexit;

import android.content.Context;
import android.util.Log;

public final class AdsUtils {
    public static final class PreferenceManager {
        public static void f(Context context) {
            Log.i("AdsUtils", "interstitial skipped for " + context.getClass().getSimpleName() + ": no ads here");
        }
    }
}
