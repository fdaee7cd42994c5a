package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every grid item half the spacing on each side, so neighbours sit a full spacing apart.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacingPx) {
        spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Integer division rounds odd spacing down, e.g. 7 gives 3 per side, so neighbours sit 6
        // apart; outer edges get only half the spacing.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
