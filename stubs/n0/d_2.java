/* Stand-in for androidx.cursoradapter's SimpleCursorAdapter (not served): the platform one. */
package n0;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

public class d_2 extends SimpleCursorAdapter {
    public d_2(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }
}
