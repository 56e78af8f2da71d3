package history;

import android.graphics.Bitmap;

/** One visited page of the browser's in-memory history. */
public class HistoryItem {
    public final String url;
    public final Bitmap favicon;

    public HistoryItem(String url, Bitmap favicon) {
        this.url = url;
        this.favicon = favicon;
    }
}
