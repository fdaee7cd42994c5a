// Stand-in for Material's NavigationView: a ListView (its only child) with the app:headerLayout header
// on top and one row per item of a framework MenuBuilder; a row click reports its MenuItem.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final List<View> headers = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() { return menu.size(); }

        public Object getItem(int position) { return menu.getItem(position); }

        public long getItemId(int position) { return position; }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
            MenuItem item = menu.getItem(position);
            row.setText(item.getTitle());
            row.setActivated(item.isChecked());
            return row;
        }
    };
    private final MenuBuilder menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                adapter.notifyDataSetChanged();
            }
        };
        setBackgroundColor(Color.WHITE);
        ListView list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // aapt rewrites app:headerLayout's namespace, so the attribute is found by name.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                View header = LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), list, false);
                headers.add(header);
                list.addHeaderView(header, null, false);
            }
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // The listener's result is ignored here; in Material a true result checks a checkable
            // item, so here only code that calls setChecked changes the highlighted row.
            if (listener != null && item instanceof MenuItem) listener.onNavigationItemSelected((MenuItem) item);
        });
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
    }

    public View getHeaderView(int index) {
        // An index past the headers throws IndexOutOfBoundsException here, where Material's
        // NavigationView returns null.
        return headers.get(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
