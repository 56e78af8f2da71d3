/* Stand-in for AppCompat's SearchView (androidx.appcompat is not served): the platform SearchView,
 * with the same members and its OnSuggestionListener. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
