// Stand-in for AndroidX's GridLayoutManager: the span count is the GridView's column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    void attach(RecyclerView view) {
        this.view = view;
        view.setNumColumns(spanCount);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        if (view != null) view.setNumColumns(spanCount);
    }
}
