package com.prinelin.dialer.ui.util;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a cursor: each row is bound with the cursor moved to it.
 */
public abstract class BaseCursorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Cursor cursor;

    public BaseCursorAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A missing or closed cursor, or a position past its rows, fails here rather than binding
        // a row to the wrong data.
        if (!isValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Cannot move the cursor to position " + position);
        }
        onBindViewHolder(holder, cursor, position);
    }

    /** 0 without a cursor, or with a closed one. */
    @Override
    public int getItemCount() {
        return isValid(cursor) ? cursor.getCount() : 0;
    }

    public Cursor getCursor() {
        return cursor;
    }

    /** Shows the rows of the new cursor and closes the old one. */
    public void changeCursor(Cursor newCursor) {
        // Returns null when the same cursor is passed again, so the cursor still shown is never
        // closed.
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            old.close();
        }
    }

    /** Shows the rows of the new cursor; returns the old one, not closed. */
    public Cursor swapCursor(Cursor newCursor) {
        // Setting the current cursor again neither refreshes the list nor hands it back as old.
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        cursor = newCursor;
        notifyDataSetChanged();
        return old;
    }

    private static boolean isValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}
