/*
 * Gives Robolectric a WebIconDatabase.getInstance that returns a database whose methods all do
 * nothing, so activities that open the icon store or ask for page icons can run in tests.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: Robolectric has no WebView provider, so the icon database is one that keeps nothing. */
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {
    @Implementation
    public static WebIconDatabase getInstance() {
        // Each call builds a new instance. Because requestIconForPageUrl and
        // bulkRequestIconForPageUrl never call their IconListener, no icon ever comes from this
        // database.
        return new WebIconDatabase() {
            public void open(String path) {
            }

            public void close() {
            }

            public void removeAllIcons() {
            }

            public void requestIconForPageUrl(String url, IconListener listener) {
            }

            public void bulkRequestIconForPageUrl(ContentResolver resolver, String where, IconListener listener) {
            }

            public void retainIconForPageUrl(String url) {
            }

            public void releaseIconForPageUrl(String url) {
            }
        };
    }
}
