/*
 * Drives a list of text conversations, either regular or archived depending on what the subclass
 * returns from getConversationType, together with search, swipe actions, bulk selection actions,
 * number blocking and links to contact screens. onLoad wires the block-number pipes and the search
 * stream, loads conversations, starts watching contacts and builds the delete popups. Each list
 * coming from the repository passes through onSuccessResult, which fills in display names from the
 * contacts map and pushes the list into conversationSubject. observeMessages then filters that
 * list by the current search text for the view. The swipe actions index into messages, while
 * block, unblock and add-contact act on bottomMenuMessage; onExitScope and dropView release the
 * subscriptions and the contacts observer.
 */
package com.prinelin.dialer.ui.screen.texts;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.entities.APIAccessPoint;
import com.common.entities.BlockNumber;
import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.ConversationType;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelperKt;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.texts.TextsView;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.techery.janet.ActionPipe;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class TextsPresenter extends ScreenPresenter<TextsView> {
    /**
     * loadNext only asks for another page when more than this many conversations are held. For
     * example, with 5 loaded it does nothing, and with 6 it fetches the page after the sixth
     * conversation's uuid.
     */
    public static final int THRESHOLD = 5;

    @Inject ActionPipe<GetEditContactUriCommand> editContactUriPipe;
    @Inject ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe;
    @Inject ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe;
    @Inject ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe;
    @Inject Application application;
    @Inject ContactHelper contactHelper;
    @Inject MakeCallHelper makeCallHelper;
    @Inject PhoneHelper phoneHelper;
    @Inject RxPermissions rxPermissions;
    @Inject TextingRepository textingRepository;
    @Inject TrackEventCase trackEvent;
    @Inject TrackEventDataCase trackEventData;
    @Inject UserDataHelper userDataHelper;
    @Inject ActivityResultPresenter activityResult;
    @Inject ContactRepository contactRepository;

    /**
     * Set by the delete swipe action and read back when the single-delete confirmation is
     * answered.
     */
    private MessageData selectedMessage;
    /**
     * The last list received, with names added. Swipe actions treat their integer argument as an
     * index into this list. It starts empty so size checks and loadNext work before the first
     * load.
     */
    private List<MessageData> messages = Collections.emptyList();
    /**
     * Snapshot of the view's selection, taken when the bulk-delete popup opens, so the ids deleted
     * on confirmation are the ones selected at that moment.
     */
    private List<MessageData> selectedList = Collections.emptyList();
    /**
     * Holds the RxJava 1 subscriptions; the RxJava 2 disposables live in compositeDisposable, and
     * onExitScope clears both.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Keeps the latest list, so a new subscriber to observeMessages gets it at once. Search events
     * push messages into it again so the filter runs with the new text.
     */
    private final BehaviorSubject<List<MessageData>> conversationSubject = BehaviorSubject.create();

    /**
     * Kept apart from the composite so loadData can dispose the previous conversation stream
     * before subscribing again.
     */
    private Disposable conversationDisposable;
    /**
     * The conversation whose "more" menu is open. Block, unblock and the add-contact GH path read
     * its number, so setBottomMenuMessage must be called before them.
     */
    private MessageData bottomMenuMessage;
    /**
     * Replaced as a whole on each successful GetBlockNumberListAction and searched by E.164 number
     * in toggleBlockList and deleteFromBlockedNumbers.
     */
    private List<BlockNumber> blockedNumbers = new ArrayList<>();

    /**
     * One popup view, shared by both delete presenters built in initConfirmer.
     */
    protected SimpleConfirmerPopup confirmer;
    private SimplePopupPresenter deleteConversationPopupPresenter;
    private SimplePopupPresenter deleteConversationsPopupPresenter;
    /**
     * Keyed by phone number strings. addNamesToMessages tries each number raw, then formatted,
     * then as E.164, because a key may be stored in any of these forms.
     */
    HashMap<String, Contact> ghContactsMap = new HashMap<>();
    /**
     * Kept so stopContactListObserving can detach the observer from the same LiveData it was
     * attached to.
     */
    private LiveData contactsLiveDataList;
    // Same instance is used to register and unregister the contacts observer
    private final Observer<List<Contact>> contactsObserver = contacts -> updateAdapter(contacts);

    public TextsPresenter(InjectablePresenter.PresenterInjector injector) {
        super(injector);
    }

    @Override
    public void onExitScope() {
        // Both the RxJava 2 disposables and the separately held conversation stream are released
        // before the parent leaves scope.
        compositeDisposable.clear();
        if (conversationDisposable != null) {
            conversationDisposable.dispose();
        }
        compositeSubscription.clear();
        super.onExitScope();
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        makeCallHelper.onLoad(this);
        // On success, the button switches to the blocked state, the block list is fetched again
        // and a toast shows the formatted number of bottomMenuMessage. Failure shows the cause's
        // message instead.
        bindPipe(saveBlockNumberActionPipe)
                .onStart(ap -> showHorizontalProgress())
                .onSuccess(action -> {
                    getView().toggleBlockPhoneNumberButton(true);
                    fetchBlockedNumbersList();
                    toastHelper.showStatusToast(getContext().getString(R.string.success), getContext().getString(R.string.toast_added_block_number, phoneHelper.formatNumber(bottomMenuMessage.getNumber())));
                })
                .onFail((action, throwable) ->
                        toastHelper.showStatusToast(getContext().getString(R.string.error),
                                throwable.getCause().getLocalizedMessage()))
                .onFinish(() -> hideHorizontalProgress());

        // Each list result replaces blockedNumbers and re-evaluates the block button for the
        // current menu message.
        bindPipe(getBlockedNumbersListActionPipe)
                .onSuccess(ap -> {
                    blockedNumbers = ap.getResult();
                    toggleBlockList();
                });

        // Called after both pipes are bound so the list result reaches the handler above.
        fetchBlockedNumbersList();
        // After a 100 ms pause in typing, the current messages are re-emitted into
        // conversationSubject so observeMessages filters them again with the new search text.
        // Repeated identical events are dropped first.
        compositeSubscription.add(getView().observeSearch()
                .distinctUntilChanged()
                .doOnNext(event -> event.queryText())
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(getView()))
                .subscribe(event -> conversationSubject.onNext(messages), Timber::e));

        // initConfirmer runs last here. The delete swipe and bulk delete depend on the popups it
        // builds.
        loadData();
        startContactListObserving();
        initConfirmer();

    }
    /**
     * An observer added with observeForever is not removed by any lifecycle, so dropView must call
     * this to detach it.
     */
    private void stopContactListObserving(){
        if(contactsLiveDataList != null) {
            contactsLiveDataList.removeObserver(contactsObserver);
        }
    }
    /**
     * A map snapshot is taken first so names resolve before LiveData delivers. After that, each
     * contacts emission refreshes the map through updateAdapter.
     */
    private void startContactListObserving(){
        ghContactsMap = contactRepository.getGHContactHashMap();
        contactsLiveDataList = contactRepository.getAll();
        contactsLiveDataList.observeForever(contactsObserver);

    }
    /**
     * The contact list passed in is not read. Only the number-keyed map is reloaded, so the next
     * addNamesToMessages run uses current contacts.
     */
    private void updateAdapter(List<Contact> list) {
        ghContactsMap = contactRepository.getGHContactHashMap();
        conversationSubject.replay();
    }
    /**
     * Both presenters take the same confirmer view. Each routes the yes/no answer to its own
     * handler: the single-conversation delete or the bulk delete.
     */
    public void initConfirmer() {
        confirmer = new SimpleConfirmerPopup(getView());

        deleteConversationPopupPresenter = new SimplePopupPresenter(this::onConfirmDeletePopupResult);
        deleteConversationPopupPresenter.takeView(confirmer);

        deleteConversationsPopupPresenter = new SimplePopupPresenter(this::onConfirmDeleteMessagesPopupResult);
        deleteConversationsPopupPresenter.takeView(confirmer);
    }

    public void fetchBlockedNumbersList() {
        getBlockedNumbersListActionPipe.send(new GetBlockNumberListAction());
    }

    /**
     * On confirm, the conversation is flagged deleted in memory before the repository call. A
     * failure hides the progress bar and shows a toast. Cancelling navigates back.
     */
    private void onConfirmDeletePopupResult(Boolean result) {
        if (result) {
            selectedMessage.setDeletedConversation(true);

            compositeDisposable.add(
                    textingRepository.deleteConversation(selectedMessage.uuid)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    messageData -> hideHorizontalProgress(),
                                    it -> {
                                        hideHorizontalProgress();
                                        toastHelper.showStatusToast(R.string.error, R.string.error_delete_conversation);
                                    }
                            )
            );
        } else {
            goBack();
        }
    }

    private void showDeleteConversationPopup() {
        deleteConversationPopupPresenter.show(new Confirmation.Builder(getView())
                .setTitle(getString(R.string.delete_conversation_title))
                .setBody(R.string.delete_conversation_confirmation_message)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .build()
        );
    }

    /**
     * With no view attached it reports the back press as handled without navigating.
     */
    @Override
    public boolean goBack() {
        if (getView() == null) return true;

        return Flow.get(getView()).goBack();
    }

    /**
     * The action item's read state sets the direction. If it is unread, every selected
     * conversation is marked read; otherwise all are marked unread. For example, with 10
     * conversations, all 10 selected and an unread action item, the mark-all-read event is also
     * tracked.
     */
    public void toggleReadSelected() {
        MessageData actionItem = getView().getActionItem();
        if (actionItem == null) {
            return;
        }

        // Copied so the list passed to the repository does not change if the view's selection
        // changes.
        List<MessageData> copy = new ArrayList<>(getView().getSelectedItemList());
        if (messages.size() == copy.size() && !actionItem.isRead()) {
            trackEvent.invoke(EventType.MESSAGES_EDIT_MARK_ALL_READ);
        }
        textingRepository
                .setConversationRead(copy, !actionItem.isRead())
                .subscribe(() -> {
                }, Timber::e);
    }

    /**
     * There are two paths, chosen by getShowContactsGH. The GH path looks up a contact by E.164
     * number and opens either the edit screen or the create screen, with matching tracking. The
     * other path asks for contact permissions, resolves the number through editContactUriPipe and
     * then looks up a local contact.
     */
    public void getAddContactAction() {
        // Spaces are stripped before E.164 conversion, so "555 0100" and "5550100" resolve alike.
        String currentNumber = bottomMenuMessage.getTargetNumber(userDataHelper.getCurrentLocale()).replace(" ", "");
        Contact localContact;
        String fullPhoneNumber = phoneHelper.getE164Number(currentNumber);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The lookup runs on a one-off worker thread while this thread waits on get(). An
        // interruption or a failed lookup counts as no contact, which leads to the create screen.
        Future<Contact> task = executor.submit(() -> contactRepository.getContactByPhone(fullPhoneNumber));
        // Shutting down right after submit lets the worker thread end once its single task
        // completes.
        executor.shutdown();
        try {
            Contact hasContact = task.get();
            localContact = hasContact;
        } catch (InterruptedException | ExecutionException e) {
            localContact = null;
        }
        if (userDataHelper.getShowContactsGH()) {
            if (localContact != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("cta", "edit_contact");
                trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT_MORE, data);
                Flow.get(getView()).set(new EditContactScreen(localContact));
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("cta", "add_contact");
                trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT_MORE, data);
                Contact contact = new Contact(fullPhoneNumber);
                Flow.get(getView()).set(new CreateNewContactScreen(contact, ContactsMainScreen.ContactMode.GH));
            }
        } else {
            compositeSubscription.add(
                    rxPermissions.request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                            .filter(granted -> granted)
                            .filter(granted -> bottomMenuMessage != null)
                            .map(granted -> bottomMenuMessage.getTargetNumber(userDataHelper.getCurrentLocale()))
                            .flatMap(phone -> editContactUriPipe.createObservableResult(new GetEditContactUriCommand(phone, getConversationType().name())))
                            .filter(data -> !TextUtils.isEmpty(data.getSenderName()))
                            .filter(data -> data.getSenderName().equals(getConversationType().name()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycle.bindView(getView()))
                            .subscribe(data -> navigateToAddEditContactScreen(contactRepository.getLocalContactFromPhoneNumber(data.getPhoneNumber().replace(" ", "")), data.getPhoneNumber()), Timber::e)
            );
        }
    }

    /**
     * An existing contact opens the edit screen; otherwise a new contact pre-filled with the phone
     * number opens the create screen.
     */
    public void navigateToAddEditContactScreen(Contact contact, String phone) {
        if (contact != null) {
            Flow.get(getView()).set(new EditContactScreen(contact));
        } else {
            Contact contact1 = new Contact(phone);

            Flow.get(getView()).set(new CreateNewContactScreen(contact1, ContactsMainScreen.ContactMode.GH));
        }
    }

    /**
     * The tracking event fires when the action is built, not each time it runs. The returned
     * action ignores an index at or beyond the list size, makes the call with the conversation's
     * number, GH number and name.
     */
    public Action1<Integer> getStartCallAction() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "call");

        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT, data);
        return integer -> {
            if (messages.size() <= integer) {
                return;
            }
            MessageData data1 = messages.get(integer);
            makeCallHelper.makeCall(data1.getNumber(), data1.getGHNumber(), data1.getName());
        };
    }

    /**
     * Flips the read state of the conversation at the index; out-of-range indexes are ignored.
     */
    public Action1<Integer> getReadCallAction() {
        return integer -> {
            if (messages.size() <= integer) {
                return;
            }
            MessageData data = messages.get(integer);
            boolean read = data.isRead();
            setReadMessage(data, !read);
        };
    }

    private void setReadMessage(MessageData data, boolean flag) {
        compositeDisposable.add(textingRepository
                .setConversationRead(data, flag)
                .subscribe(() -> {
                }, Timber::e));
    }

    /**
     * Toggles the done flag on the in-memory message first, then persists it. A failure shows the
     * archive error toast, and the flag stays toggled in memory.
     */
    public Action1<Integer> getDoneAction() {
        return integer -> {
            if (messages.size() <= integer) {
                return;
            }
            trackEvent.invoke(EventType.MARK_DONE);
            MessageData data = messages.get(integer);
            data.done = !data.done;
            compositeDisposable.add(textingRepository
                    .setConversationDone(data)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, it -> toastHelper.showStatusToast(R.string.error, R.string.error_archive_conversation)));
        };
    }

    /**
     * Stores the chosen conversation in selectedMessage, where onConfirmDeletePopupResult finds
     * it, and then asks for confirmation.
     */
    public Action1<Integer> getDeleteAction() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "delete");

        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT, data);
        return integer -> {
            if (messages.size() <= integer) {
                return;
            }
            selectedMessage = messages.get(integer);
            showDeleteConversationPopup();
        };
    }

    /**
     * groupNumbers must be set for this action, because it is split on commas. For example,
     * "111,222" becomes two PhoneContact entries, each with a formatted number and a contact name.
     * The keyboard is hidden before opening the group detail screen.
     */
    public Action1<Integer> getDetailsAction() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "details");

        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT, data);
        return integer -> {
            if (messages.size() <= integer) {
                return;
            }
            trackEvent.invoke(EventType.MARK_DONE);
            MessageData data1 = messages.get(integer);
            String[] numbers = data1.groupNumbers.split(",");
            List<PhoneContact> groupMembers = new ArrayList<>(numbers.length);
            for (String number : numbers) {
                groupMembers.add(new PhoneContact(
                        phoneHelper.formatNumber(number),
                        contactHelper.getContactName(number)));
            }
            hideKeyboard();
            Flow.get(getView()).set(new GroupMessageDetailScreen(groupMembers, data1.mVPSNumber));
        };
    }

    public abstract ConversationType getConversationType();

    public List<MessageData> getData() {
        return this.messages;
    }

    /**
     * The named list becomes the index source for the swipe actions and is emitted to
     * observeMessages subscribers.
     */
    private void onSuccessResult(List<MessageData> messages) {
        this.messages = addNamesToMessages(messages);
        conversationSubject.onNext(this.messages);
    }

    /**
     * Fills in name on each message in place and returns the same list. A group conversation gets
     * every member's contact name or formatted number, joined by ", ". A one-to-one conversation
     * takes its name from the GH map, or else from a local contact; when neither matches, the name
     * is left as it was.
     */
    private List<MessageData> addNamesToMessages(List<MessageData> messages) {
        Contact ghContact;
        for (MessageData message : messages) {
            if (message.groupNumbers != null) {
                String[] numbers = message.groupNumbers.split(",");
                StringBuilder builder = new StringBuilder();

                for (String number : numbers) {
                    String formattedNumber = phoneHelper.formatNumber(number);

                    ghContact = ghContactsMap.get(number);
                    if (ghContact == null){
                        ghContact = ghContactsMap.get(formattedNumber);
                    }
                    if (ghContact == null) {
                        ghContact = ghContactsMap.get(phoneHelper.getE164Number(number));
                    }
                    if (ghContact != null) {
                        builder.append(ghContact.getContactFullName()).append(", ");
                    } else {
                        // Unknown members fall back to the formatted number. For example, members
                        // Ann (known) and 222 (unknown) give "Ann, " followed by the formatted 222
                        // and ", ".
                        builder.append(formattedNumber).append(", ");
                    }
                }

                if (builder.length() > 0) {
                    // Drops the trailing ", " (two characters), so the example above ends in the
                    // formatted number with no separator.
                    builder.setLength(builder.length() - 2);
                }
                message.name = builder.toString();
            } else {
                if (message.mOtherNumber != null && !message.mOtherNumber.isEmpty()) {
                    // GH contacts are searched only when they are set to be shown; otherwise only
                    // the local lookup below applies.
                    if(userDataHelper.getShowContactsGH()) {
                        ghContact = ghContactsMap.get(message.mOtherNumber);
                        if (ghContact == null) {
                            ghContact = ghContactsMap.get(phoneHelper.formatNumber(message.mOtherNumber));
                        }
                        if (ghContact == null) {
                            ghContact = ghContactsMap.get(phoneHelper.getE164Number(message.mOtherNumber));
                        }
                    }else {
                            ghContact = null;
                    }

                    if(ghContact == null) {

                        // The local contact store is queried with the E.164 form of the other
                        // party's number.
                        Contact contact = contactRepository.getLocalContactFromPhoneNumber(phoneHelper.getE164Number(message.mOtherNumber));
                        if (contact != null) {
                            ghContact = contact;
                        }
                    }
                    if (ghContact != null) {
                        message.name = ghContact.getContactFullName();
                    }
                }
            }
        }
        return messages;
    }

    /**
     * Returns early when the current SMS number has no access point, no texting access or SMS
     * disabled. Otherwise it asks the repository for fresh data and subscribes to the
     * stored-conversation stream, using the archived flag for the Archive type.
     */
    public void loadData() {
        APIAccessPoint ap = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber());
        if (ap == null || !ap.getHasTextingAccess() || !ap.isSmsEnable()) {
            return;
        }
        compositeSubscription.add(
                rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> fetchConversations(null), Timber::e)
        );

        // Without this, each call to loadData would stack another live conversation subscription.
        if (conversationDisposable != null) {
            conversationDisposable.dispose();
        }
        conversationDisposable = (
        getConversationType() == ConversationType.Archive
                ? textingRepository.observeConversations(true)
                : textingRepository.observeConversations(false)
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // When no synced access point is enabled but SMS is, the list is left as is
                    // and only the empty-state text is refreshed.
                    if (userDataHelper.hasNoEnabledSyncAps() && userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber()).isSmsEnable()){
                        updateEmptyTextView();
                    }else {
                        onSuccessResult(messages);
                        getView().setRefreshing(false);
                    }
                }, Timber::e);
    }

    /**
     * A null uuid requests the first page; otherwise the page after that conversation. The
     * returned list is not read here: success and error alike only stop the refresh spinner.
     */
    private void fetchConversations(String uuid) {
        compositeDisposable.add(textingRepository
                .fetchConversations(null, uuid)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // the answer may come after the view is dropped (its tab left): then there is no spinner to stop
                .subscribe(messages -> { if (getView() != null) getView().setRefreshing(false); },
                        throwable -> { if (getView() != null) getView().setRefreshing(false); }));
    }

    /**
     * With nothing loaded, it starts over with loadData; with more than THRESHOLD conversations,
     * it pages from the last one's uuid.
     */
    public void loadNext() {
        if (messages.isEmpty()) {
            loadData();
        } else if (messages.size() > THRESHOLD) {
            fetchConversations(messages.get(messages.size() - 1).getUUID());
        }
    }

    private String getSmsSearchData(MessageData message) {
        // A null name counts as an empty string; the name plus number, date and body are
        // concatenated.
        String searchData = (message.getName() == null
                ? ""
                : message.getName())
                + getString(R.string.prefix_to, phoneHelper.cleanNumber(message.mOtherNumber))
                + phoneHelper.cleanNumber(message.mVPSNumber)
                + DateUtils.getFormattedDate(getContext(), message.getDateTime())
                + (message.isOutboundMessage() ? getString(R.string.prefix_you, message.body) : message.body);
        // Lower-cased so the contains check in observeMessages does not depend on letter case in
        // the message data.
        return searchData.toLowerCase();
    }

    /**
     * Filtering runs on the io scheduler. An empty search passes the list through unchanged.
     * Otherwise only messages whose search data contains the normalized text are kept and emitted
     * as one list, and a search event is tracked with the text length and the result count.
     * Results are delivered on the main thread, bound to the view.
     */
    public Observable<List<MessageData>> observeMessages() {
        return RxBridgeKt.toRxJava1(conversationSubject)
                .observeOn(Schedulers.io())
                .filter(messages -> messages != null)
                .flatMap(messages -> {
                    // The search text is read when each list arrives, so a list re-emitted after
                    // typing is filtered with the latest text.
                    CharSequence filter = StringUtils.normalize(getView().getSearchText().toString());
                    if (TextUtils.isEmpty(filter)) {
                        return Observable.just(messages);
                    } else {
                        return Observable.from(messages)
                                .filter(messageData -> StringUtils.normalize(getSmsSearchData(messageData)).contains(filter))
                                .toList()
                                .doOnNext(filteredMessages -> {
                                    Integer result = filteredMessages.size();

                                    HashMap<String, Object> deviceInformation = new HashMap<>();
                                    deviceInformation.put("text_length", filter.length());
                                    deviceInformation.put("results", result);

                                    trackEventData.invoke(EventType.MESSAGES_SEARCH, deviceInformation);
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(getView()));
    }

    /**
     * Marks the conversation read before opening its chat screen.
     */
    public void openChat(MessageData messageData) {
        setReadMessage(messageData, true);
        Flow.get(getView()).set(new ChatScreen(messageData));
    }

    /**
     * The checks run in order. A blank title is shown for a non-admin with no access points, or
     * for an access point lacking SMS or texting access. The "no access points" title is shown
     * when the access point is hidden from SMS or no synced access point is enabled. Otherwise the
     * standard empty title is used.
     */
    public String getEmptyViewTitle() {
        if (!userDataHelper.isUserAdmin() && userDataHelper.getUseMessageAccessPoints().isEmpty()) {
            return "";
        }
        APIAccessPoint ap = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber());
        if (ap != null) {
            if (!ap.isSmsEnable() || !ap.getHasTextingAccess()) {
                return "";
            }
            if (!ap.getShowInSms()) {
                return getString(R.string.texts_empty_title_no_aps);
            }
        }
        if (userDataHelper.hasNoEnabledSyncAps()) {
            return getString(R.string.texts_empty_title_no_aps);
        }
        return getString(R.string.texts_empty_title);
    }

    /**
     * This follows the same check order as getEmptyViewTitle, but the body text also depends on
     * the role. For example, an admin whose access point has SMS disabled gets the admin text, and
     * a non-admin gets the user text. A non-admin with no message access points gets the
     * texting-access text when any access point has texting enabled.
     */
    public String getEmptyViewText() {
        if (!userDataHelper.isUserAdmin() && userDataHelper.getMessageAccessPoints().isEmpty()) {
            return UserDataHelperKt.checkAnyAccessPointHasTextingFeatureEnabled(userDataHelper)
                    ? getString(R.string.no_texting_access_user)
                    : getString(R.string.no_text_user);
        }

        APIAccessPoint ap = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber());
        if (ap != null) {
            if (!ap.isSmsEnable()) {
                return userDataHelper.isUserAdmin()
                        ? getString(R.string.no_text_admin)
                        : getString(R.string.no_text_user);
            } else if (!ap.getHasTextingAccess()) {
                return userDataHelper.isUserAdmin()
                        ? getString(R.string.no_texting_access_admin)
                        : getString(R.string.no_texting_access_user);
            }
            if (!ap.getShowInSms()) {
                return getString(R.string.texts_empty_body_no_aps);
            }
        }
        if (userDataHelper.hasNoEnabledSyncAps()) {
            return getString(R.string.texts_empty_body_no_aps);
        }

        // Archive screens explain that there are no archived texts; others explain how to start an
        // SMS.
        return getString(getConversationType() == ConversationType.Archive
                ? R.string.no_archive_texts
                : R.string.how_to_start_sms);
    }

    /**
     * Goes through onSuccessResult, so subscribers see an empty list and the swipe-action indexes
     * have nothing to match.
     */
    public void clear() {
        onSuccessResult(Collections.emptyList());
    }

    public void setBottomMenuMessage(MessageData bottomMenuMessage) {
        this.bottomMenuMessage = bottomMenuMessage;
        // Updates the block button right away from the already fetched block list.
        toggleBlockList();
    }

    public void requestBlockNumber() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "add_to_blocked");
        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT_MORE, data);
        // The E.164 form is sent so it matches the stored form that toggleBlockList compares
        // against. The result is handled by the pipe bound in onLoad.
        saveBlockNumberActionPipe.send(new SaveBlockNumberAction(phoneHelper.getE164Number(bottomMenuMessage.getNumber())));
    }

    public void deleteFromBlockedNumbers() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "remove_from_blocked");
        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT_MORE, data);
        String currentBottomMenu = phoneHelper.getE164Number(bottomMenuMessage.getNumber());

        // Every block entry with the same E.164 number is deleted by its id, and then the list is
        // requested again.
        for (BlockNumber number : blockedNumbers) {
            if (number.phoneNumber.equals(currentBottomMenu)) {
                unblockNumberActionPipe.send(new DeleteBlockNumberAction(number.id));
            }
        }
        fetchBlockedNumbersList();
    }

    /**
     * This is called both when the menu message changes and when the block list arrives, so
     * whichever comes second sets the final button state. It does nothing while no menu message is
     * set.
     */
    private void toggleBlockList() {
        if (bottomMenuMessage != null) {
            String number = phoneHelper.getE164Number(bottomMenuMessage.getNumber());
            Optional<BlockNumber> blocked =
                    blockedNumbers.stream().filter(n -> n.phoneNumber.equals(number)).findAny();
            getView().toggleBlockPhoneNumberButton(blocked.isPresent());
        }
    }

    @Override
    public void dropView(TextsView view) {
        super.dropView(view);
        makeCallHelper.dropView(this);
        // The observer was added with observeForever, so it has to be removed here when the view
        // goes away.
        stopContactListObserving();
    }

    /**
     * Emits the "edit contact" label when the target number is already in the contact list and
     * "add contacts" otherwise. If permission is denied, nothing is emitted.
     */
    public Observable<String> observeContactTitle(MessageData data) {
        return rxPermissions.request(Manifest.permission.WRITE_CONTACTS)
                .filter(granted -> granted)
                .map(granted -> data.getTargetPhoneNumber())
                .flatMap(number -> contactHelper.isPhoneNumberInContactList(number))
                .compose(RxLifecycle.bindView(getView()))
                .map(inDB -> getString(inDB ? R.string.edit_contact : R.string.add_contacts))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(getView()));
    }

    /**
     * The view may already be dropped when the conversation stream emits, so the null check avoids
     * calling a missing view.
     */
    public void updateEmptyTextView() {
        if (getView() != null) {
            getView().updateEmptyTextView();
        }
    }

    /**
     * Deletes the conversations captured in selectedList by uuid, with a circle progress
     * indicator. Only an error shows a toast. A negative answer does nothing.
     */
    private void onConfirmDeleteMessagesPopupResult(Boolean result) {
        if (result) {
            showCircleProgress();
            List<String> selectedIds = selectedList.stream()
                    .map(messageData -> messageData.uuid)
                    .collect(Collectors.toList());
            compositeDisposable.add(textingRepository.deleteConversations(selectedIds)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(messageData -> {
                                hideCircleProgress();
                            },
                            it -> {
                                hideCircleProgress();
                                toastHelper.showStatusToast(R.string.error, R.string.error_delete_conversations);
                            }
                    ));
        }
    }

    public void showDeleteConversationConfirmationPopup() {
        // The selection is copied before the popup opens, so the confirmation handler works on
        // this fixed list.
        selectedList = new ArrayList<>(getView().getSelectedItemList());
        deleteConversationsPopupPresenter.show(new Confirmation.Builder(getContext())
                .setTitle(R.string.ask_conversation_delete_title)
                .setBody(R.string.ask_conversation_delete_description)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .build());
    }

    public void onMoreClickedTracked() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cta", "more");

        trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT, data);
    }

    public void onEditMarkCancelTrack() {
        trackEvent.invoke(EventType.MESSAGES_EDIT_MARK_CANCEL);
    }

    public void onEditSelectedTrack() {
        trackEvent.invoke(EventType.MESSAGES_EDIT_SELECTED);
    }

    /**
     * Records how many items were selected when editing was cancelled.
     */
    public void onEditCancelTrack(int count) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("selected", count);

        trackEventData.invoke(EventType.MESSAGES_EDIT_SELECTED_CANCELED, data);
    }

    public void onEditMarkTrack() {
        trackEvent.invoke(EventType.MESSAGES_EDIT_MARK);
    }
}
