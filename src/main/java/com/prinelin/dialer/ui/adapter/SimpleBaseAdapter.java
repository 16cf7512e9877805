/*
 * Base for list adapters that inflate one fixed layout per row and let a subclass fill it from the
 * item at that position through fillView. setData swaps the list and treats null as empty.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<T> values = Collections.emptyList();
    private final int layout;

    public SimpleBaseAdapter(Context context, List<T> values, int layout) {
        inflater = LayoutInflater.from(context);
        // Unlike setData, the constructor stores values as given and does not replace null with an
        // empty list.
        this.values = values;
        this.layout = layout;
    }

    @Override public int getCount() {
        return values.size();
    }

    @Override public T getItem(int position) {
        return values.get(position);
    }

    @Override public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. fillView runs on every call, so
        // a recycled row is always overwritten with the current item.
        if (view == null) {
            view = inflater.inflate(layout, parent, false);
        }

        fillView(view, getItem(position));

        return view;
    }

    public void setData(List<T> items) {
        values = items == null ? Collections.<T>emptyList() : items;
        notifyDataSetChanged();
    }

    public abstract void fillView(View view, T item);
}
