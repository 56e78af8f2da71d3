/*
 * Checks the home screen under Robolectric: its layout, its database, its storage permission
 * request and the intents its buttons start. The static button helper, also used by
 * WebBrowseActivityTest and Start, finds a Button by its exact text with a depth-first search from
 * the content view. Tests can therefore click what a user sees without looking up ids.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebHomeActivityTest {

    /** The button of the screen's layout that shows the text. */
    static Button button(Activity activity, String text) {
        // Returns null when no button matches; the cast allows that, and the caller's performClick
        // then throws.
        return (Button) withText(activity.findViewById(android.R.id.content), text);
    }

    private static View withText(View view, String text) {
        // Preorder search: a matching view is returned before its children are searched, and the
        // first match in child order wins.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startsWithItsDatabaseAndAsksForStorage() {
        WebHomeActivity activity = Robolectric.buildActivity(WebHomeActivity.class).setup().get();
        // The layout root is expected to have exactly six direct children, so adding or removing a
        // top-level view breaks this count.
        assertEquals(6, ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
        // execSQL throws if the data table or its url and img columns are missing, so this insert
        // also checks the schema.
        activity.database.execSQL("insert into data(url, img) values(?, ?)", new Object[]{"https://a.example/", "i"});
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // A second instance sees the row the first one inserted, so both instances open the same
        // stored database.
        WebHomeActivity again = Robolectric.buildActivity(WebHomeActivity.class).setup().get();
        try (Cursor rows = again.database.rawQuery("select url from data", null)) {
            assertEquals(1, rows.getCount());
        }
        // This insert fails unless the tab table exists with url, title and img columns.
        again.database.execSQL("insert into tab(url, title, img) values(?, ?, ?)", new Object[]{"u", "t", "i"});
    }

    @Test
    public void asksNothingWhenStorageIsGranted() {
        ActivityController<WebHomeActivity> controller = Robolectric.buildActivity(WebHomeActivity.class);
        // The permission is granted before setup, so the check made during creation already sees
        // it and no request is recorded.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(controller.setup().get()).getLastRequestedPermission());
    }

    @Test
    public void eachButtonOpensTheBrowserAndCallsTheAdHook() {
        WebHomeActivity activity = Robolectric.buildActivity(WebHomeActivity.class).setup().get();
        String[][] buttons = {{"Browser", null}, {"Facebook", "https://www.facebook.com/"},
                {"Twitter", "https://twitter.com/?lang=en"}, {"Instagram", "https://www.instagram.com/"},
                {"Dailymotion", "https://www.dailymotion.com/"}, {"Vimeo", "https://vimeo.com/"}};
        for (String[] each : buttons) {
            // Clearing the log each round makes the count below cover only this click.
            ShadowLog.clear();
            button(activity, each[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebBrowseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(each[1], started.getStringExtra("u"));
            // Browser carries no extras at all, while each site button carries exactly its URL
            // under u.
            assertEquals(each[1] == null, started.getExtras() == null);
            assertEquals(1, ShadowLog.getLogsForTag("AdsUtils").size());
        }
    }
}
