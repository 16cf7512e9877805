/*
 * Shows a contact's phone numbers from a cursor, with actions to text back, call back and add to
 * favorites behind an EditView panel. On attach the view registers with the presenter and builds a
 * cursor adapter that has no cursor yet. It sets the title from presenter.p(), shows text back
 * only when presenter.q() is true, and feeds presenter.o() to the adapter. Cursors arrive later
 * through swapCursor; on detach the view releases the presenter and closes whatever cursor the
 * adapter holds.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.service.b.a.c_2;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.screen.bs;
import com.squareup.picasso.t;

import io.techery.presenta.mortar.PresenterService;

public class ContactDetailsView extends ToolbarView {

    @BindView(R.id.contact_numbers_list)
    ListView contactsList;
    @BindView(R.id.iv_contact_avatar)
    ImageView contactAvatar;
    @BindView(R.id.edit_view)
    EditView editView;
    @BindView(R.id.text_back)
    TextView textBackView;
    private ContactDetailsCursorAdapter cursorAdapter;
    private final bs.a_2 presenter;
    /**
     * These are the row view ids handed to the adapter together with the c_2.b columns.
     */
    private static final int[] TO_IDS = {
            R.id.contact_id,
            R.id.contact_number,
            R.id.contact_number_type
    };

    public ContactDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // A new adapter is built on every attach and starts with a null cursor, so the list stays
        // empty until swapCursor is called.
        cursorAdapter = new ContactDetailsCursorAdapter(getContext(), R.layout.contact_details_row, null, c_2.b, TO_IDS, 0);
        contactsList.setAdapter(cursorAdapter);
        t.a(getContext())
                .a(presenter.n())
                .a(R.drawable.contact_avatar)
                .a(contactAvatar);
        toolbar.setTitle(presenter.p());
        toolbar.showBackButton();
        textBackView.setVisibility(presenter.q() ? VISIBLE : GONE);
        updateUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.a(this);
        // The isClosed check avoids closing a cursor that something else already closed. A null
        // cursor, when none has arrived yet, is skipped.
        Cursor cursor = cursorAdapter.getCursor();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bo.a(this);
    }

    @OnItemClick(R.id.contact_numbers_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The number is read from the clicked row's text view, not from the cursor.
        final String number = ((TextView) view.findViewById(R.id.contact_number)).getText().toString();
        presenter.a(number);

        // Tapping a row toggles the panel: it opens when hidden and closes when shown.
        if(editView.isVisible()) hideEditView();
        else editView.show();
    }

    /**
     * The three action buttons are bound to this method as well, so each one closes the panel
     * before running its own handler.
     */
    @OnClick({R.id.text_back, R.id.call_back, R.id.add_to_favorites})
    public void hideEditView() {
        editView.hide();
    }

    @OnClick(R.id.text_back)
    void onTextBackClick() {
        presenter.m();
    }

    @OnClick(R.id.call_back)
    void onCallBack() {
        presenter.k();
    }

    @OnClick(R.id.add_to_favorites)
    void onAddToFavorite() {
        presenter.l();
    }

    public void swapCursor(Cursor cursor) {
        cursorAdapter.swapCursor(cursor);
    }

    /**
     * Pushes presenter.o() into the adapter and then redraws the list.
     */
    public void updateUI() {
        cursorAdapter.a(presenter.o());
        cursorAdapter.notifyDataSetChanged();
    }
}
