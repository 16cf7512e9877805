/*
 * Drives the inbox screen that lists voicemails and faxes. It reads a stream of messages from
 * InboxRepository for the message type stored in the "inbox_type" preference, filters it by the
 * current search text, sorts it newest first and hands it to InboxView. It also drives the
 * per-message bottom menu: block and unblock of the caller through action pipes, opening a contact
 * screen, calling, chatting, and moving messages between the inbox and deleted folders. The fields
 * searchText, blockedNumbers and bottomMenuMessage are shared between the stream callbacks and the
 * view-triggered methods. onLoad binds the pipes before it sends the first block-list request, so
 * that request's result reaches a handler.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.business.AppSettings;
import com.common.dacmobile.CoreService;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.common.entities.BlockNumber;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.MessageType;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.calls_tab.InboxView;
import com.prinelin.dialer.util.Pendo;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * A Flow path for the inbox view, whose behaviour lives in the nested Presenter.
 */
@Layout(R.layout.inbox_view)
@WithPresenter(InboxScreen.Presenter.class)
public class InboxScreen extends Path {

    /**
     * Handles back presses by closing the bottom bar first and otherwise deferring to the view's
     * edit mode.
     */
    public static class Presenter extends ScreenPresenter<InboxView> implements BackSupport.HandlesBack {

        /**
         * Used only by filterBySearch, and only counts toward a match when cnamEnabled is true.
         */
        @Inject
        CNameLoader cnamLoader;
        @Inject
        InboxRepository inboxRepository;
        @Inject
        ApiCallHelper apiCallHelper;
        @Inject
        ActivityResultPresenter activityResult;
        @Inject
        Application context;
        @Inject
        RxPermissions rxPermissions;
        @Inject
        ActionPipe<GetContactsCommand> getContactsPipe;
        @Inject
        ActionPipe<GetEditContactUriCommand> editContactUriPipe;
        @Inject
        ContactHelper contactHelper;
        @Inject
        MakeCallHelper makeCallHelper;
        @Inject
        RxPreferences rxPreferences;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        CoreService coreService;
        @Inject
        TrackEventCase trackEvent;
        @Inject
        TrackEventDataCase trackEventData;
        @Inject
        ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe;
        @Inject
        ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe;
        @Inject
        ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe;
        @Inject
        UnifiedViewFlag unifiedViewFlag;
        @Inject
        ContactRepository contactRepository;

        /**
         * Preference under the key "inbox_type" with INBOX as default; its value picks the
         * repository stream in prepareInbox, and each emission rebuilds that stream.
         */
        private Preference<MessageType> inboxTypePreference;

        /**
         * Starts empty, so filterBySearch passes every message until a query arrives; the search
         * pipeline sets it before prepareInbox runs, and filter lambdas read it on each emission.
         */
        private String searchText = "";
        /**
         * Assigned only in onLoad, so filterBySearch keeps the setting from load time, while
         * startCall and hasModifyContact read AppSettings afresh.
         */
        private boolean cnamEnabled;
        /**
         * Holds the repository subscriptions from refresh, mark-read and folder moves; onExitScope
         * clears it.
         */
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        /**
         * Replaced wholesale by each successful GetBlockNumberListAction; until the first one it
         * is empty, so toggleBlockList reports the caller as not blocked.
         */
        private List<BlockNumber> blockedNumbers = new ArrayList<>();
        /**
         * The one live inbox stream subscription; observeInbox disposes the previous one before
         * replacing it.
         */
        private Disposable messagesDisposable;
        /**
         * Set by bindBottomMenuMessage; block, unblock and addContact read its caller ID, and the
         * block pipes' success toasts read it when the result arrives, not when the request was
         * sent.
         */
        private APIMessage bottomMenuMessage;

        /**
         * Compared case-insensitively in hasModifyContact to hide contact editing for anonymous
         * callers.
         */
        static final String ANONYMOUS = "anonymous";

        public Presenter(InjectablePresenter.PresenterInjector presenterInjector) {
            super(presenterInjector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            // Paired with makeCallHelper.dropView in dropView.
            makeCallHelper.onLoad(this);

            cnamEnabled = AppSettings.loadCNAMEnabled(getContext());

            // On a successful block the button switches to the blocked state, the list is fetched
            // again so blockedNumbers matches the server, and the toast shows the formatted caller
            // of the current bottom menu message; a failure toasts the cause's localized message.
            bindPipe(saveBlockNumberActionPipe)
                    .onStart((a) -> showHorizontalProgress())
                    .onSuccess((a) -> {
                        getView().toggleBlockPhoneNumberButton(true);
                        fetchBlockedNumbersList();
                        toastHelper.showStatusToast(getContext().getString(R.string.success), getContext().getString(R.string.toast_added_block_number, phoneHelper.formatNumber(bottomMenuMessage.getCallerId())));
                    })
                    .onFail((a, e) -> toastHelper.showStatusToast(getContext().getString(R.string.error), e.getCause().getLocalizedMessage()))
                    .onFinish(this::hideHorizontalProgress);

            // Mirrors the block pipe, but a failed unblock is only logged, with no toast.
            bindPipe(unblockNumberActionPipe)
                    .onStart((a) -> showHorizontalProgress())
                    .onSuccess((a) -> {
                        getView().toggleBlockPhoneNumberButton(false);
                        fetchBlockedNumbersList();
                        toastHelper.showStatusToast(getContext().getString(R.string.success), getContext().getString(R.string.toast_removed_block_number, phoneHelper.formatNumber(bottomMenuMessage.getCallerId())));
                    })
                    .onFail((a, e) -> Timber.e(e))
                    .onFinish(this::hideHorizontalProgress);

            inboxTypePreference = rxPreferences.getEnum("inbox_type", MessageType.class, MessageType.INBOX);

            // A preference observable emits the current value on subscribe, so this also performs
            // the first observeInbox and empty-view setup. This subscription is bound to the view,
            // so it ends when the view detaches.
            inboxTypePreference.asObservable()
                    .doOnNext(type -> {
                        // The analytics filter label for each message type; a type not in the
                        // switch sends an empty map.
                        Map<String, Object> map = new HashMap<>();
                        switch (type) {
                            case VOICEMAIL:
                                map.put("filter", "voicemail");
                                break;
                            case FAXES:
                                map.put("filter", "fax");
                                break;
                            case INBOX:
                                map.put("filter", "all");
                                break;
                            case DELETED:
                                map.put("filter", "deleted");
                                break;
                        }
                        // Runs for the value replayed on subscribe too, so opening the screen logs
                        // the current filter once.
                        trackEventData.invoke(EventType.VOICEMAIL_LIST_FILTER, map);
                    })
                    .doOnNext(type -> fillEmptyView(inboxTypePreference.get()))
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(type -> observeInbox(), Timber::e);

            // A user-details refresh only asks the view to redraw.
            bindPipe(GetUserDetailsAction.class)
                    .onSuccess((action) -> {
                        getView().updateUI();
                    })
                    .onFail((action, e) -> Timber.e(e));

            // Stores the fetched block list and re-evaluates the bottom menu's block button
            // against it.
            bindPipe(getBlockedNumbersListActionPipe)
                    .onSuccess((action) -> {
                        blockedNumbers = action.getResult();
                        toggleBlockList();
                    })
                    .onFail((action, e) -> Timber.e(e));

            // Sent after the pipe above is bound, so the first result has a handler.
            fetchBlockedNumbersList();

            // The debounce collapses fast typing into one query after 400 ms of quiet, and the
            // filter drops a query equal to the current one. switchMap discards the previous
            // query's stream. takeUntil ends a query stream when the type changes, because skip(1)
            // drops the value the preference replays on subscribe. For example, typing "55" then
            // switching to FAXES ends the "55" stream, and observeInbox's new stream, which still
            // reads searchText "55", keeps the list filtered.
            getView().observeSearch()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycle.bindView(getView()))
                    .map(it -> it.queryText().toString())
                    .filter(text -> !searchText.equals(text))
                    .doOnNext(text -> searchText = text)
                    .switchMap(it -> RxBridgeKt.toRxJava1(prepareInbox())
                            .takeUntil(inboxTypePreference.asObservable().skip(1)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(messages -> {
                        // The view may already be detached when a late emission arrives.
                        if (getView() != null) getView().setData(messages);

                        // track the search query length and result count
                        if (!searchText.isEmpty()) {
                            Map<String, Object> properties = new HashMap<>();
                            properties.put("text_length", searchText.length());
                            properties.put("results", messages.size());
                            trackEventData.invoke(EventType.VOICEMAIL_LIST_SEARCH, properties);
                        }
                    }, e -> Timber.d(e, "getView::observeSearch"));
            // Starts a repository fetch; new messages reach the view through the streams above,
            // and progress is hidden on success or failure.
            refreshInbox();

            Pendo.init(context, userDataHelper);
        }

        /**
         * The message type is fixed when the stream is built, while searchText is read again on
         * every emission.
         */
        private void observeInbox() {
            if (messagesDisposable != null) {
                messagesDisposable.dispose();
            }
            messagesDisposable = prepareInbox()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(messages -> {
                        if (getView() != null) getView().setData(messages);
                    }, e -> Timber.e(e));
        }

        @Override
        public void onExitScope() {
            // clear() disposes every collected subscription, and the container stays usable
            // afterward.
            compositeDisposable.clear();
            if(messagesDisposable != null) {
                messagesDisposable.dispose();
            }
            super.onExitScope();
        }

        /**
         * Compares the E.164 form of the caller with each stored phoneNumber by exact equality;
         * does nothing until a bottom menu message is bound.
         */
        private void toggleBlockList() {
            if(bottomMenuMessage != null) {
                String callerNumber = phoneHelper.getE164Number(bottomMenuMessage.getCallerId());
                Optional<BlockNumber> blockNumber = blockedNumbers.stream()
                        .filter(it -> it.phoneNumber.equals(callerNumber))
                        .findAny();

                getView().toggleBlockPhoneNumberButton(blockNumber.isPresent());
            }
        }

        public void fetchBlockedNumbersList() {
            getBlockedNumbersListActionPipe.send(new GetBlockNumberListAction());
        }

        /**
         * Defaults cover INBOX and any type without a case; DELETED passes 0 as the body resource,
         * so only a title is set for it.
         */
        private void fillEmptyView(MessageType type) {
            int noItemsText = R.string.no_inbox_body;
            int noTypeMessages = R.string.no_inbox_title;

            switch (type) {
                case VOICEMAIL:
                    noTypeMessages = R.string.no_voicemails_title;
                    break;
                case FAXES:
                    noTypeMessages = R.string.no_faxes_title;
                    break;
                case DELETED:
                    noItemsText = 0;
                    noTypeMessages = R.string.no_deleted_title;
                    break;
            }

            getView().setInboxType(type);
            getView().setEmptyTitle(noTypeMessages);
            getView().setEmptyBody(noItemsText);
        }

        /**
         * A case-insensitive substring match on three fields. Example: query "Sales" becomes
         * "sales" and matches a message whose extension name is "Sales". Info and extension text
         * are joined without a separator, so a query can match across the joint. A null E.164
         * number becomes "" and matches nothing but the empty query, which returned earlier.
         */
        private Boolean filterBySearch(APIMessage messageItem, String query) {
            if (TextUtils.isEmpty(query)) {
                return true;
            }

            query = query.toLowerCase();
            String name = cnamLoader.getCNAMNameForNumber(messageItem.getCallerId()).get().toLowerCase();
            String number = Optional.ofNullable(phoneHelper.getE164Number(messageItem.getCallerId()))
                    .map(String::toLowerCase)
                    .orElse("");

            boolean extensionNameOrNumberFound = (messageItem.getInfo() + getExtensionName(messageItem))
                    .toLowerCase()
                    .contains(query);
            boolean cnamNameFound = (cnamEnabled && name.contains(query));
            boolean numberFound = number.contains(query);

            return extensionNameOrNumberFound || cnamNameFound || numberFound;
        }

        /**
         * Progress is hidden on both outcomes so a failed fetch does not leave the spinner
         * running.
         */
        public void refreshInbox() {
            compositeDisposable.add(
                    inboxRepository.fetchMessages()
                            .subscribe(
                                    () -> {
                                        getView().hideProgress();
                                    },
                                    e -> {
                                        getView().hideProgress();
                                        Timber.e(e);
                                    }
                            )
            );
        }

        /**
         * Messages of the INBOX type, and any value without its own branch, use the combined
         * observeMessages stream.
         */
        private Observable<List<APIMessage>> prepareInbox() {
            MessageType messageType = inboxTypePreference.get();
            Observable<List<APIMessage>> inbox = null;

            if(messageType == MessageType.VOICEMAIL) {
                inbox = inboxRepository.observeType(APIMessageTypeType.Voicemail);
            } else if(messageType == MessageType.FAXES) {
                inbox = inboxRepository.observeType(APIMessageTypeType.Fax);
            } else if(messageType == MessageType.DELETED) {
                inbox = inboxRepository.observeDeleted();
            } else {
                inbox = inboxRepository.observeMessages();
            }

            // Each emitted list is narrowed by excludeMessagesByExtension and the search filter,
            // then sorted descending by dateTimeReceived, since o2 is compared to o1, so the
            // newest message comes first.
            return inbox
                    .flatMap(apiMessages ->
                            inboxRepository.excludeMessagesByExtension(apiMessages)
                                    .filter(it -> filterBySearch(it, searchText))
                                    .toSortedList((o1, o2) -> o2.getDateTimeReceived().compareTo(o1.getDateTimeReceived()))
                                    .toObservable()
                    );
        }

        /**
         * Every message is marked read, but only voicemails and faxes open a details screen.
         */
        public void openDetailsScreen(APIMessage it) {
            markAsRead(it);
            if (it.getMessageType() == APIMessageTypeType.Voicemail) {
                Flow.get(getView()).set(new VoiceMessageDetailsScreen(it));
            } else if (it.getMessageType() == APIMessageTypeType.Fax) {
                Flow.get(getView()).set(new FaxMessageScreen(it));
            }
        }

        /**
         * The status is set on the object before the update, so updateUI shows it as read at once;
         * a failed update is only logged and the local status stays Read.
         */
        public void markAsRead(APIMessage apiMessage) {
            if (apiMessage.getMessageStatus() == APIMessageStatusType.Read) return;
            apiMessage.setMessageStatus(APIMessageStatusType.Read);
            compositeDisposable.add(
                    inboxRepository.update(apiMessage)
                            .subscribe(
                                    () -> {

                                    },
                                    e -> {
                                        Timber.e(e);
                                    }
                            )
            );
            getView().updateUI();
        }

        /**
         * Toggles the folder: a deleted message goes back to Inbox, and any other goes to Deleted.
         * The folder is changed locally before the request. An HttpException from the update falls
         * back to deleting the message by id; any other error, or a failed fallback, shows an
         * error toast.
         */
        public void deleteInboxMessage(APIMessage item) {
            APIMessageFolderType targetFolder = item.getMessageFolder() == APIMessageFolderType.Deleted
                    ? APIMessageFolderType.Inbox
                    : APIMessageFolderType.Deleted;
            item.setMessageFolder(targetFolder);

            compositeDisposable.add(
                    inboxRepository
                            .update(item)
                            .onErrorResumeNext(throwable -> {
                                if (throwable instanceof HttpException) {
                                    return inboxRepository.delete(item.getId());
                                } else {
                                    return Completable.error(throwable);
                                }
                            })
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {

                                    },
                                    e -> {
                                        Timber.d(e);
                                        toastHelper.showStatusToast(R.string.error, R.string.something_went_wrong);
                                    }
                            )
            );
        }

        /**
         * Any type other than voicemail gets the fax texts, and multiSelected overrides both. The
         * runnable runs only on the positive button.
         */
        public void onRecoverInboxItemPress(Runnable runnable, APIMessageTypeType mMessageType, boolean multiSelected) {
            boolean isVoicemail = mMessageType == APIMessageTypeType.Voicemail;
            int title = isVoicemail ? R.string.recover_voicemail_message_title : R.string.recover_fax_message_title;
            int msg = isVoicemail ? R.string.voicemail_will_be_recovered: R.string.fax_will_be_recovered;

            if(multiSelected) {
                title = R.string.recover_selected_items_message_title;
                msg = R.string.selected_items_will_be_recovered;
            }

            new AlertDialog.Builder(getView().getContext(), R.style.AppTheme_ConfirmConversationDeletePopup)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(R.string.recover, (dialog, which) -> {
                        runnable.run();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }

        /**
         * Single-item form of the delete confirmation.
         */
        public void onDeleteInboxItemPress(Runnable runnable, APIMessageTypeType mMessageType) {
            onDeleteInboxItemPress(runnable, mMessageType, false);
        }

        public void onDeleteInboxItemPress(Runnable runnable, APIMessageTypeType mMessageType, boolean multiSelected) {
            // Logged on press, before the user confirms or cancels.
            trackEvent.invoke(EventType.VOICEMAIL_LIST_EDIT_DELETE);

            boolean isVoicemail = mMessageType == APIMessageTypeType.Voicemail;
            int title = isVoicemail ? R.string.delete_voicemail_message_title : R.string.delete_fax_message_title;
            int msg = isVoicemail ? R.string.this_permanently_deletes_the_voicemail_for_all_users : R.string.this_permanently_deletes_the_fax_for_all_users;

            if(multiSelected) {
                title = R.string.delete_selected_items_message_title;
                msg = R.string.this_permanently_deletes_the_items_for_all_users;
            }

            new AlertDialog.Builder(getView().getContext(), R.style.AppTheme_ConfirmConversationDeletePopup)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        runnable.run();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }

        /**
         * Applies the same folder toggle per message with a separate update each, so a mixed
         * selection sends some items to Inbox and others to Deleted. An HttpException falls back
         * to deletion by id, other errors are only logged, and no toast is shown.
         */
        public void switchMessagesFolder(List<APIMessage> messages) {
            for (APIMessage item : messages) {
                APIMessageFolderType targetFolder = item.getMessageFolder() == APIMessageFolderType.Deleted
                        ? APIMessageFolderType.Inbox
                        : APIMessageFolderType.Deleted;
                item.setMessageFolder(targetFolder);

                compositeDisposable.add(inboxRepository
                        .update(item)
                        .subscribe(() -> {

                        }, throwable -> {
                            if (throwable instanceof HttpException) {
                                compositeDisposable.add(
                                        inboxRepository
                                                .delete(item.getId())
                                                .subscribe(() -> {
                                                }, Timber::e)
                                );
                            } else {
                                Timber.e(throwable);
                            }
                        })
                );
            }
        }

        /**
         * Both numbers are cleaned first; the feature flag decides between the unified
         * conversation screen and the plain chat screen.
         */
        public void startChat(APIMessage apiMessage) {
            String callerNumber = phoneHelper.cleanNumber(apiMessage.getCallerId());
            String destinationNumber = phoneHelper.cleanNumber(apiMessage.getDestinationNumber());
            if (unifiedViewFlag.isUnifiedViewEnabled()) {
                Flow.get(getView()).set(new ConversationDetailsScreen(callerNumber, destinationNumber));
            } else {
                Flow.get(getView()).set(new ChatScreen(callerNumber, destinationNumber));
            }
        }

        /**
         * The pretty caller name is used if present; otherwise, with CNAM enabled, the CNAM name
         * is used. Only the caller number is cleaned, and the destination is passed as stored.
         */
        public void startCall(APIMessage apiMessage) {
            Timber.d("Inbox Screen: Swipe - Make a Call");
            String callerNumber = phoneHelper.cleanNumber(apiMessage.getCallerId());
            String cnam = apiMessage.getCallerIdNamePretty();

            if (StringUtils.isEmpty(cnam) && AppSettings.loadCNAMEnabled(getContext())) {
                cnam = apiMessage.getCallerIdCNAM();
            }

            makeCallHelper.makeCall(callerNumber, apiMessage.getDestinationNumber(), cnam);
        }

        public boolean showText() {
            return userDataHelper.showText();
        }

        /**
         * Opens the edit screen for an existing contact or the create screen for a new one. When
         * the repository yields null, a local lookup by number is tried. The observer removes
         * itself after its first callback, so only the first value decides; the AtomicReference
         * lets the anonymous observer refer to itself. observeForever does not depend on a
         * lifecycle owner.
         */
        public void addContact() {
            final String number = phoneHelper.cleanNumber(bottomMenuMessage.getCallerId());

            LiveData<Contact> liveData = contactRepository.getContactByPhoneNumber(number);
            AtomicReference<Observer<Contact>> observer = new AtomicReference<>();
            observer.set(new Observer<Contact>() {
                @Override
                public void onChanged(Contact contact) {
                    if(contact == null) {
                        contact = contactRepository.getLocalContactFromPhoneNumber(number);
                    }

                    if(contact != null) {
                        Flow.get(getView()).set(new EditContactScreen(contact));
                    } else {
                        Flow.get(getView()).set(new CreateNewContactScreen(new Contact(number)));
                    }

                    liveData.removeObserver(observer.get());
                }
            });

            liveData.observeForever(observer.get());
        }

        @Override
        public boolean onBackPressed() {
            // An open bottom bar consumes the back press; otherwise the view's edit mode decides
            // whether it was handled.
            if(getView().isBottomBarShown()) {
                getView().hideBottomBar();
                return true;
            }
            return getView().triggerHideEditView();
        }

        /**
         * With no stored time the current time is the default, so the label reads as updated
         * today.
         */
        public rx.Observable<Long> observeTimeUpdated() {
            return rxPreferences.getLong("inbox_update_time", System.currentTimeMillis()).asObservable();
        }

        /**
         * Uses the "update_at" text for a timestamp from today and the "update" text otherwise,
         * both with the same formatted date.
         */
        public rx.Observable<String> observeTimeUpdatedText() {
            return observeTimeUpdated()
                    .map(millis ->
                            DateUtils.isToday(millis)
                                    ? getString(R.string.update_at, com.prinelin.dialer.util.DateUtils.getFormattedDate(context, millis))
                                    : getString(R.string.update, com.prinelin.dialer.util.DateUtils.getFormattedDate(context, millis))
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(getView()));
        }

        /**
         * Built on the same key and default as inboxTypePreference.
         */
        public Preference getInboxPref() {
            return rxPreferences.getEnum("inbox_type", MessageType.class, MessageType.INBOX);
        }

        /**
         * When texts are hidden only the call hint counts; otherwise zip pairs the two hint values
         * in order and reports true only when both are true.
         */
        public rx.Observable<Boolean> observeHintShown() {
            if(!showText()) {
                return rxPreferences.getBoolean("hint_keycall_hint").asObservable();
            } else {
                return rx.Observable.zip(
                        rxPreferences.getBoolean("hint_keycall_hint").asObservable(),
                        rxPreferences.getBoolean("hint_keytexts_hint").asObservable(),
                        (keycall, keytext) -> keycall && keytext
                )
                        .compose(RxLifecycle.bindView(getView()));
            }
        }

        /**
         * Updates the block button at once from the list already loaded.
         */
        public void bindBottomMenuMessage(APIMessage apiMessage) {
            this.bottomMenuMessage = apiMessage;
            toggleBlockList();
        }

        public void requestBlockNumber() {
            // Sends the raw caller ID; the save pipe's handlers refresh the button and the list.
            saveBlockNumberActionPipe.send(new SaveBlockNumberAction(bottomMenuMessage.getCallerId()));
        }

        /**
         * The equality check compares E.164 forms, as toggleBlockList does.
         * Every matching entry gets its own delete.
         */
        public void deleteFromBlockedNumbers() {
            String phoneNumber = phoneHelper.getE164Number(bottomMenuMessage.getCallerId());

            for(BlockNumber blockNumber: blockedNumbers) {
                if(blockNumber.phoneNumber.equals(phoneNumber)) {
                    unblockNumberActionPipe.send(new DeleteBlockNumberAction(blockNumber.id));
                }
            }

            // Sent right after the delete requests, and each successful unblock fetches again, so
            // the list may be requested more than once.
            fetchBlockedNumbersList();
        }

        public int getModifyContactTitle(APIMessage message) {
            // Depends only on the pretty caller name: empty means add, otherwise edit.
            return StringUtils.isEmpty(message.getCallerIdNamePretty()) ? R.string.add_contacts : R.string.edit_contact;
        }

        /**
         * Picks the display title with the same precedence as startCall, falling back to the
         * formatted number. Example: no pretty name, CNAM "Anonymous" with CNAM enabled gives
         * false; with CNAM disabled, the formatted number is checked instead.
         */
        public boolean hasModifyContact(APIMessage message) {
            String title;

            if (!StringUtils.isEmpty(message.getCallerIdNamePretty())) {
                title = message.getCallerIdNamePretty();
            } else if(!StringUtils.isEmpty(message.getCallerIdCNAM()) && AppSettings.loadCNAMEnabled(getContext())) {
                title = message.getCallerIdCNAM();
            } else {
                title = phoneHelper.formatNumber(message.getCallerId());
            }

            return !ANONYMOUS.equalsIgnoreCase(title);
        }

        /**
         * Without an extension number, the name is returned alone and may be null; otherwise both
         * are combined through a string resource.
         */
        private String getExtensionName(APIMessage message) {
            String extensionNumber = message.getExtensionNumber();
            String extensionName = message.getExtensionName();
            if(StringUtils.isEmpty(extensionNumber))
                return extensionName;
            else {
                return getString(R.string.extension_number_and_name, extensionNumber, extensionName);
            }
        }

        @Override
        public void dropView(InboxView view) {
            super.dropView(view);
            // Releases the helper bound in onLoad.
            makeCallHelper.dropView(this);
        }

        public void trackOnVoicemailEdit() {
            // Analytics for entering and cancelling the multi-select edit mode.
            trackEvent.invoke(EventType.VOICEMAIL_LIST_EDIT_SELECTED);
        }

        public void trackOnEditCancel() {
            trackEvent.invoke(EventType.VOICEMAIL_LIST_EDIT_SELECTED_CANCELED);
        }
    }
}
