/*
 * Shows every value of the LicensesScreen.Presenter.Library enum in a list, one inflated
 * library_item row per value with the value's name in its name text view.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.LicensesScreen;

public class LibrariesAdapter extends BaseAdapter {
    private final LicensesScreen.Presenter.Library[] libraries;

    public LibrariesAdapter() {
        // The values() array is taken once at construction, so the count never changes afterwards.
        libraries = LicensesScreen.Presenter.Library.values();
    }

    @Override public int getCount() {
        return libraries.length;
    }

    @Override public Object getItem(int position) {
        return libraries[position];
    }

    @Override public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A row is inflated only when no recycled view is offered; the name is set on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.library_item, parent, false);
        }

        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(libraries[position].getName());

        return view;
    }
}
