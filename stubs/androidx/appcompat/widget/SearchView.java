// Stand-in for AndroidX AppCompat's SearchView (shrunk names): the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener {
        /** onQueryTextSubmit */
        boolean b(String query);

        /** onQueryTextChange */
        boolean a(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike AndroidX, whose SearchView extends LinearLayoutCompat, this stub routes its listener
     * through the framework widget's callbacks.
     */
    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}
