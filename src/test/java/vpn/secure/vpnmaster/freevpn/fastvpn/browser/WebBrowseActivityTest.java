/*
 * Drives WebBrowseActivity through the callbacks its WebView would fire, while Robolectric's
 * ShadowWebView records loads and navigation calls. Each test starts from a browser opened on a
 * start URL passed in the "u" extra. The tests then call the registered WebViewClient,
 * WebChromeClient and DownloadListener directly and check the history, progress bar, search box,
 * favicon, media link lists, download requests and alerts. The network is cut through the
 * ConnectivityManager shadow, and alerts are read back from ShadowAlertDialog.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vpn.secure.vpnmaster.freevpn.fastvpn.browser.WebHomeActivityTest.button;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import vpn.secure.vpnmaster.freevpn.fastvpn.R;

@RunWith(RobolectricTestRunner.class)
public class WebBrowseActivityTest {
    private WebBrowseActivity activity;
    private ShadowWebView engine;
    private WebViewClient client;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(WebBrowseActivity.class,
                new Intent().putExtra("u", "https://vimeo.com/")).setup().get();
        engine = shadowOf(activity.webView);
        // This is the client the activity registered during setup; calling its methods by hand is
        // how these tests simulate page events.
        client = engine.getWebViewClient();
    }

    private void networkDown() {
        // With no active network info, the activity treats the device as offline, which the tests
        // expect to show as an ERROR / NO NET alert.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertAlert(String title, String message) {
        // Only the newest dialog is checked. If no dialog was shown, this throws
        // NullPointerException instead of failing an assertion.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
    }

    private List<String> history() {
        // Maps the history entries to their URLs in list order, so index 0 is the entry the
        // activity keeps first.
        return activity.historyEntries.stream().map(item -> item.url).toList();
    }

    @Test
    public void loadsTheStartUrlWithJavaScript() {
        assertEquals("https://vimeo.com/", engine.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        // Without the extra, the activity falls back to a Google search URL with an empty query.
        WebBrowseActivity plain = Robolectric.buildActivity(WebBrowseActivity.class).setup().get();
        assertEquals("https://www.google.com/search?q=", shadowOf(plain.webView).getLastLoadedUrl());
    }

    @Test
    public void pageStartKeepsEachUrlOnceNewestFirst() {
        // Finishing a page first hides the progress bar, so the later VISIBLE check proves that
        // onPageStarted turns it back on.
        client.onPageFinished(activity.webView, "https://a.test/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        client.onPageStarted(activity.webView, "https://a.test/", null);
        client.onPageStarted(activity.webView, "https://b.test/", null);
        // Trace: a gives [a], b gives [b, a], and a again moves to the front instead of being
        // added twice, giving [a, b].
        client.onPageStarted(activity.webView, "https://a.test/", null);
        assertEquals(Arrays.asList("https://a.test/", "https://b.test/"), history());
        assertEquals("https://a.test/", activity.searchView.getQuery().toString());
        assertEquals(R.drawable.favicon_default, shadowOf(activity.faviconView.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

        networkDown();
        // With the network down, a page start raises the alert and leaves the history unchanged,
        // so c.test is not recorded.
        client.onPageStarted(activity.webView, "https://c.test/", null);
        assertAlert("ERROR", "NO NET");
        assertEquals(Arrays.asList("https://a.test/", "https://b.test/"), history());
    }

    @Test
    public void finishedPageGivesItsAbsoluteMediaLinks() {
        client.onPageFinished(activity.webView, "https://m.test/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Idling the main looper for 100 ms lets delayed work from onPageFinished run, including
        // the script evaluation whose callback is fetched below.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The relative links /rel.png and /u.mp3 are the cases that must be dropped. p.gif sits in
        // an anchor to show that anchors feed the image list too.
        String page = "<html><head></head><body><img src=\"http://m.test/1.png\"><img src=\"https://m.test/2.jpg\">"
                + "<img src=\"/rel.png\"><a href=\"https://m.test/s.mp3\">s</a><a href=\"http://m.test/t.mp3\">t</a>"
                + "<a href=\"/u.mp3\">u</a><a href=\"https://m.test/v.mp4\">v</a><a href=\"https://m.test/w.3gp\">w</a>"
                + "<a href=\"https://m.test/p.gif\">p</a><video src=\"https://m.test/m.mp4\"></video>"
                + "<video src=\"http://m.test/n.webm\"></video><audio src=\"https://m.test/q.ogg\"></audio>"
                + "<audio src=\"http://m.test/r.wav\"></audio></body></html>";
        // As the engine hands it back: a JSON string, with '<' as \u003C.
        engine.getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"" + page.replace("\"", "\\\"").replace("<", "\\u003C") + "\"");
        // Each list follows page order and takes both http and https URLs. Anchors are sorted by
        // extension (.gif to images, .mp3 to audio, .mp4 and .3gp to video), while img, audio and
        // video tags go by tag.
        assertEquals(Arrays.asList("http://m.test/1.png", "https://m.test/2.jpg", "https://m.test/p.gif"), activity.imageUrls);
        assertEquals(Arrays.asList("https://m.test/s.mp3", "http://m.test/t.mp3", "https://m.test/q.ogg", "http://m.test/r.wav"),
                activity.audioUrls);
        assertEquals(Arrays.asList("https://m.test/v.mp4", "https://m.test/w.3gp", "https://m.test/m.mp4", "http://m.test/n.webm"),
                activity.videoUrls);
    }

    @Test
    public void downloadsGoToDownloadsUnderASafeName() {
        DownloadListener downloads = engine.getDownloadListener();
        // When a Content-Disposition filename is given, it becomes the stored name.
        downloads.onDownloadStart("https://d.test/get?id=1", "ua", "attachment; filename=\"a.pdf\"", "application/pdf", 9);
        // Without a filename, the last path segment is used without its query, so
        // .../files/report?id=7 is stored as report.
        downloads.onDownloadStart("https://d.test/files/report?id=7", "ua", "attachment", "application/pdf", 9);
        // Directory parts in the given filename are dropped, so ../../x.apk is stored as x.apk
        // directly under Download.
        downloads.onDownloadStart("https://d.test/x", "ua", "attachment; filename=\"../../x.apk\"", "application/octet-stream", 9);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(3, shadowOf(manager).getRequestCount());
        String[] names = {"a.pdf", "report", "x.apk"};
        for (int i = 0; i < 3; i++) {
            DownloadManager.Request request = shadowOf(manager).getRequest(i);
            // Only the end of the destination path is checked, so the test does not depend on
            // where Robolectric puts external storage.
            assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/" + names[i]));
        }
        assertEquals("https://d.test/get?id=1", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        // The toast text is matched exactly, so any change to the message breaks this check.
        assertEquals("Download Sucessfully.....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationChecksTheNetworkForBackAndForwardOnly() {
        // Two history entries give the shadow something to go back and forward through.
        engine.pushEntryToHistory("https://a.test/");
        engine.pushEntryToHistory("https://b.test/");
        button(activity, "Back").performClick();
        button(activity, "Forward").performClick();
        assertEquals(1, engine.getGoBackInvocations());
        assertEquals(1, engine.getGoForwardInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        networkDown();
        // Reload and Stop still run with the network down and raise no alert; only Back and
        // Forward check connectivity.
        button(activity, "Reload").performClick();
        button(activity, "Stop").performClick();
        assertEquals(1, engine.getReloadInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        button(activity, "Back").performClick();
        assertAlert("ERROR", "NO NET");
        // Resetting clears the remembered dialog, so the next assertAlert can pass only if Forward
        // raised a new alert.
        ShadowAlertDialog.reset();
        button(activity, "Forward").performClick();
        assertAlert("ERROR", "NO NET");
        // Both counts are still 1, so offline the alert takes the place of the navigation instead
        // of coming with it.
        assertEquals(1, engine.getGoBackInvocations());
        assertEquals(1, engine.getGoForwardInvocations());
    }

    @Test
    public void backKeyStepsBackThenLeaves() {
        // The back key uses the WebView's own history while canGoBack is true, and finishes the
        // activity only once it is false.
        engine.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        engine.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeStepsBackAndLeaves() {
        engine.setCanGoBack(true);
        // A single Home click both steps the WebView back once and finishes the activity.
        button(activity, "Home").performClick();
        assertEquals(1, engine.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyDialogListsNewestFirstAndLoadsTheChoice() {
        button(activity, "History").performClick();
        // With no pages started, the dialog still opens, with zero items.
        assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Idling after dismiss lets the dismissal complete before the next dialog is shown and
        // read as the latest.
        ShadowLooper.idleMainLooper();

        client.onPageStarted(activity.webView, "https://a.test/", null);
        client.onPageStarted(activity.webView, "https://b.test/", null);
        button(activity, "History").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("https://b.test/", "https://a.test/"), Arrays.asList(shadowOf(dialog).getItems()));
        // Item 1 of [b, a] is a.test, and choosing it loads that URL into the WebView.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("https://a.test/", engine.getLastLoadedUrl());
    }

    @Test
    public void titleIconAndLoadErrorShow() {
        activity.webView.loadUrl("https://t.test/");
        // The title passed in is whatever the shadow reports after loadUrl; the activity title
        // becomes that title behind the "Fast VPN Browser - " prefix.
        engine.getWebChromeClient().onReceivedTitle(activity.webView, activity.webView.getTitle());
        assertEquals("Fast VPN Browser - " + activity.webView.getTitle(), activity.getTitle().toString());
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        engine.getWebChromeClient().onReceivedIcon(activity.webView, icon);
        // assertSame proves the received bitmap object itself ends up in the favicon drawable.
        assertSame(icon, ((BitmapDrawable) activity.faviconView.getDrawable()).getBitmap());

        // Code -2 and the description go through the older onReceivedError signature; the
        // description becomes the message of an alert titled onReceivedError.
        client.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://t.test/");
        assertAlert("onReceivedError", "net::ERR_NAME_NOT_RESOLVED");
    }
}
