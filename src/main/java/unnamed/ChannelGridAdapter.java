/*
 * Adapts a list of MovieModel rows to a grid. The count and items come straight from the list, and
 * each item's id is its position. Each cell shows the title and hands the cover URL to
 * AppHelper.loadImage.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ground.series.R;

import robust.shared.MovieModel;

/**
 * Grid cells of the reminder screen: each movie's title and cover.
 */
public class ChannelGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private final List<MovieModel> items;

    public ChannelGridAdapter(Context context, List<MovieModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid offers one, and row_guide is inflated otherwise;
        // attachToRoot false leaves adding the view to the grid.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_guide, parent, false);
        MovieModel item = items.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.title);
        AppHelper.loadImage(view.findViewById(R.id.ivLogo), item.imageUrl);
        return view;
    }
}
