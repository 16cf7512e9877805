package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CustomSwipeLayout;

import rx.Observable;

/**
 * One inbox row (voicemail or fax): a swipe layout whose surface shows the message and whose
 * bottom view holds the swipe actions. A subclass inflates its layout, which must hold a
 * {@code swipe_more} action, and binds it with ButterKnife; the adapter binds the message, marks
 * the row checked in the batch mode and subscribes to the actions.
 */
public abstract class InboxListItem extends CustomSwipeLayout {

    /**
     * This is the message of the latest bind. Asynchronous results for a recycled row are checked
     * against its id.
     */
    protected APIMessage message;

    @BindView(R.id.swipe_more)
    TextView swipeMore;

    private boolean checked;

    public InboxListItem(Context context) {
        super(context);
    }

    /**
     * A subclass must paint its read state before calling this. Otherwise that background would
     * cover the selection colour.
     */
    public void bind(APIMessage message) {
        this.message = message;
        // A checked row keeps the selection colour over whatever the subclass painted for the
        // read state.
        if (checked) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inbox_selected));
        }
    }

    /** Selects or clears the row in the batch (action) mode; the next bind paints it. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public APIMessage getMessage() {
        return message;
    }

    public abstract Observable<Void> onCall();

    public abstract Observable<Void> onDelete();

    public abstract Observable<Void> onMore();

    /** The text-back action; a row without one never emits. */
    public Observable<Void> onChat() {
        return Observable.empty();
    }

    /** Shows or hides the text-back action, for rows that have one. */
    public void showText(boolean show) {
    }
}
