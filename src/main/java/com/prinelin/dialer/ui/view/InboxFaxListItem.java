/*
 * Binds one fax message to an inbox row and wires the row's swipe actions. The `bind` method sets
 * the read styling, the received time and the caller name. It then starts two asynchronous lookups
 * that may replace that name later. It also sets the delete or undelete label, the extension
 * label, and whether the call and more actions are visible. The `onCall`, `onDelete` and `onMore`
 * methods expose the swipe buttons as click streams for the list's owner to subscribe to.
 */
package com.prinelin.dialer.ui.view;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.business.AppSettings;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class InboxFaxListItem extends InboxListItem {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.from)
    TextView from;

    @BindView(R.id.received_time)
    TextView receivedTime;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.dot_icon)
    ImageView readIndicatorIcon;

    @BindView(R.id.swipe_call)
    TextView swipeCall;

    @BindView(R.id.swipe_delete)
    TextView swipeDelete;

    @BindView(R.id.swipe_more)
    TextView swipeShowMore;

    @BindView(R.id.extension_info)
    TextView extensionInfo;

    @BindColor(R.color.background_color_unread)
    int backgroundUnread;

    @BindColor(R.color.inbox_unread)
    int unreadGray;

    @BindColor(R.color.colorAccentGrey)
    int accentGrey;

    @Inject
    CNameLoader userNameLoader;

    @Inject
    ApiCallHelper apiCallHelper;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    ContactHelper contactHelper;

    @Inject
    RxPermissions rxPermissions;

    /**
     * Read once per row in the constructor, so a change to the CNAM setting reaches only rows
     * created afterwards.
     */
    private final boolean cnameEnabled;

    /**
     * The layout must be inflated before ButterKnife binds, or the bound views would not exist
     * yet; injection follows so the helpers are ready before any bind call.
     */
    public InboxFaxListItem(Context context) {
        super(context);
        inflate(context, R.layout.inbox_item_fax_view, this);
        ButterKnife.bind(this);
        DaggerService.<ActivityComponent>getDaggerComponent(context).inject(this);
        this.cnameEnabled = AppSettings.loadCNAMEnabled(getContext());
    }

    @Override
    public void bind(APIMessage message) {

        // Styling uses the passed message directly, so it does not depend on what the superclass
        // stores during bind.
        processReadStatus(message);

        super.bind(message);

        final APIMessageStatusType status = message.getMessageStatus();
        APIMessageStatusType type = APIMessageStatusType.Unread;

        receivedTime.setText(DateUtils.getShortFormattedDate(getContext(), message.getDateTimeReceived()));

        // Shows a synchronous first guess at the name; the loader below may overwrite it once its
        // result arrives.
        setFromText(message);


        // The filter drops a loaded name whose id no longer matches the row's current message, so
        // a recycled row never shows a previous message's caller.
        userNameLoader
                .loadMessageName(message)
                .filter(s -> this.message.getId().equals(s.getId()))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindView(this))
                .subscribe(this::setFromText, throwable ->
                        Timber.d(throwable, "loadMessageName"));

        // A non-empty contact name replaces the caller text only while the row still holds the
        // message that started this lookup; empty names are ignored.
        contactHelper.observeContactName(message.getCallerIdCNAM(), rxPermissions.request(Manifest.permission.READ_CONTACTS))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindView(this))
                .subscribe(name -> {
                    if (!TextUtils.isEmpty(name) && this.message.getId().equals(message.getId())) {
                        from.setText(name);
                    }
                }, throwable -> Timber.d(throwable, "bind:observeContactName"));

        swipeDelete.setCompoundDrawablesWithIntrinsicBounds(0, getDeleteIcon(), 0, 0);
        // A message in the Deleted folder offers undelete, with the matching icon from
        // getDeleteIcon; every other folder offers delete.
        swipeDelete.setText(message.getMessageFolder() == APIMessageFolderType.Deleted ? R.string.undelete : R.string.delete);

        String extensionNumber = message.getExtensionNumber();
        String extensionName = message.getExtensionName();

        // Both values empty gives the plain fax label; only the number empty gives the name;
        // otherwise the number and name are formatted together, even when the name alone is empty.
        if (StringUtils.isEmpty(extensionNumber) && StringUtils.isEmpty(extensionName)) {
            extensionInfo.setText(R.string.fax);
        } else if (StringUtils.isEmpty(extensionNumber)) {
            extensionInfo.setText(extensionName);
        } else {
            String extensionFormatString = getResources().getString(R.string.extension_number_and_name, extensionNumber, extensionName);
            extensionInfo.setText(extensionFormatString);
        }

        //If there is at most one valid extension, dont show the extension
        if (userDataHelper.getValidExtensions().size() <= 1) {
            extensionInfo.setVisibility(View.GONE);
            // Removing the padding closes the gap left by the hidden extension label.
            from.setPadding(0, 0, 0, 0);
        }

        // Call is offered only when the caller ID is non-empty and matches Android's phone
        // pattern. More is hidden only for a null caller ID, so an empty or non-phone ID still
        // shows More but hides Call.
        boolean isCallerIDAvailable = !TextUtils.isEmpty(message.getCallerId()) &&
                Patterns.PHONE.matcher(message.getCallerId()).matches();
        boolean isCallerIDEmpty = message.getCallerId() == null;

        swipeCall.setVisibility(isCallerIDAvailable ? VISIBLE : GONE);
        swipeMore.setVisibility(isCallerIDEmpty ? GONE : VISIBLE);
    }

    private void setFromText(APIMessage message) {
        from.setText(apiCallHelper.getInboundNumber(getContext(), message, cnameEnabled));
    }

    private void processReadStatus(APIMessage message) {
        // Any status other than Read counts as unread: the dot is visible, the time uses the
        // unread color and the row gets the unread background.
        final boolean read = message.getMessageStatus().equals(APIMessageStatusType.Read);

        readIndicatorIcon.setVisibility(read ? View.INVISIBLE : View.VISIBLE);

        receivedTime.setTextColor(read ? accentGrey : unreadGray);

        if (read) {
            setBackground(null);
        } else {
            setBackgroundColor(backgroundUnread);
        }
    }

    private int getDeleteIcon() {
        return message.getMessageFolder() == APIMessageFolderType.Deleted ?
                R.drawable.swipe_undelete : R.drawable.swipe_delete;
    }

    /**
     * Each click on the call swipe button emits one item; the stream is created anew on every
     * call.
     */
    @Override
    public Observable<Void> onCall() {
        return RxView.clicks(swipeCall);
    }

    @Override
    public Observable<Void> onDelete() {
        return RxView.clicks(swipeDelete);
    }

    @Override
    public Observable<Void> onMore() {
        return RxView.clicks(swipeShowMore);
    }

    @Override
    public APIMessage getMessage() {
        return this.message;
    }
}
