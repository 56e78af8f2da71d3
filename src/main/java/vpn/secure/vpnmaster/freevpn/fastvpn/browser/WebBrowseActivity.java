/*
 * Runs an in-app browser around one WebView. Each page start moves that URL to the front of a
 * newest-first history list and shows it in the search field. A short time after each page
 * finishes, the page markup is read back through JavaScript and parsed, and absolute http(s) links
 * to images, video and audio are appended to three lists. Downloads that the WebView hands off are
 * queued with the system DownloadManager under a derived file name. onCreate must run before
 * anything else, because it creates historyEntries, binds the views and installs the clients that
 * the other handlers rely on.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import h8.c_2;
import h8.h_2;

import history.HistoryItem;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.nodes.Element;

import vpn.secure.vpnmaster.freevpn.fastvpn.R;

    public class WebBrowseActivity extends AppCompatActivity {

        public static final int defaultValue = 0;
        public ImageView faviconView;
        /**
         * Newest entry at index 0. onPageStarted removes an earlier entry with the same URL before
         * it adds one, so each URL appears at most once. The list is created in onCreate.
         */
        public List<HistoryItem> historyEntries;
        public ProgressBar progressBar;
        /**
         * Start page loaded by onCreate. The default is the search endpoint with an empty query,
         * and the intent extra "u" replaces it.
         */
        public String searchUrl = "https://www.google.com/search?q=";
        public SearchView searchView;
        public WebView webView;
        /**
         * These three lists are filled by onPageFinished. This class never removes entries, so
         * links from successive pages, and links repeated on one page, accumulate.
         */
        public List<String> imageUrls = new ArrayList<>();
        public List<String> videoUrls = new ArrayList<>();
        public List<String> audioUrls = new ArrayList<>();
        /**
         * Keeps navigation inside this WebView, records history on page start and extracts media
         * links once a page has loaded.
         */
        public class BrowserWebViewClient extends WebViewClient {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows one alert for each reported error, with the WebView's description as its
                // message.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowseActivity.this).setMessage(description);
                builder.setPositiveButton("OK", null).setTitle("onReceivedError");
                builder.show();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself, so followed links stay in
                // this activity.
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebBrowseActivity.this.progressBar.setVisibility(View.GONE);
                // The snapshot runs 100 ms after the finish callback, on the Handler of the thread
                // that created it.
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // evaluateJavascript hands the script's string result back as a JSON
                        // string literal, so the markup arrives quoted, with its quotes and angle
                        // brackets escaped.
                        WebBrowseActivity.this.webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", new ValueCallback() {
                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object result) {
                                String value = (String) result;
                                Log.d("my html1234", "onReceiveValue: " + url);
                                String html = value.replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("\\\\u003C", "<");
                                Log.d("my html1234", "onReceiveValue: " + html);
                                // Parse the page HTML into a document
                                h8.b_2 treeBuilder = new h8.b_2();
                                StringReader stringReader = new StringReader(html);
                                d2.b_2 parser = new d2.b_2(treeBuilder);
                                // Initialises every field the loop reads. Order matters: b, a
                                // reader over the HTML with a 32768 buffer, must exist before c is
                                // built from b and parser.b. The root element d_4 is created first
                                // and is given the parser in m.
                                treeBuilder.d_4 = new g8.f_2("");
                                treeBuilder.d_4.m = parser;
                                treeBuilder.a = parser;
                                treeBuilder.h = parser.c;
                                treeBuilder.b = new h8.a_2(stringReader, 32768);
                                treeBuilder.g = null;
                                treeBuilder.c = new h8.i_2(treeBuilder.b, parser.b);
                                treeBuilder.e = new ArrayList(32);
                                treeBuilder.f = "";
                                treeBuilder.k = c_2.Initial;
                                treeBuilder.l = null;
                                treeBuilder.m = false;
                                treeBuilder.n = null;
                                treeBuilder.o = null;
                                treeBuilder.p = new ArrayList();
                                treeBuilder.q = new ArrayList();
                                treeBuilder.r = new h_2.g_2();
                                treeBuilder.s = true;
                                treeBuilder.t = false;
                                // Loops until the token whose field a is 6 reaches the return
                                // below. No other path leaves the loop.
                                h8.i_2 tokeniser = treeBuilder.c;
                                while (true) {
                                    // When e is set, a token is ready. Buffered text in g is
                                    // emitted first, and the buffer is emptied. Otherwise the
                                    // pending string in f is emitted. Only when both are empty is
                                    // e cleared and the token held in d used.
                                    if (tokeniser.e) {
                                        StringBuilder sb = tokeniser.g;
                                        h_2 token = null;
                                        if (sb.length() != 0) {
                                            String text = sb.toString();
                                            sb.delete(0, sb.length());
                                            tokeniser.f = null;
                                            h_2.c_2 characterToken = tokeniser.l;
                                            characterToken.b = text;
                                            token = characterToken;
                                        } else {
                                            String pending = tokeniser.f;
                                            if (pending != null) {
                                                h_2.c_2 characterToken = tokeniser.l;
                                                characterToken.b = pending;
                                                tokeniser.f = null;
                                                token = characterToken;
                                            } else {
                                                tokeniser.e = false;
                                                token = tokeniser.d;
                                            }
                                        }
                                        // Each token goes to treeBuilder.b, then g() is called on
                                        // the same token object before the loop continues.
                                        treeBuilder.b(token);
                                        token.g();
                                        // Token type 6 marks the end of input
                                        if (token.a == 6) {
                                            // Closes the reader over the HTML. The finally block
                                            // clears its fields even when close throws.
                                            h8.a_2 characterReader = treeBuilder.b;
                                            Reader input = characterReader.b;
                                            if (input != null) {
                                                try {
                                                    input.close();
                                                } catch (IOException ignored) {
                                                    // closing failures are ignored
                                                } finally {
                                                    characterReader.b = null;
                                                    characterReader.a = null;
                                                    characterReader.h = null;
                                                }
                                            }
                                            treeBuilder.b = null;
                                            treeBuilder.c = null;
                                            treeBuilder.e = null;
                                            // The element created at the start now holds the
                                            // parsed page.
                                            Element document = treeBuilder.d_4;
                                            Iterator<Element> it = document.getElementsByTag("img").iterator();
                                            while (it.hasNext()) {
                                                String imageSrc = it.next().attr("src").replaceAll("\\\"", "").replaceAll("\\\\", "");
                                                if (imageSrc.startsWith("http://") || imageSrc.startsWith("https://")) {
                                                    WebBrowseActivity.this.imageUrls.add(imageSrc);
                                                }
                                            }
                                            Iterator<Element> it2 = document.getElementsByTag("a").iterator();
                                            while (it2.hasNext()) {
                                                String href = it2.next().attr("href").replaceAll("\\\"", "").replaceAll("\\\\", "");
                                                if (href.matches("[^?#]*\\.mp3([?#].*)?")) {
                                                    if (href.startsWith("http://") || href.startsWith("https://")) {
                                                        WebBrowseActivity.this.audioUrls.add(href);
                                                        Log.d("TAGaudioStringArrayList", "onReceiveValue: " + href);

                                                    }
                                                }
                                                if (href.matches("[^?#]*\\.(mp4|3gp)([?#].*)?")) {
                                                    if (href.startsWith("http://") || href.startsWith("https://")) {
                                                        WebBrowseActivity.this.videoUrls.add(href);
                                                    }
                                                }
                                                // Linked .png, .jpg and .gif files are added to the
                                                // same list as img sources.
                                                if (href.matches("[^?#]*\\.(png|jpg|gif)([?#].*)?")) {
                                                    if (href.startsWith("http://") || href.startsWith("https://")) {
                                                        WebBrowseActivity.this.imageUrls.add(href);
                                                    }
                                                }
                                            }
                                            // The src attribute is read from the video and audio
                                            // tags themselves. Sources given only in nested child
                                            // tags are not read.
                                            Iterator<Element> it3 = document.getElementsByTag("video").iterator();
                                            while (it3.hasNext()) {
                                                String videoSrc = it3.next().attr("src").replaceAll("\\\"", "").replaceAll("\\\\", "");
                                                if (videoSrc.startsWith("http://") || videoSrc.startsWith("https://")) {
                                                    WebBrowseActivity.this.videoUrls.add(videoSrc);
                                                }
                                            }
                                            Iterator<Element> it4 = document.getElementsByTag("audio").iterator();
                                            while (it4.hasNext()) {
                                                String audioSrc = it4.next().attr("src").replaceAll("\\\"", "").replaceAll("\\\\", "");
                                                if (audioSrc.startsWith("http://") || audioSrc.startsWith("https://")) {
                                                    WebBrowseActivity.this.audioUrls.add(audioSrc);
                                                }
                                            }
                                            // Hides the progress bar again once extraction is
                                            // complete.
                                            WebBrowseActivity.this.progressBar.setVisibility(View.GONE);
                                            return;
                                        }
                                    } else {
                                        // No token is ready, so c.h is run on the tokeniser and
                                        // its field a, and the loop checks e again.
                                        tokeniser.c.h(tokeniser, tokeniser.a);
                                    }
                                }
                            }
                        });

                    }
                }, 100);

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Without a connection, checkNetwork shows its alert and none of the page-start
                // updates happen.
                if (checkNetwork()){
                    WebBrowseActivity.this.searchView.setQuery(url, false);
                    WebBrowseActivity.this.faviconView.setImageDrawable(WebBrowseActivity.this.getResources().getDrawable(R.drawable.favicon_default));
                    WebBrowseActivity.this.progressBar.setVisibility(View.VISIBLE);
                    // Moves the URL to the front. For example, history [b, a] becomes [a, b] when
                    // a starts again: the old a is removed and a new entry is inserted at 0. The
                    // scan stops at the first match.
                    ListIterator listIterator = WebBrowseActivity.this.historyEntries.listIterator();
                    boolean found = false;
                    while (listIterator.hasNext() && !found) {
                        if (((HistoryItem) listIterator.next()).url.equals(url)) {
                            listIterator.remove();
                            found = true;
                        }
                    }
                    HistoryItem historyItem = new HistoryItem(url, favicon);
                    WebBrowseActivity.this.historyEntries.add(0, historyItem);
                }

            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returns the default response, so the WebView loads the resource normally.
                return super.shouldInterceptRequest(view, url);
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs searchUrl rather than the requested URL, then hands off to the String
                // overload above.
                Log.d("TAG188", "WebResourceRequest: " + WebBrowseActivity.this.searchUrl);

                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }
        }

        /**
         * Queues downloads with DownloadManager instead of letting the WebView fetch them.
         */
        public class DownloadStartListener implements DownloadListener {
            /**
             * The file name comes from Content-Disposition. For example, 'attachment;
             * filename="song.mp3"' gives song.mp3. A header without filename= but with a '.' is
             * kept whole. With no '.', the name is the last URL segment cut at '?':
             * ".../clip.mp4?x=1" gives clip.mp4.
             */
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                //for downloading directly through download manager

                String fileName = contentDisposition.replaceFirst("(?i)^.*filename=\"?([^\"]+)\"?.*$", "$1");
                Log.d("TAG", "onDownloadStart: "+url);
                Log.d("TAG", "onDownloadStart: "+contentDisposition);
                Log.d("TAG", "onDownloadStart: "+fileName);
                if (!contentDisposition.contains(".")) {
                    File file = new File(url);
                    fileName = file.getName();
                    String[] paths = fileName.split("\\?");
                    // Splitting "?" on itself yields an empty array, so this guard keeps the
                    // earlier name in that case.
                    if (paths.length > 0) {
                        fileName = paths[0];
                    }
                }
                // Keeps only the last path component, so a name containing '/' cannot point
                // outside Downloads. "." and ".." fall back to a name derived by URLUtil from the
                // URL and MIME type.
                fileName = new File(fileName).getName();
                if (fileName.equals(".") || fileName.equals("..")) {
                    fileName = URLUtil.guessFileName(url, null, mimetype);
                }

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                // The notification stays visible after the download completes. The file goes to
                // the public Downloads directory under the derived name.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
                // The toast appears as soon as the request is queued, before any data has been
                // transferred.
                Toast.makeText(WebBrowseActivity.this, "Download Sucessfully.....", Toast.LENGTH_SHORT).show();
            }
        }
        @Override 
        public void onBackPressed() {
            // Steps back through page history first. The back dispatcher is reached only when the
            // WebView has nothing to go back to.
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }

        @Override // android.app.Activity
        @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.web_brows_activity);
            this.historyEntries = new LinkedList();
            this.webView = findViewById(R.id.webkit);
            this.faviconView = findViewById(R.id.favicon);
            this.progressBar = findViewById(R.id.pb);
            // Opens the WebView icon store in a private app directory named icons.
            WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
            Bundle extras = getIntent().getExtras();
            // Without extras, searchUrl keeps its default value.
            if (extras != null) {
                this.searchUrl = "" + extras.getString("u");
            }
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(true);
            // The download listener and both clients must be installed before loadUrl below, or
            // the first page would load without history tracking or media extraction.
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            this.webView.setDownloadListener(new DownloadStartListener());
            this.webView.setWebViewClient(new BrowserWebViewClient());
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    String url = view.getUrl();
                    WebBrowseActivity.this.faviconView.setImageBitmap(icon);
                    ListIterator listIterator = WebBrowseActivity.this.historyEntries.listIterator();
                    boolean found = false;
                    while (!found && listIterator.hasNext()) {
                        if (((HistoryItem) listIterator.next()).url.equals(view.getUrl())) {
                            found = true;
                        }
                    }
                }
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    WebBrowseActivity.this.setTitle(WebBrowseActivity.this.getString(R.string.app_name) + " - " + WebBrowseActivity.this.webView.getTitle());

                    for (HistoryItem historyItem : WebBrowseActivity.this.historyEntries) {
                        if (historyItem.url.equals(WebBrowseActivity.this.webView.getUrl())) {
                        }
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int progress) {

                }
            });

            // Gives the WebView focus on touch down or up when it lacks focus. The listener always
            // returns false, so the WebView still handles the touch itself.
            this.webView.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    if (view.hasFocus()) {
                        return false;
                    }
                    view.requestFocus();
                    return false;
                }
            });
            // Suggestions bind the suggest_text_1 column to text1. The adapter starts with no
            // cursor, and returning false from both callbacks leaves SearchView's default handling
            // in place.
            SearchManager searchManager = (SearchManager) getSystemService("search");
            this.searchView = findViewById(R.id.search);
            this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(this, R.layout.search_item_web, null, new String[]{"suggest_text_1"}, new int[]{android.R.id.text1}, 0);
            this.searchView.setSuggestionsAdapter(simpleCursorAdapter);
            this.searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {

                @Override 
                public boolean onSuggestionClick(int position) {
                    return false;
                }

                @Override
                public boolean onSuggestionSelect(int position) {
                    return false;
                }
            });
            this.webView.loadUrl(this.searchUrl);
            this.webView.requestFocus();
        }

        /**
         * Back and forward only move when checkNetwork passes; otherwise it shows its alert.
         * Reload and stop skip the check.
         */
        public void back(View view) {
            if (checkNetwork()) {
                this.webView.goBack();
            }
        }

        public void forward(View view) {
            if (checkNetwork()) {
                this.webView.goForward();
            }
        }

        /**
         * Calls onBackPressed, which may first step the WebView back, and then finishes the
         * activity either way.
         */
        public void home(View view) {
            onBackPressed();
            finish();
        }

        public void reload(View view) {
            this.webView.reload();
        }

        public void history(View view) {
            showDialog(0);
        }

        /**
         * The history dialog that history() shows: the URLs of historyEntries, newest first.
         * Choosing one loads it. It is removed when dismissed, so each showDialog(0) lists the
         * history of that moment.
         */
        @Override
        protected Dialog onCreateDialog(int id) {
            String[] urls = new String[this.historyEntries.size()];
            int index = 0;
            for (HistoryItem historyItem : this.historyEntries) {
                urls[index++] = historyItem.url;
            }
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("History")
                    .setItems(urls, (shown, which) -> this.webView.loadUrl(urls[which])).create();
            dialog.setOnDismissListener(shown -> removeDialog(id));
            return dialog;
        }

        public void stop(View view) {
            this.webView.stopLoading();
        }

        /**
         * Returns true only for an active network that is both connected and available. Otherwise
         * it shows a modal "NO NET" alert that cannot be cancelled and returns false.
         */
        public final boolean checkNetwork() {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage("NO NET");
                builder.setCancelable(false);
                builder.setNeutralButton("OK", null);
                builder.setTitle("ERROR");
                builder.create().show();
                return false;
            }
            return true;
        }

    }
