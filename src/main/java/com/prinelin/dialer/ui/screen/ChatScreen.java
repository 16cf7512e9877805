/*
 * Drives a single text conversation screen. ChatScreen is the navigation path that carries the
 * target and sending numbers, a group flag and an optional file to attach. Its inner Presenter
 * reads and writes those outer fields, so the path and its presenter share state. On load the
 * presenter resolves the sending number, then either sets up contact picking for a new chat or
 * shows the existing thread. It registers for picker and camera results, attaches any file passed
 * in, and calls refresh, which subscribes to the stored conversation and requests the server list.
 * Attachments gather in a pending list until sendMessage moves them into a new Pending message,
 * whose state is then updated from the repository's send result.
 */
package com.prinelin.dialer.ui.screen;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.common.business.AppSettings;
import com.common.dacmobile.MessageDataService;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIUserDetails;
import com.common.message.MediaData;
import com.common.message.MessageData;
import com.common.util.MessagesUtil;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelperKt;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.service.util.FinallyActionStateSubscriber;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.ChatItem;
import com.prinelin.dialer.ui.view.ChatView;
import com.prinelin.dialer.ui.view.contacts.ContactsPageView;
import com.prinelin.dialer.util.FileUtil;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.domain.personalfiles.GetCompressedVideoCase;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sdk.pendo.io.Pendo;

import timber.log.Timber;

/**
 * Path for the chat screen. It holds the conversation identity the presenter works on:
 * targetNumber is either one number or a comma-joined group list, and it is null for a new chat
 * until a contact is chosen.
 */
@Layout(R.layout.chat_view)
@WithPresenter(ChatScreen.Presenter.class)
public class ChatScreen extends Path {

    /**
     * Wildcard type set on picker intents. The EXTRA_MIME_TYPES extra then narrows the choice to
     * images or videos.
     */
    public static final String ANY_TYPE_ANY_EXTENSION = "*/*";
    /**
     * Subfolder appended to the app cache directory. It holds re-encoded JPEG attachments and
     * video frame thumbnails, and the whole folder is deleted when the chat view detaches.
     */
    public static final String GH_TEMP_FOLDER = "/GHtemp";

    /**
     * Either one number or, for groups, numbers joined by commas. isGroupChat treats any comma
     * here as a group, and refresh returns early while it is empty.
     */
    String targetNumber;
    /**
     * Sending number. When empty it is filled from the saved current SMS number in onLoad and
     * refresh.
     */
    String fromNumber;
    /**
     * File to attach once the screen loads. attachFile consumes it and then sets it back to null,
     * so it is attached only once.
     */
    String attachFilePath;
    boolean groupChat;

    /**
     * New chat with no target and no sending number, so the presenter shows contact selection.
     */
    public ChatScreen() {
        this(null, null);
    }

    /**
     * Opens an existing thread. The target is the group list when groupNumbers is non-empty,
     * otherwise the other party's number. groupChat is set by a null check on groupNumbers, while
     * the target choice uses an emptiness check.
     */
    public ChatScreen(MessageData message) {
        this(TextUtils.isEmpty(message.groupNumbers) ? message.mOtherNumber : message.groupNumbers,
                message.mVPSNumber);
        this.groupChat = message.groupNumbers != null;
    }

    /**
     * groupChat starts false here. The presenter can still treat the chat as a group when the
     * target contains a comma.
     */
    public ChatScreen(String target, String from) {
        this.targetNumber = target;
        this.fromNumber = from;
        this.attachFilePath = null;
        this.groupChat = false;
    }

    /**
     * New chat that starts with a file ready to attach, for example one shared from another app.
     */
    public ChatScreen(String path) {
        this(null, null);
        this.attachFilePath = path;
    }

    /**
     * Writes a bitmap into the given folder as a JPEG at quality 90, named from the current
     * millisecond time plus "temp.jpeg". It returns null when the bitmap is null or writing fails,
     * and attachMediaByURI passes that result to the view unchanged.
     */
    public static File bitmapToFile(String secureName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // mkdir creates only the last path segment, so the parent of the given folder must already
        // exist. For the cache-based folder used here it always does.
        File dir = new File(secureName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(secureName, System.currentTimeMillis() + "temp" + ".jpeg");
        try {
            OutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Presenter that owns the chat's working state: the pending attachments, the selected group
     * contacts, the displayed messages and the in-flight subscriptions. It handles back presses
     * for the screen.
     */
    public class Presenter extends ScreenPresenter<ChatView> implements BackSupport.HandlesBack {

        /**
         * Attachment size limit of 1,048,576 bytes. isFileSizeAcceptable uses a strict less-than,
         * so a file of exactly this size is rejected.
         */
        private static final long MAX_FILE_LENGTH = 1024 * 1024;
        /**
         * Attachments chosen but not yet sent. sendMessage copies them into the outgoing message
         * and clears the list, and removeAttachedMedia removes entries by view position.
         */
        private final List<MediaData> attachMediaDataList = new ArrayList<>();
        @Inject
        TrackEventCase trackEvent;
        @Inject
        TrackEventDataCase trackEventData;
        @Inject
        ContactRepository contactRepository;
        @Inject
        TextingRepository textingRepository;
        @Inject
        RxPermissions rxPermissions;
        @Inject
        ActionPipe<GetMessageListAction> messageListPipe;
        @Inject
        PubNubEDGEHelper pubNubEDGEHelper;
        @Inject
        ContactHelper contactHelper;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        Activity activity;
        @Inject
        ActivityResultPresenter activityResult;
        @Inject
        Context application;
        @Inject
        ChatAudioStateMediator audioStateMediator;
        @Inject
        FeatureFlag featureFlag;
        @Inject
        ActionPipe<LoadMediaCommand> loadMediaPipe;
        @Inject
        MakeCallHelper makeCallHelper;
        @Inject
        ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;
        @Inject
        ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailPipe;
        @Inject
        GetCompressedVideoCase getCompressedVideo;

        @Inject
        ContentResolver contentResolver;

        /**
         * Request codes that registerActivityResult uses to tell picker and camera results apart.
         * Each must stay distinct from the others.
         */
        public static final int REQUEST_PHOTO_CAPTURE = 8253;
        public static final int REQUEST_PICK_IMAGE = 7425;
        public static final int REQUEST_PICK_DOCUMENT = 3453;

        /**
         * Over-size videos longer than this many seconds are refused instead of compressed. See
         * checkAndAttachMedia.
         */
        private static final long MAX_VIDEO_DURATION_SECONDS = 60;

        /**
         * Holds the send, delete and mark-read subscriptions. It is cleared in onExitScope, so
         * their results are dropped once the scope ends.
         */
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        /**
         * Computed once in onLoad, before the sending number fallback is applied. It is true when
         * the user has exactly one messaging access point or the screen was opened with an
         * explicit sending number.
         */
        private boolean hasFromNumber;
        /**
         * Contacts picked for a group chat. The selection handler in onLoad refuses additions once
         * nine are present, and openDetails fills it from targetNumber when it is empty.
         */
        private final List<PhoneContact> phoneContactList = new ArrayList<>();
        private ClipboardManager clipboard;
        /**
         * Makes startGroupChat run at most once per presenter.
         */
        private boolean groupChatStarted;
        private ScreenHelper.ScreenScopeData<ContactsPageView, ContactsPageScreen.Presenter> contactsScope;
        /**
         * Messages currently displayed. setMessages replaces this with each list the repository
         * emits, and loadMore uses the first entry's uuid as its paging anchor.
         */
        private List<MessageData> messages = new ArrayList<>();
        /**
         * Last message sent from this screen. updateNewMessageState finds it in messages by uuid
         * to change its delivery state.
         */
        private MessageData newMessage;
        /**
         * Subscription to the stored conversation. refresh subscribes again only when this is null
         * or disposed, so repeated refreshes do not stack listeners.
         */
        private Disposable messageDisposable;
        /**
         * Video compression in progress. onBackPressed cancels it and consumes the back press.
         */
        private Subscription subscription;
        private SimpleConfirmerPopup permissionPopup;
        SimpleConfirmerPopup freeTrialOverLimitErrorPopup;
        SimpleConfirmerPopup tfNotVerifiedErrorPopup;
        private SimplePopupPresenter permissionAlwaysDenied;
        SimplePopupPresenter freeTrialOverLimitErrorPopupPresenter;
        SimplePopupPresenter tfNotVerifiedErrorPopupPresenter;

        private SimpleConfirmerPopup confirmer;
        /**
         * MediaStore entry created before the camera launches. The capture result is read back
         * from here rather than from the result intent.
         */
        private Uri capturedImageURI;
        private SimplePopupPresenter invalidPopupPresenter;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * Order matters here. The sending number is resolved before the incoming-message filter
         * uses it, and the activity-result callback is registered before attachFile. refresh runs
         * last, once targetNumber is known.
         */
        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            makeCallHelper.onLoad(this);
            clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Must be evaluated before the fallback below fills fromNumber. Otherwise it would
            // always be true.
            hasFromNumber = userDataHelper.getUseMessageAccessPoints().size() == 1 || !TextUtils.isEmpty(fromNumber);
            if (TextUtils.isEmpty(fromNumber)) {
                fromNumber = getFromNumber();
            }

            // Send stays disabled until there is text or an attachment. startGroupChat and the
            // attach methods enable it again.
            getView().setSendEnabled(false);
            // Scrolls to the bottom only for live events in this conversation. An event matches
            // when its sending number equals fromNumber and its group list (or, if that is empty,
            // its other number) equals targetNumber. This is the same rule the MessageData
            // constructor uses.
            pubNubEDGEHelper.observe()
                    .compose(RxLifecycle.bindView((View) getView()))
                    .filter(messageData -> fromNumber.equals(messageData.mVPSNumber))
                    .filter(messageData -> targetNumber
                            .equals(TextUtils.isEmpty(messageData.groupNumbers) ?
                                    messageData.mOtherNumber : messageData.groupNumbers))
                    .subscribe(messageData -> getView().scrollToBottom(), Timber::e);

            // Any successful message-list fetch stops the pull-to-refresh spinner. The null check
            // covers fetches that finish after the view is gone.
            messageListPipe
                    .observeSuccess()
                    .subscribe(action -> {
                        if (getView() != null) {
                            getView().setRefreshing(false);
                        }
                    }, throwable -> Timber.d(throwable, "ChatScreen::messageListPipe"));

            // bindPipeCached ties the result to the view. A successful settings sync redraws the
            // chat UI.
            bindPipeCached(syncUserSettingsPipe)
                    .onSuccess(syncUserSettingsCommand -> {
                        getView().updateUI();
                    });


            // New chat: builds the contacts page in chat mode inside this screen's scope. Its
            // presenter streams the contacts the user selects, and only numbers phoneHelper
            // accepts pass through.
            if (isNewChat()) {
                contactsScope = ScreenHelper.getScreenScopeData(
                        getContext(),
                        new ContactsPageScreen(ContactsMainScreen.ContactMode.CHAT));
                ContactsPageScreen.Presenter presenter = contactsScope.getPresenter();
                // Sending number without MMS support: one recipient only. Picking a contact sets
                // targetNumber and loads that thread right away.
                if (!checkIfGroupAvailable()) {
                    presenter.observeSelectedNumber()
                            .filter(contact -> phoneHelper.isPhoneValid(contact.getNumber(), false))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycle.bindView((View) getView()))
                            .subscribe(contact -> {
                                targetNumber = contact.getNumber();
                                refresh();
                                getView().hideSearch();
                                getView().updateUI();
                            }, Timber::e);
                } else {
                    // MMS-enabled sending number: selections build up a group as contact bubbles.
                    // The group starts only when startGroupChat is called.
                    getView().getEditText().setHint(getResources().getString(R.string.start_group_hint));
                    presenter.observeSelectedNumber()
                            .filter(contact -> phoneHelper.isPhoneValid(contact.getNumber(), false))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycle.bindView((View) getView()))
                            .subscribe(contact -> {
                                getView().updateSearchText("");
                                // The check runs before the add, so the list never holds more than
                                // nine contacts. For example, with nine present a tenth pick shows
                                // the limit popup and the list stays at nine.
                                if (phoneContactList.size() >= 9) {
                                    trackEvent.invoke(EventType.GROUP_MORE_THAN_10);
                                    invalidPopupPresenter.show(new Confirmation.Builder((View) getView())
                                            .setTitle(R.string.error_max_group_target_title)
                                            .setBody(getString(R.string.error_max_group_target_message))
                                            .setPositive(R.string.okay)
                                            .build());
                                    return;
                                }
                                // The duplicate test uses PhoneContact equality against the stored
                                // entries. The stored entry holds the formatted number and the
                                // looked-up contact name.
                                if (!phoneContactList.contains(contact)) {
                                    PhoneContact phoneContact = new PhoneContact(
                                            phoneHelper.formatNumber(contact.getNumber()),
                                            contactHelper.getContactName(contact.getNumber()));
                                    phoneContactList.add(phoneContact);
                                    getView().addContactBubble(phoneContact);
                                } else {
                                    invalidPopupPresenter.show(new Confirmation.Builder((View) getView())
                                            .setTitle(R.string.error_max_group_target_title)
                                            .setBody(getString(R.string.error_already_in_list_message))
                                            .setPositive(R.string.okay)
                                            .build());
                                }
                                getView().updateUI();
                            }, Timber::e);
                }
            } else {
                // Existing conversation: the contact picker is skipped and the MMS hint is shown
                // instead.
                getView().showMMSHint();
            }

            // On detach, audio playback state is cleared and the temp folder is deleted.
            // Re-encoded images and thumbnails for unsent attachments do not outlive the view.
            RxView.detaches((View) getView()).subscribe(aVoid -> {
                audioStateMediator.clearAll();
                try {
                    FileUtils.deleteDirectory(new File(application.getCacheDir().toString() + GH_TEMP_FOLDER));
                } catch (IOException e) {
                    Timber.e(e);
                }
            }, Timber::e);

            // Must run before attachFile and before any picker launch, so results reach the
            // callback. updateUI and refresh follow once the state above is set.
            registerActivityResult();
            getView().updateUI();
            attachFile();
            initPopUpPresenters();

            refresh();
        }

        @Override
        public void onExitScope() {
            // Cleared before the superclass handles scope exit, so pending repository callbacks
            // cannot touch a dropped view.
            compositeDisposable.clear();
            super.onExitScope();
        }

        /**
         * Creates the popup views and their presenters. The invalid-input popup ignores its
         * result, the always-denied permission popup opens this app's system settings on confirm,
         * and the free-trial popup opens the conversion web page.
         */
        private void initPopUpPresenters() {
            confirmer = new SimpleConfirmerPopup((View) getView());
            invalidPopupPresenter = new SimplePopupPresenter(b -> {
            });
            invalidPopupPresenter.takeView(confirmer);
            permissionPopup = new SimpleConfirmerPopup(activity);
            permissionAlwaysDenied = new SimplePopupPresenter(visible -> {
                if (visible && activity != null) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:com.prinelin.dialer"));
                    activityResult.startActivity(intent);
                }
            });
            permissionAlwaysDenied.takeView(permissionPopup);

            freeTrialOverLimitErrorPopup = new SimpleConfirmerPopup(activity);
            freeTrialOverLimitErrorPopupPresenter = new SimplePopupPresenter(visible -> {
                if (visible && activity != null) {
                    // Builds the free-trial conversion URL with referrer parameters. A null URL
                    // means nothing is opened.
                    Uri webPageUri = UserDataHelperKt
                            .makeFreeTrialConversionURL(userDataHelper, "referrer", "app-android-text-limit");
                    if (webPageUri == null) return;
                    WebPageScreen path = new WebPageScreen(getResources().getString(R.string.user_update_payment), webPageUri.toString());
                    path.setIsDoneBtnShown(true);

                    // Navigation goes through the Flow of the first child in the chat view's
                    // parent container. If that child is missing, nothing happens.
                    ViewGroup parent = (ViewGroup) (getView().getParent());
                    View view = parent.getChildAt(0);
                    if (view != null)
                        Flow.get(view).set(path);
                }
            });
            freeTrialOverLimitErrorPopupPresenter.takeView(freeTrialOverLimitErrorPopup);
            // Only the view is created here. Its presenter is built later by
            // initTFNotVerifiedErrorPopupPresenter, which is why dropView null-checks it.
            tfNotVerifiedErrorPopup = new SimpleConfirmerPopup(activity);
        }

        /**
         * Sets up the popup for an unverified toll-free sending number. Confirming opens a web
         * page with the given URL, or a built-in help URL when the argument is null.
         */
        public void initTFNotVerifiedErrorPopupPresenter(String howItWorksUrl) {
            tfNotVerifiedErrorPopupPresenter = new SimplePopupPresenter(visible -> {
                if (visible && activity != null) {
                    Uri webPageUri = Uri.parse(howItWorksUrl == null ? "https://support.example/help/how-do-i-verify-my-toll-free-number-for-messaging" : howItWorksUrl);
                    if (webPageUri == null) return;
                    WebPageScreen path = new WebPageScreen(getResources().getString(R.string.tf_not_verified_learn_more), webPageUri.toString());
                    path.setIsDoneBtnShown(true);

                    // Uses the same navigation route as the free-trial popup: the Flow of the
                    // first child of the view's parent.
                    ViewGroup parent = (ViewGroup) (getView().getParent());
                    View view = parent.getChildAt(0);
                    if (view != null)
                        Flow.get(view).set(path);
                }
            });
            tfNotVerifiedErrorPopupPresenter.takeView(tfNotVerifiedErrorPopup);
        }

        /**
         * Sends a file passed to the constructor down the right path. Photo extensions are decoded
         * and re-encoded, and everything else goes through the size and video-duration checks.
         */
        private void attachFile() {
            if (attachFilePath == null) {
                return;
            }
            String extension = FilenameUtils.getExtension(attachFilePath);

            if (ChatItem.SUPPORTED_PHOTO_EXTENSIONS.contains(extension)) {
                attachPhotoByURI(attachFilePath);
            } else {
                checkAndAttachMedia(attachFilePath);
            }
            // Cleared so a second onLoad on the same path does not attach the file again.
            attachFilePath = null;
        }

        /**
         * Group mode is offered only when MMS is enabled on the resolved sending number.
         */
        private boolean checkIfGroupAvailable() {
            return userDataHelper.checkAccessPointMMSEnable(getFromNumber());
        }

        /**
         * Turns the picked contacts into a group target. It runs only with at least one contact,
         * no target yet, and not already started. groupChat becomes true only for two or more
         * contacts, so a single pick is handled as a one-to-one chat with a "+1" number.
         */
        public void startGroupChat() {
            if (phoneContactList.isEmpty() || targetNumber != null || groupChatStarted) return;
            groupChat = phoneContactList.size() > 1;
            groupChatStarted = true;
            // Build comes first and then sort. Sorting gives the same target string for the same
            // set of numbers in any pick order.
            prepareTargetNumbers();
            sortTargetNumbers();
            HashMap<String, Object> attrs = new HashMap<String, Object>();
            // The participant count is sent as a string attribute.
            attrs.put("Target Number", String.valueOf(phoneContactList.size()));
            trackEventData.invoke(EventType.GROUP_PARTICIPANTS, attrs);
            getView().getEditText().setHint(getResources().getString(R.string.type_message_hint));
            refresh();
            getView().hideSearch();
            getView().updateUI();
            getView().hideToGroupContacts();
            // After the search UI closes, send is enabled if text was already typed or media is
            // already attached.
            getView().setSendEnabled(
                    hasAttachedMediaData() || (!TextUtils.isEmpty((getView().getEditText().getText().toString()))));
        }

        /**
         * Precondition: targetNumber is empty and the list is non-empty, which startGroupChat
         * guarantees. Each number has whitespace removed, is formatted for the API, and gets "+1"
         * in front and a comma after. For two contacts A and B this gives "+1A,+1B," and the last
         * comma is stripped.
         */
        private void prepareTargetNumbers() {
            for (PhoneContact contact : phoneContactList) {
                String number = phoneHelper.formatPhoneNumberForApi(contact.getNumber().replaceAll("\\s+", "")) + ",";
                if (TextUtils.isEmpty(targetNumber)) {
                    targetNumber = "+1" + number;
                } else {
                    targetNumber += "+1" + number;
                }
            }
            // Drops the trailing comma left by the loop. This throws if the list was empty, since
            // targetNumber would still be null.
            targetNumber = targetNumber.substring(0, targetNumber.length() - 1);
        }

        /**
         * Removes a picked contact from the list and the bubble row. groupChat is reset only when
         * no contacts remain, and targetNumber is left unchanged.
         */
        public void removeContact(PhoneContact contact) {
            phoneContactList.remove(contact);
            getView().removeContactBubble(contact);
            getView().updateUI();
            if (phoneContactList.isEmpty()) {
                groupChat = false;
            }
        }

        /**
         * Sorts the comma-separated numbers as strings and rebuilds the list. A number is skipped
         * when its text already appears anywhere in the string built so far. For example,
         * "+1B,+1A,+1B" becomes "+1A,+1B".
         */
        private void sortTargetNumbers() {
            StringBuilder ret = new StringBuilder();
            String[] numbers = targetNumber.split(",");
            Arrays.sort(numbers);
            for (String n : numbers) {
                if (ret.indexOf(n) == -1) {
                    ret.append(n);
                    ret.append(",");
                }
            }
            // Removes the trailing comma. At least one number is always appended, so the builder
            // is never empty here.
            ret.deleteCharAt(ret.length() - 1);
            targetNumber = ret.toString();
        }

        /**
         * Builds an outgoing message, shows it as Pending at once, then updates it to Delivered or
         * Failed from the repository's send result. The analytics event is chosen by whether any
         * messages were shown before this send.
         */
        public void sendMessage(String messageBody) {
            String targetNumberMessageData;

            if (messages.isEmpty()) {
                HashMap<String, Object> attrs = new HashMap<String, Object>();
                attrs.put("text_length", messageBody.length());
                trackEventData.invoke(EventType.MESSAGES_NEW_SEND, attrs);
            } else {
                HashMap<String, Object> attrs = new HashMap<String, Object>();
                attrs.put("text_length", messageBody.length());
                trackEventData.invoke(EventType.MESSAGES_REPLY, attrs);
            }

            HashMap<String, Object> attrs = new HashMap<String, Object>();
            attrs.put("text_length", messageBody.length());
            trackEventData.invoke(EventType.MESSAGES_REPLY, attrs);

            // Group targets are sent as the comma-joined list. Single targets go through
            // cleanNumber first.
            if (isGroupChat()) {
                targetNumberMessageData = targetNumber;
            } else {
                targetNumberMessageData = phoneHelper.cleanNumber(targetNumber);
            }

            newMessage = new MessageData(targetNumberMessageData,
                    getFromNumber(), messageBody)
                    .setDirection(true)
                    .setState(MessageData.State.Pending);
            APIUserDetails userDetails = userDataHelper.getUserDetails();
            // The sender name is attached only when user details are available. Otherwise userName
            // keeps whatever MessageData sets by default.
            if (userDetails != null) {
                newMessage.userName = Arrays.asList(userDetails.FirstName, userDetails.LastName);
            }

            // A copy is passed so that clearing the pending list does not empty the message's
            // media. The view's attachment row is cleared at the same time.
            if (!attachMediaDataList.isEmpty()) {
                ArrayList<MediaData> copyList = new ArrayList<>(attachMediaDataList);
                newMessage.setMediaData(copyList);
                attachMediaDataList.clear();
                getView().removeAllMedia();
            }

            // Appended locally so the message shows before the conversation stream or the list
            // request returns.
            messages.add(newMessage);

            updateNewMessageState(MessageData.State.Pending);

            compositeDisposable.add(textingRepository.sendMessage(newMessage)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        HashMap<String, Object> properties = new HashMap<String, Object>();
                        properties.put("status", "True");
                        Pendo.track("gh_sent_text", properties);
                        Timber.e("Chat sendMessage: success");
                        updateNewMessageState(MessageData.State.Delivered);
                    }, throwable -> {
                        HashMap<String, Object> properties = new HashMap<String, Object>();
                        properties.put("status", "False");
                        Pendo.track("gh_sent_text", properties);
                        Timber.e("Chat sendMessage: unsuccessful");
                        ChatScreenPresenterKt.handleGeneralTextError(this, throwable);
                        updateNewMessageState(MessageData.State.Failed);
                    }));

            // Cancels the most recent message-list request sent through this pipe.
            // updateNewMessageState has already sent a new one.
            messageListPipe.cancelLatest();
            trackEvent.invoke(EventType.OUTBOUND_TEXT);
        }

        /**
         * viewPosition must match the index in attachMediaDataList, so the view must list
         * attachments in the order they were added. Once the list is empty, the attachment row is
         * cleared from the view.
         */
        public void removeAttachedMedia(int viewPosition) {
            attachMediaDataList.remove(viewPosition);
            Timber.d("NEW ARR: %s", attachMediaDataList.toString());
            if (attachMediaDataList.size() == 0) {
                getView().removeAllMedia();
            }
        }

        /**
         * Sets the given state on every entry whose uuid matches newMessage, redraws, and asks the
         * server for a fresh list. If messages has been replaced by a list without that uuid, only
         * the redraw and fetch happen.
         */
        public void updateNewMessageState(MessageData.State state) {
            for (MessageData data : messages) {
                if (data.uuid.equals(this.newMessage.uuid))
                    data.state = state;
            }
            setMessages(messages);
            refreshAfterMessageSent();
        }

        public boolean hasFromNumber() {
            return this.hasFromNumber;
        }

        /**
         * Does not store the fallback. Callers that need fromNumber set must assign it themselves,
         * as onLoad and refresh do.
         */
        public String getFromNumber() {
            if (fromNumber != null) return fromNumber;
            return AppSettings.getCurrentSMSNumber(application);
        }

        public boolean isGroupChat() {
            // Either flag is enough. A target such as "+1A,+1B" counts as a group even when
            // groupChat is false.
            return groupChat || (!TextUtils.isEmpty(targetNumber) && targetNumber.contains(","));
        }

        public void loadMore() {
            // Uses the uuid of the first, oldest shown message as the paging anchor. With no
            // messages it sends a null anchor, the same request refresh sends.
            String lastMessageUUID = messages.size() == 0 ? null : messages.get(0).uuid;
            messageListPipe.send(new GetMessageListAction(lastMessageUUID, targetNumber, ChatScreen.this.fromNumber));
        }

        /**
         * Does nothing until a target exists. It fills fromNumber if needed, subscribes to the
         * stored conversation once, and always sends a fresh server list request.
         */
        public void refresh() {
            if (TextUtils.isEmpty(ChatScreen.this.targetNumber)) {
                return;
            }

            if (TextUtils.isEmpty(ChatScreen.this.fromNumber)) {
                Timber.i("Chat Screen, From Number is Null, using from the settings");
                ChatScreen.this.fromNumber = getFromNumber();
            }

            if (messageDisposable == null || messageDisposable.isDisposed()) {
                // The target is converted with getE164Number before querying storage. Each
                // emission replaces the shown list, stops the progress indicators, and shows the
                // empty view when the list is empty.
                messageDisposable = textingRepository.observeConversationMessages(ChatScreen.this.fromNumber,
                        MessagesUtil.getE164Number(ChatScreen.this.targetNumber))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(messages -> {
                            ChatView view = getView();
                            if (view == null) {
                                return;
                            }
                            view.setRefreshing(false);
                            hideHorizontalProgress();
                            setMessages(messages);

                            if (messages.isEmpty()) {
                                view.enableEmptyView();
                            } else {
                                // Only the newest message's read flag is checked. If it is unread,
                                // the conversation is marked read through it.
                                MessageData lastMessage = messages.get(messages.size() - 1);
                                if (!lastMessage.read) {
                                    compositeDisposable.add(textingRepository.setConversationRead(lastMessage, true)
                                            .subscribe(() -> {
                                            }, Timber::e));
                                }
                            }
                        }, Timber::e);
            }
            messageListPipe.send(new GetMessageListAction(null, ChatScreen.this.targetNumber, ChatScreen.this.fromNumber));
        }

        /**
         * Same as refresh but without touching the conversation subscription. It only asks the
         * server for the latest list after a send state change.
         */
        private void refreshAfterMessageSent() {
            if (TextUtils.isEmpty(ChatScreen.this.targetNumber)) {
                return;
            }

            if (TextUtils.isEmpty(ChatScreen.this.fromNumber)) {
                Timber.i("Chat Screen, From Number is Null, using from the settings");
                ChatScreen.this.fromNumber = getFromNumber();
            }

            messageListPipe.send(new GetMessageListAction(null, ChatScreen.this.targetNumber, ChatScreen.this.fromNumber));
        }

        /**
         * Returns null unless onLoad created the contacts scope, which happens only for a new
         * chat.
         */
        public ContactsPageView getContactsView(ViewGroup viewGroup) {
            if (contactsScope == null) {
                return null;
            }
            return contactsScope.inflateView(viewGroup);
        }

        public void makeCall() {
            trackEvent.invoke(EventType.MESSAGES_QUICK_CALL);
            // The call starts only after the contact name or formatted number resolves. The
            // observable is bound to the view, so a call is not placed after detach.
            observeUserName().subscribe(userName -> {
                        makeCallHelper.makeCall(targetNumber, fromNumber, userName);
                    }
                    , Timber::e);
        }

        /**
         * Title source for the header: joined contact names for groups, one name or number
         * otherwise.
         */
        public Observable<String> observeName() {
            if (isGroupChat()) {
                return observeUserNames();
            } else {
                return observeUserName();
            }
        }

        /**
         * Falls back to the formatted target number when no contact name exists. Results are
         * delivered on the main thread and stop when the view detaches.
         */
        public Observable<String> observeUserName() {
            return contactHelper.observeGHContactName(targetNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(name -> (TextUtils.isEmpty(name)) ? phoneHelper.formatNumber(targetNumber) : name)
                    .compose(RxLifecycle.bindView((View) getView()));
        }

        /**
         * Requests contact permission, then zips the looked-up names with the display form of the
         * group numbers. The fallback order is names, then display numbers, then the raw target
         * string.
         */
        public Observable<String> observeUserNames() {
            return contactHelper.observeGHContactNames(targetNumber,
                    rxPermissions.request(Manifest.permission.READ_CONTACTS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .zipWith(Observable.just(phoneHelper.getDisplayGroupNumbers(targetNumber)), (s, s2) -> {
                        if (TextUtils.isEmpty(s)) {
                            return TextUtils.isEmpty(s2) ? targetNumber : s2;
                        }
                        return s;
                    })
                    .compose(RxLifecycle.bindView((View) getView()));
        }

        /**
         * New chat means no valid target and not a group. For example, a null target with
         * groupChat false is new, but any comma in the target makes it a group.
         */
        public boolean isNewChat() {
            return !isTargetNumberValid() && !isGroupChat();
        }

        /**
         * Empty gives false. Otherwise every comma-separated part must fully match Android's PHONE
         * pattern, and the loop stops at the first part that fails.
         */
        private boolean isTargetNumberValid() {
            if (TextUtils.isEmpty(targetNumber)) return false;
            String[] numbers = targetNumber.split(",");
            boolean valid = true;
            for (String number : numbers) {
                if (!Patterns.PHONE.matcher(number).matches()) {
                    valid = false;
                    break;
                }
            }
            return valid;
        }

        public void copy(MessageData messageData) {
            ClipData clip = ClipData.newPlainText(getContext().getString(R.string.copy), messageData.body);
            // The label shown with the clip is the copy string. Only the message body text is
            // copied.
            clipboard.setPrimaryClip(clip);
            toastHelper.showStatusToast(0, R.string.copy_to_clipboard);
        }

        /**
         * Only failure is reported here. A success shows up when the conversation stream emits the
         * updated list.
         */
        public void deleteMessages(List<MessageData> messages) {
            compositeDisposable.add(textingRepository.deleteMessages(messages)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, ex -> {
                        toastHelper.showStatusToast(R.string.error, R.string.error_delete_messages);
                    }));
        }

        /**
         * Leaves the screen once the conversation is deleted. On failure it hides the progress bar
         * and shows an error toast.
         */
        public void deleteConversation(MessageData message) {
            compositeDisposable.add(textingRepository.deleteConversation(message.uuid)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(notUsed -> {
                        Flow.get(getContext()).goBack();
                    }, ex -> {
                        hideHorizontalProgress();
                        toastHelper.showStatusToast(R.string.error, R.string.error_delete_conversation);
                    }));
        }

        /**
         * Stores and shows the new list while the audio mediator keeps its state. After a single
         * 50 ms tick bound to the view, saving is turned off and all audio state is cleared.
         */
        public void setMessages(List<MessageData> messages) {
            this.messages = messages;
            audioStateMediator.setSaveState(true);
            getView().setMessages(messages);
            RxTimer.delay(((View) getView()), 50L, TimeUnit.MILLISECONDS).take(1)
                    .subscribe(tick -> {
                        audioStateMediator.setSaveState(false);
                        audioStateMediator.clearAll();
                    }, Timber::e);
        }



        @Override
        public boolean onBackPressed() {
            // An open bottom bar takes the first back press and keeps the screen.
            if (getView().isBottomBarShown()) {
                getView().hideBottom();
                return true;
            }
            // Leaving stops the conversation subscription. This happens even when a running
            // compression then consumes the back press, and a later refresh subscribes again.
            if (messageDisposable != null && !messageDisposable.isDisposed()) {
                messageDisposable.dispose();
            }
            // A running video compression is cancelled and the press is consumed. Otherwise false
            // lets back navigation continue.
            if (subscription != null && !subscription.isUnsubscribed()) {
                hideCircleProgress();
                subscription.unsubscribe();
                return true;
            }
            return false;
        }

        public List<APIAccessPoint> getUseSmsAccessPoints() {
            return userDataHelper.getUseMessageAccessPoints();
        }

        public String getCurrentSMSNumber() {
            return AppSettings.getCurrentSMSNumber(getContext());
        }

        /**
         * Switches the sending number and saves it as the current one. The stream is disposed so
         * that refresh subscribes again with the new number, and the list is cleared first so the
         * old thread does not show in between.
         */
        public void saveCurrentSMSNumber(String number) {
            AppSettings.saveCurrentSMSNumber(getContext(), number);
            fromNumber = number;
            messages.clear();
            setMessages(messages);
            if (messageDisposable != null) {
                messageDisposable.dispose();
            }
            refresh();
            getView().scrollToBottom();
        }

        public void attachPhoto() {
            // The permission observable only emits when access is granted, so the picker never
            // opens after a denial.
            requestAndCheckPermission().subscribe(aBoolean -> {
                Intent intent = new Intent();
                intent.setType(ANY_TYPE_ANY_EXTENSION);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                // Multiple selection is allowed, and the REQUEST_PICK_IMAGE branch of the result
                // handler walks every ClipData item.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activityResult.startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_photo)), REQUEST_PICK_IMAGE);
            }, Timber::e);
        }

        /**
         * Creates an empty MediaStore image entry so the camera app writes into a known Uri. The
         * entry is read back when REQUEST_PHOTO_CAPTURE returns.
         */
        public void takePicture() {
            requestAndCheckPermission()
                    .subscribe(approved -> {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "tempimage");
                        capturedImageURI = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageURI);
                        try {
                            activityResult.startActivityForResult(takePictureIntent, REQUEST_PHOTO_CAPTURE);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getContext(), "No camera app found on device", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Timber.d(throwable, "requestAndCheckPermission"));
        }

        /**
         * Video picking reuses REQUEST_PICK_DOCUMENT. The result goes through the document branch,
         * which takes only the first selected item even though multiple selection is allowed.
         */
        public void attachVideo() {
            requestAndCheckPermission().subscribe(aBoolean -> {
                Intent intent = new Intent();
                intent.setType(ANY_TYPE_ANY_EXTENSION);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*"});
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activityResult.startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_document)), REQUEST_PICK_DOCUMENT);
            }, Timber::e);
        }

        /**
         * Requests media or storage access plus camera, with different permission sets before and
         * after API 33. On denial it shows a rationale toast or a popup leading to app settings.
         * The trailing filter passes only grants, so subscribers run just when access is given.
         */
        private Observable<Boolean> requestAndCheckPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return rxPermissions.request(Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA)
                        .compose(RxLifecycle.bindView(((View) getView())))
                        .doOnNext(isGranted -> {
                            if (!isGranted) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    toastHelper.showStatusToast(0, R.string.should_have_read_permission);
                                } else {
                                    permissionPopup.show(new Confirmation.Builder(activity)
                                                    .setTitle(R.string.permission_denied_title)
                                                    .setBody(R.string.permission_pick_photo_always_denied_message)
                                                    .setPositive(R.string.title_settings)
                                                    .setNegative(R.string.cancel)
                                                    .build(),
                                            false,
                                            permissionAlwaysDenied);
                                }
                            }
                        })
                        .filter(isGranted -> isGranted);
            } else {
                return rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .compose(RxLifecycle.bindView(((View) getView())))
                        .doOnNext(isGranted -> {
                            if (!isGranted) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    toastHelper.showStatusToast(0, R.string.should_have_read_permission);
                                } else {
                                    permissionPopup.show(new Confirmation.Builder(activity)
                                                    .setTitle(R.string.permission_denied_title)
                                                    .setBody(R.string.permission_pick_photo_always_denied_message)
                                                    .setPositive(R.string.title_settings)
                                                    .setNegative(R.string.cancel)
                                                    .build(),
                                            false,
                                            permissionAlwaysDenied);
                                }
                            }
                        })
                        .filter(isGranted -> isGranted);
            }
        }

        /**
         * Handles picker and camera results for this scope. Results that are not RESULT_OK are
         * ignored, and each request code is routed to its attach path.
         */
        private void registerActivityResult() {
            activityResult.register(MortarScope.getScope(getContext()), (requestCode, resultCode, data) -> {
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }
                if (requestCode == REQUEST_PICK_IMAGE) {
                    if (data != null) {
                        // Multi-select results arrive as ClipData, and each item is resolved to a
                        // file path and attached. A single pick arrives through getData instead.
                        if (data.getClipData() != null) {
                            int itemCount = data.getClipData().getItemCount();
                            for (int i = 0; i < itemCount; i++) {
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                String imageFilePath = FileUtil.getPath(getContext(), uri);
                                attachPhotoByURI(imageFilePath);
                            }
                        } else if (data.getData() != null) {
                            String imageFilePath = FileUtil.getPath(getContext(), data.getData());
                            attachPhotoByURI(imageFilePath);
                        }
                    }
                } else if (requestCode == REQUEST_PHOTO_CAPTURE) {
                    // The camera result intent is not used. The photo is read from the Uri created
                    // in takePicture.
                    if (capturedImageURI == null) {
                        return;
                    }
                    String imageFilePath = FileUtil.getPath(getContext(), capturedImageURI);
                    attachPhotoByURI(imageFilePath);
                } else if (requestCode == REQUEST_PICK_DOCUMENT) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // Single results come through getData. Otherwise the first ClipData item
                        // is used.
                        if (uri == null && data.getClipData().getItemCount() > 0) {
                            uri = data.getClipData().getItemAt(0).getUri();
                        }
                        final String path = FileUtil.getPath(getContext(), uri);

                        // Only files whose extension is in the outbound list are attached. An
                        // empty path or another extension shows the unsupported-type toast.
                        if (!TextUtils.isEmpty(path) && ChatItem.OUTBOUND_SUPPORTED_EXTENSIONS.contains(FilenameUtils.getExtension(path))) {
                            checkAndAttachMedia(path);
                        } else {
                            toastHelper.showStatusToast(0, R.string.file_type_not_supported);
                        }
                    }
                }
            });
        }

        /**
         * Files under the size limit are attached as-is. Larger videos are checked for length and
         * then compressed, and any other large file is refused. For example, a 5 MB, 45 s video is
         * compressed, while a 90 s video shows the length error.
         */
        private void checkAndAttachMedia(String path) {
            if (isFileSizeAcceptable(new File(path))) {
                attachMediaByURI(path);
            } else {
                if (ChatItem.SUPPORTED_VIDEO_EXTENSIONS.contains(FilenameUtils.getExtension(path))) {
                    // If MediaPlayer cannot open the file, its duration is unknown, so it is
                    // refused with the size error.
                    MediaPlayer mp = MediaPlayer.create(getContext(), Uri.parse(path));
                    if (mp == null) {
                        toastHelper.showStatusToast(0, R.string.file_size_error);
                        return;
                    }
                    int duration = mp.getDuration();
                    mp.release();
                    // toSeconds truncates. A video of 60,999 ms counts as 60 s and is accepted.
                    if (TimeUnit.MILLISECONDS.toSeconds(duration) > MAX_VIDEO_DURATION_SECONDS) {
                        toastHelper.showStatusToast(0, R.string.video_length_error);
                    } else {
                        showCircleProgress();
                        // Compression runs on the computation scheduler and delivers on the main
                        // thread. The compressed path goes back through attachMediaByURI, which
                        // checks the size again. The subscription is kept so onBackPressed can
                        // cancel it.
                        subscription = RxBridgeKt.toRxJava1(getCompressedVideo.invoke(new File(path), MessageDataService.getGrasshopperDirectory(activity)))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(RxLifecycle.bindView((View) getView()))
                                .subscribe(this::attachMediaByURI, throwable -> {
                                    Timber.d(throwable, "ChatScreen::Failed to compress video");
                                    toastHelper.showStatusToast(0, R.string.failed_to_compress);
                                    hideCircleProgress();
                                }, () -> hideCircleProgress());
                    }
                } else {
                    toastHelper.showStatusToast(0, R.string.file_size_error);
                }
            }
        }

        /**
         * Attaches an image by path. GIFs are kept as-is so animation survives. Other images are
         * decoded, scaled and rotated, then written as a JPEG at quality 90 into the temp folder
         * before the size check.
         */
        private void attachPhotoByURI(String path) {
            if (TextUtils.isEmpty(path) || !ChatItem.OUTBOUND_SUPPORTED_EXTENSIONS.contains(FilenameUtils.getExtension(path))) {
                toastHelper.showStatusToast(0, R.string.file_type_not_supported);
                return;
            }

            if (FilenameUtils.getExtension(path).equals("gif")) {
                attachMediaDataList.add(MediaData.create(path, MediaData.MediaType.GIF));
                // Send is enabled only when targetNumber is valid, so attaching during group
                // selection before the group starts keeps it disabled.
                getView().setSendEnabled(isTargetNumberValid());
                // The preview is added after a 100 ms delay bound to the view, so it is skipped if
                // the view detaches first.
                RxTimer.delay(100, TimeUnit.MILLISECONDS).compose(RxLifecycle.bindView(((View) getView())))
                        .subscribe(tick -> getView().addAttachImage(new File(path)), Timber::e);
                return;
            }

            try {

                Bitmap bitmap = prepareBitmap(path);

                // Files BitmapFactory cannot decode are dropped silently, with no toast.
                if (bitmap == null) {
                    return;
                }

                File dir = new File(application.getCacheDir().toString() + GH_TEMP_FOLDER);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(application.getCacheDir().toString() + GH_TEMP_FOLDER, System.currentTimeMillis() + "temp" + ".jpeg");
                OutputStream fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
                fOut.close();
                // The limit is checked on the re-encoded JPEG, not the original. A large photo can
                // pass once it has been downsampled and compressed.
                if (isFileSizeAcceptable(file)) {
                    attachMediaDataList.add(MediaData.create(file.getAbsolutePath(), MediaData.MediaType.IMAGE));
                    getView().setSendEnabled(isTargetNumberValid());
                    RxTimer.delay(100, TimeUnit.MILLISECONDS).compose(RxLifecycle.bindView(((View) getView())))
                            .subscribe(tick -> getView().addAttachImage(file), Timber::e);
                } else {
                    toastHelper.showStatusToast(0, R.string.file_size_error);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Decodes at full or half resolution, then shrinks to 70% when either side exceeds 1200
         * px, and applies the file's orientation. For example, a 2,000,000-byte 4000x3000 photo
         * gets inSampleSize 2 (2000x1500) and is then scaled to 1400x1050.
         */
        private Bitmap prepareBitmap(String path) throws IOException {
            File file = new File(path);
            double ratio = 1;
            int divider = (int) Math.pow(ratio, 2);
            // Files above the size limit are decoded at half resolution
            if (file.length() / divider > MAX_FILE_LENGTH) {
                ratio = ratio + 1;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int) ratio;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            if (bitmap == null) {
                return null;
            }

            Matrix matrix = new Matrix();
            // Scale and rotation go into one matrix, so createBitmap makes only one new bitmap.
            if (bitmap.getHeight() > 1200 || bitmap.getWidth() > 1200) {
                matrix.postScale(0.7f, 0.7f);
            }
            matrix.postRotate(FileUtil.getOrientation(path));
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance when no change is needed. The source is
            // recycled only when a new bitmap was made.
            if (rotatedBitmap != bitmap) {
                bitmap.recycle();
            }
            return rotatedBitmap;
        }

        /**
         * Attaches a video, audio or other file by path. The view null check covers compression
         * that finishes after detach, and size is checked again because compressed output goes
         * through here. The type and placeholder icon are chosen by extension, and DOC is the
         * default.
         */
        private void attachMediaByURI(String mediaInPath) {
            if (getView() == null) {
                return;
            }

            if (TextUtils.isEmpty(mediaInPath)) {
                toastHelper.showStatusToast(0, R.string.file_type_not_supported);
                return;
            }
            if (!isFileSizeAcceptable(new File(mediaInPath))) {
                toastHelper.showStatusToast(0, R.string.file_size_error);
                return;
            }

            MediaData.MediaType type = MediaData.MediaType.DOC;

            int placeholderResource = R.drawable.ic_attach_doc;

            if (ChatItem.SUPPORTED_VIDEO_EXTENSIONS.contains(FilenameUtils.getExtension(mediaInPath))) {
                type = MediaData.MediaType.VIDEO;
                placeholderResource = R.drawable.ic_attach_video;
                // For videos, a frame is taken as the preview image and saved into the temp
                // folder.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(mediaInPath);
                Bitmap bitmap = retriever.getFrameAtTime();
                File tempFile = bitmapToFile(application.getCacheDir().toString() + GH_TEMP_FOLDER, bitmap);
                RxTimer.delay(100, TimeUnit.MILLISECONDS).compose(RxLifecycle.bindView(((View) getView())))
                        .subscribe(tick -> getView().addAttachImage(tempFile), Timber::e);
            } else if (ChatItem.SUPPORTED_AUDIO_EXTENSIONS.contains(FilenameUtils.getExtension(mediaInPath))) {
                type = MediaData.MediaType.AUDIO;
                placeholderResource = R.drawable.icon_unknown_audio;
            }
            MediaData mediaData = MediaData.create(mediaInPath, type);
            attachMediaDataList.add(mediaData);
            getView().setAttachPlaceholder(placeholderResource);
            // Send enablement follows the same valid-target rule as photo attachments.
            getView().setSendEnabled(isTargetNumberValid());
        }

        private boolean isFileSizeAcceptable(File file) {
            // File.length() is 0 for a missing file, so a path that does not exist passes this
            // check.
            boolean acceptable = file.length() < MAX_FILE_LENGTH;
            if (!acceptable) {
                trackEvent.invoke(EventType.FILE_EXCEEDING_ONE_MB);
            }
            return acceptable;
        }

        /**
         * Opens a tapped attachment by type. Images and playable videos get in-app detail screens,
         * PDFs the in-app viewer, and other documents are downloaded. Audio in a supported format
         * is not handled here, while unsupported audio is handed to another app.
         */
        public void mediaItemClicked(MessageData messageData, MediaData mediaData) {
            hideKeyboard();
            if (mediaData.getType() == MediaData.MediaType.IMAGE) {
                Path path = new MessageImageDetailsScreen(messageData, mediaData);
                Flow.get((View) getView()).set(path);
            } else if (mediaData.getType() == MediaData.MediaType.VIDEO) {
                // A video counts as playable in-app when the thumbnail command returns a bitmap.
                // Otherwise it is opened in another app.
                canPlayWithVideoView(mediaData.url)
                        .subscribe(canPlay -> {
                            if (canPlay) {
                                Path path = new MessageVideoDetailsScreen(messageData, mediaData);
                                Flow.get((View) getView()).set(path);
                            } else {
                                openFile(mediaData);
                            }
                        }, Timber::e);
            } else if (mediaData.getType() == MediaData.MediaType.AUDIO) {
                if (!ChatItem.SUPPORTED_AUDIO_EXTENSIONS.contains(FilenameUtils.getExtension(mediaData.url))) {
                    openFile(mediaData);
                }
            } else {
                if (FilenameUtils.getExtension(mediaData.url).equals("pdf")) {
                    openPdfFile(mediaData);
                } else {
                    downloadFile(mediaData);
                }
            }
        }

        /**
         * Loads the attachment and copies it into the app-specific Downloads folder under its
         * original file name, replacing any file of that name, then reports the name in a toast.
         * Progress is shown from start to finish.
         */
        private void downloadFile(MediaData mediaData) {
            FinallyActionStateSubscriber<LoadMediaCommand> loadMediaCommandSubscriber = new FinallyActionStateSubscriber<>();
            loadMediaCommandSubscriber.onStart(command -> showHorizontalProgress());
            loadMediaCommandSubscriber.onFinish(this::hideHorizontalProgress);
            loadMediaCommandSubscriber
                    .onSuccess(command -> {
                        try {
                            trackEvent.invoke(EventType.MMS_ATTACHMENT_DOC_LOADED);
                            String fileName = FilenameUtils.getName(mediaData.url);
                            FileUtils.copyFile(command.getResult(), new File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
                            toastHelper.showStatusToast(null, getString(R.string.file_downloaded_message, fileName));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    });
            loadMediaCommandSubscriber
                    .onFail((command, e) -> {
                        trackEvent.invoke(EventType.CHAT_DOWNLOAD_FAIL);
                        toastHelper.showStatusToast(0, R.string.something_went_wrong);
                    });
            bind(loadMediaPipe.createObservable(new LoadMediaCommand(mediaData.url))).subscribe(loadMediaCommandSubscriber);
        }

        /**
         * Loads the attachment and offers it to other apps through a view intent with read
         * permission on a content Uri. When no app can handle it, it falls back to downloadFile.
         */
        private void openFile(MediaData mediaData) {
            FinallyActionStateSubscriber<LoadMediaCommand> loadMediaCommandSubscriber = new FinallyActionStateSubscriber<>();
            loadMediaCommandSubscriber.onStart(command -> showHorizontalProgress());
            loadMediaCommandSubscriber.onFinish(this::hideHorizontalProgress);
            loadMediaCommandSubscriber
                    .onSuccess(command -> {
                        Intent target = new Intent();
                        target.setAction(Intent.ACTION_VIEW);
                        target.setDataAndType(ActivityUtils.getUriFromFile(getContext(), command.getResult()), getTypeFromMediaData(mediaData));
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (target.resolveActivity(getContext().getPackageManager()) == null) {
                            downloadFile(mediaData);
                        } else {
                            activityResult.startActivity(target);
                        }
                    });
            loadMediaCommandSubscriber
                    .onFail((command, e) -> {
                        trackEvent.invoke(EventType.CHAT_OPEN_FILE_FAIL);
                        toastHelper.showStatusToast(0, R.string.something_went_wrong);
                    });
            bind(loadMediaPipe.createObservable(new LoadMediaCommand(mediaData.url))).subscribe(loadMediaCommandSubscriber);
        }

        /**
         * Loads the PDF and opens it in the in-app viewer. Failures are tracked and shown as a
         * generic error toast.
         */
        private void openPdfFile(MediaData mediaData) {
            FinallyActionStateSubscriber<LoadMediaCommand> loadMediaCommandSubscriber = new FinallyActionStateSubscriber<>();
            loadMediaCommandSubscriber.onStart(command -> showHorizontalProgress());
            loadMediaCommandSubscriber.onFinish(this::hideHorizontalProgress);
            loadMediaCommandSubscriber
                    .onSuccess(command -> {
                        Flow.get((View) getView()).set(new PDFViewerScreen(command.getResult()));
                    });
            loadMediaCommandSubscriber
                    .onFail((command, e) -> {
                        trackEvent.invoke(EventType.CHAT_OPEN_DPF_FAIL);
                        toastHelper.showStatusToast(0, R.string.something_went_wrong);
                    });
            bind(loadMediaPipe.createObservable(new LoadMediaCommand(mediaData.url))).subscribe(loadMediaCommandSubscriber);
        }

        private String getTypeFromMediaData(MediaData mediaData) {
            if (FilenameUtils.getExtension(mediaData.url).equals("pdf")) {
                return "application/pdf";
            } else {
                String type = mediaData.getType().getName();
                if (mediaData.getType() == MediaData.MediaType.DOC) {
                    type = "application";
                }
                return type + "/*";
            }
        }

        /**
         * Maps the thumbnail command's result to true when a bitmap was produced. The answer is
         * delivered on the main thread and stops if the view detaches.
         */
        private Observable<Boolean> canPlayWithVideoView(String path) {
            return loadVideoThumbnailPipe
                    .createObservableResult(new LoadVideoThumbnailCommand(path))
                    .map(Command::getResult)
                    .map(bitmap -> bitmap != null)
                    .compose(RxLifecycle.bindView(((View) getView())))
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public void dropView(ChatView view) {
            super.dropView(view);
            // Releases the popup views taken in initPopUpPresenters. The toll-free popup presenter
            // exists only if initTFNotVerifiedErrorPopupPresenter was called.
            makeCallHelper.dropView(this);
            invalidPopupPresenter.dropView(confirmer);
            freeTrialOverLimitErrorPopupPresenter.dropView(freeTrialOverLimitErrorPopup);
            if (tfNotVerifiedErrorPopupPresenter != null) {
                tfNotVerifiedErrorPopupPresenter.dropView(tfNotVerifiedErrorPopup);
            }
        }

        /**
         * When no contacts were picked on this screen, it builds the list from targetNumber's
         * comma-separated numbers with formatted numbers and contact names. Then it opens the
         * group detail screen for those contacts.
         */
        public void openDetails() {
            if (phoneContactList.isEmpty()) {
                String[] numbers = targetNumber.split(",");
                for (String number : numbers) {
                    phoneContactList.add(new PhoneContact(phoneHelper.formatNumber(number), contactHelper.getContactName(number)));
                }
            }
            hideKeyboard();
            Flow.get(((View) getView())).set(new GroupMessageDetailScreen(phoneContactList, fromNumber));
        }

        /**
         * True only when contacts were picked on this screen or openDetails has filled the list.
         */
        public boolean hasGroupNumbers() {
            return !phoneContactList.isEmpty();
        }

        /**
         * Asks about MMS on the resolved sending number, the same check that decides group mode in
         * onLoad.
         */
        public boolean isMMSEnable() {
            return userDataHelper.checkAccessPointMMSEnable(getFromNumber());
        }

        /**
         * Used with the typed text to decide whether send is enabled.
         */
        public boolean hasAttachedMediaData() {
            return attachMediaDataList.size() > 0;
        }
    }
}
