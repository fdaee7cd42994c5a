// Stand-in for AndroidX's RecyclerView (shrunk names): a GridView does layout, recycling and
// scrolling; the Adapter is a framework BaseAdapter that creates and binds ViewHolders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private int lastScrollOffset;
    private int requestedColumns, widthSpec, heightSpec;

    public RecyclerView(Context context) {
        super(context);
        listenToScroll();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToScroll();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listenToScroll();
    }

    // AbsListView reports scrolls and layouts here; the change of its scroll offset gives dy's sign.
    private void listenToScroll() {
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                int offset = computeVerticalScrollOffset();
                int dy = offset - lastScrollOffset;
                lastScrollOffset = offset;
                // Scrolls that leave the offset unchanged are dropped, while RecyclerView also
                // calls onScrolled with 0, 0 after a layout changes the visible range.
                if (dy != 0) for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(RecyclerView.this, 0, dy);
            }
        });
    }

    @Override
    public void setNumColumns(int numColumns) {
        requestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    // GridView fixes its columns while measuring; a count set after that (a subclass's onMeasure may) is
    // measured again here, so the same layout uses it, as RecyclerView's layout pass does.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (requestedColumns != getNumColumns()) super.onMeasure(widthSpec, heightSpec);
        super.onLayout(changed, l, t, r, b);
    }

    // The inherited setAdapter(ListAdapter) takes an Adapter; a second setter would hide Kotlin's `adapter` var.
    @Override
    public Adapter<?> getAdapter() {
        return (Adapter<?>) super.getAdapter();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.attach(this);
    }

    // Only a sizing hint in RecyclerView; a GridView needs none.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        // Only stored, so the offsets apply as items are next bound; AndroidX's addItemDecoration
        // requests a new layout at once.
        decorations.add(decoration);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        final Rect padding;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            padding = new Rect(itemView.getPaddingLeft(), itemView.getPaddingTop(),
                    itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** notifyItemRangeInserted */
        public final void a(int positionStart, int itemCount) {
            // The whole list is rebound, not just the inserted range.
            notifyDataSetChanged();
        }

        /** notifyDataSetChanged */
        public final void e() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // AndroidX's Adapter returns NO_ID by default; here an item's id is its position.
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            // viewType is always 0, as this stub has no getItemViewType.
            VH holder = convertView != null ? (VH) convertView.getTag() : onCreateViewHolder(parent, 0);
            holder.itemView.setTag(holder);
            onBindViewHolder(holder, position);
            // Decoration offsets are added to the item's own padding.
            Rect sum = new Rect(holder.padding), offsets = new Rect();
            if (parent instanceof RecyclerView) {
                for (ItemDecoration d : ((RecyclerView) parent).decorations) {
                    offsets.setEmpty();
                    d.getItemOffsets(offsets, position, (RecyclerView) parent);
                    sum.set(sum.left + offsets.left, sum.top + offsets.top, sum.right + offsets.right, sum.bottom + offsets.bottom);
                }
            }
            // RecyclerView leaves item padding alone and adds decoration offsets as space outside
            // the item view.
            holder.itemView.setPadding(sum.left, sum.top, sum.right, sum.bottom);
            return holder.itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
