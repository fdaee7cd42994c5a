/*
 * Lays out items in a grid whose column count follows the view's measured width. Each constructor
 * runs setupRecyclerView, which adds spacing decoration and a one-column GridLayoutManager.
 * onMeasure then resets that manager's span count after the superclass has measured.
 */
package robust.dev.misc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ground.series.R;

import unnamed.GridSpacingItemDecoration;

public class AutofitRecyclerView extends RecyclerView {
    /**
     * Set in setupRecyclerView during construction, so onMeasure always finds it non-null.
     */
    public GridLayoutManager layoutManager;

    public AutofitRecyclerView(Context context) {
        super(context);
        setupRecyclerView();
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setupRecyclerView();
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        int spacing = getResources().getDimensionPixelSize(R.dimen.verticalSpacing);
        addItemDecoration(new GridSpacingItemDecoration(spacing));
        setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int colWidth = getResources().getDimensionPixelSize(R.dimen.channelItemWidth);
        // For example, a 1080 px width with 300 px columns gives 3 spans. A width narrower than
        // one column still gives 1, because GridLayoutManager rejects span counts below 1.
        int spanCount = Math.max(1, getMeasuredWidth() / colWidth);
        layoutManager.setSpanCount(spanCount);
    }
}
