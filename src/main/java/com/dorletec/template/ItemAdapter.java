/*
 * A list adapter over a StoredItem list that it keeps by reference, so count and items always
 * reflect that list as it is now. Each row is a TextView showing the item's label. Clicks go to an
 * ItemClickListener that holds the callback and the row's position.
 */
package com.dorletec.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.StoredItem;

import java.util.List;

/** Shows each StoredItem's label in a row; a click on a row reports its position to the callback. */
public final class ItemAdapter extends BaseAdapter {
    /** Told which row was clicked. */
    public interface Callback {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<StoredItem> items;
    private final Callback callback;

    public ItemAdapter(Context context, List<StoredItem> items, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StoredItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the list is reordered or items
        // before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; anything else is replaced with a new
        // TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(items.get(position).label);
        // The listener is set again on every bind, because a recycled row would otherwise report
        // the position it was first built for.
        row.setOnClickListener(new ItemClickListener(callback, position));
        return row;
    }
}
