// Stand-in for AndroidX's LinearLayoutManager (shrunk names): one column of the RecyclerView's GridView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    void attach(RecyclerView view) {
        this.view = view;
        view.setNumColumns(1);
    }

    /** getItemCount */
    public int j() {
        return view.getCount();
    }

    /** getChildCount */
    public int e() {
        return view.getChildCount();
    }

    /** findFirstVisibleItemPosition */
    public int H() {
        // Gives 0 when empty; LinearLayoutManager gives NO_POSITION (-1).
        return view.getFirstVisiblePosition();
    }
}
