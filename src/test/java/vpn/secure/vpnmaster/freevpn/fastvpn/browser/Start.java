/*
 * Runs the app end to end in Robolectric and prints a text picture of two screens. It finds the
 * launcher activity through the package manager, builds it through its lifecycle and prints its
 * visible view tree. It then clicks one home button chosen by a system property and builds the
 * browser activity from the intent that click started. Last, it prints the URL the WebView loaded
 * and the browser's own view tree.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: the app in its host. It launches the app as the launcher intent does,
 * clicks the home button named by -Dbutton (Facebook by default) and prints what the screens hold.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component names the activity class, and asSubclass throws if that
        // class is not an Activity. setup() drives the activity to resumed and visible before
        // anything is printed.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + home.getClass().getSimpleName() + " \"" + home.getTitle() + "\", showing:");
        print(home.findViewById(android.R.id.content));

        String name = System.getProperty("button", "Facebook");
        WebHomeActivityTest.button(home, name).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Prints the first message logged under the AdsUtils tag; get(0) throws if the click
        // logged nothing there.
        System.out.println("Ad hook: " + ShadowLog.getLogsForTag("AdsUtils").get(0).msg);
        WebBrowseActivity browser = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        System.out.println("Button " + name + " opened " + opened.getComponent().getShortClassName()
                + ", which loads " + shadowOf(browser.webView).getLastLoadedUrl() + " and shows:");
        print(browser.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (!(view instanceof ViewGroup) || view instanceof android.webkit.WebView) {
            System.out.println("  " + view.getClass().getSimpleName());
        }
        // The loop never descends into a WebView, so the WebView's internal children stay out of
        // the listing.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof android.webkit.WebView)
                && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
