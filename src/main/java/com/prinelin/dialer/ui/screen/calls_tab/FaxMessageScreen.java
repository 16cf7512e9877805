/*
 * Shows one fax message: this navigation path holds an APIMessage, built either directly or from a
 * unified-conversation entry, and its inner Presenter drives the FaxMessageView. On load the
 * presenter wires its action pipes, asks for storage permission and then downloads the fax PDF,
 * and starts observing the caller's contact. The downloaded file backs the share and view actions.
 * User actions move the message between Inbox and Deleted through CoreService, open contact create
 * or edit screens, block the number or call back. onExitScope releases the disposables and the
 * forever-observer set up during load, and dropView detaches the call helper that onLoad attached.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.business.AppSettings;
import com.common.dacmobile.CoreService;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageTypeType;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.FaxMessageView;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.ToastHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * These annotations bind this path to the faxmessage_view layout and to Presenter as its
 * presenter.
 */
@Layout(R.layout.faxmessage_view)
@WithPresenter(FaxMessageScreen.Presenter.class)
public class FaxMessageScreen extends Path {

    /**
     * Every presenter method reads this object, and updateMessage changes its folder in place, so
     * later isDeleted calls see the move.
     */
    private APIMessage message;
    /**
     * Only the UnifiedConversationsData constructor sets this to true;
     * Presenter.getIsScreenOpenedFromUnifiedView exposes it.
     */
    private boolean isScreenOpenedFromUnifiedView = false;

    public FaxMessageScreen(APIMessage message) {
        this.message = message;
    }

    /**
     * Builds a fax APIMessage from a conversation entry: the MVPS number becomes the destination
     * and the other party's number becomes the caller id.
     */
    public FaxMessageScreen(UnifiedConversationsData message){
        APIMessage conversation = new APIMessage();
        // A missing message id leaves the id unset, but vpsId and extensionId are parsed
        // unconditionally, so they must be UUID strings or UUID.fromString throws and the screen
        // is not built.
        if (message.getMessageId() != null)
            conversation.setId(UUID.fromString(message.getMessageId()));
        conversation.setDestinationNumber(message.getMVPSNumber());
        conversation.setVpsId(UUID.fromString(message.getVpsId()));
        conversation.setExtensionId(UUID.fromString(message.getExtensionId()));
        conversation.setCallerId(message.getOtherNumber());
        conversation.setDateTimeReceived(message.getDateTime());
        conversation.setMessageType(APIMessageTypeType.Fax);
        this.message = conversation;
        isScreenOpenedFromUnifiedView = true;
    }
    /**
     * Non-static inner class, so its methods read the enclosing screen's message field directly.
     */
    public class Presenter extends ScreenPresenter<FaxMessageView> {
        /**
         * Replays the latest favorite flag of the matched contact; it only receives values when
         * the observer gets a non-null contact.
         */
        private BehaviorSubject<Boolean> isContactFavoriteSubject = BehaviorSubject.create();
        /**
         * Holds the folder-update subscriptions so onExitScope can dispose them together.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private Contact contact;
        private LiveData<Contact> contactLiveData;
        /**
         * Keeps contact current, including null when no contact matches, which sends addToContacts
         * and observeContactName down their no-contact paths.
         */
        private final Observer<Contact> contactObserver = mContact -> {
            this.contact = mContact;
            if (mContact != null) {
                isContactFavoriteSubject.onNext(mContact.getIsContactFavorite());
            }
        };
        /**
         * Null until a download succeeds; existsMediaFile also checks that the file is still on
         * disk.
         */
        private File messageFile;
        /**
         * Set to true at the start of every folder update; the success callback navigates back
         * only while it is true.
         */
        private boolean folderChanged;
        /**
         * Read once in onLoad and passed to getInboundNumber when resolving the caller name.
         */
        private boolean cnamEnabled;

        /**
         * FaxMessageScreen_Presenter_MembersInjector assigns these fields directly, so they cannot
         * be private.
         */
        @Inject
        public Application app;
        @Inject
        public ToastHelper toastHelper;
        @Inject
        public UserDataHelper userDataHelper;
        @Inject
        public PhoneHelper phoneHelper;
        @Inject
        public CNameLoader userNameLoader;
        @Inject
        public ApiCallHelper callApiHelper;
        @Inject
        public ContactHelper contactHelper;
        @Inject
        public RxPermissions rxPermissions;
        @Inject
        public MakeCallHelper makeCallHelper;
        @Inject
        public ActivityResultPresenter activityResult;
        @Inject
        public ActionPipe<LoadMediaCommand> downloadMessagePipe;
        @Inject
        public ActionPipe<GetEditContactUriCommand> editContactUriPipe;
        @Inject
        public ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe;
        @Inject
        public InboxRepository inboxRepository;
        @Inject
        public CoreService coreService;
        @Inject
        public ContactRepository contactRepository;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            makeCallHelper.onLoad(this);
            // The pipe callbacks are bound before download() sends its command, so the start,
            // success and finish events reach this presenter.
            bindPipe(downloadMessagePipe)
                    .onStart(command -> showHorizontalProgress())
                    .onSuccess(command -> {
                        // The file is stored first because enableShare depends on existsMediaFile,
                        // which reads this field.
                        messageFile = command.getResult();
                        getView().enableShare(existsMediaFile());
                        getView().showPDFView(messageFile);
                    })
                    .onFinish(this::hideProgress);

            // Only success is handled here: a block shows a toast, and no failure handler is
            // bound.
            bindPipe(saveBlockNumberActionPipe)
                    .onSuccess(action -> toastHelper.showStatusToast(getString(R.string.success),
                            getString(R.string.toast_added_block_number, phoneHelper.formatNumber(message.getDestinationNumber()))));
            download();

            // When the view detaches, the latest download command is cancelled so its result does
            // not arrive for a view that is gone.
            RxView.detaches(getView())
                    .subscribe(honeycombViewChangeEvent -> downloadMessagePipe.cancelLatest());

            // On success the edit intent is started for result under EDIT_CONTACT; the handler
            // registered below refreshes the name when that request returns.
            bindPipe(editContactUriPipe).onSuccess(command -> {
                Intent intent = contactHelper.getModifyContactIntent(command.getResult(),
                        command.getPhoneNumber());
                activityResult.startActivityForResult(intent, ContactHelper.EDIT_CONTACT);
            });

            // Share starts disabled and is re-enabled by the download success callback once the
            // file exists.
            getView().enableShare(false);
            cnamEnabled = AppSettings.loadCNAMEnabled(getContext());

            // The handler is registered on the current Mortar scope, and results with other
            // request codes are ignored.
            activityResult.register(MortarScope.getScope(getContext()), (requestCode, resultCode, data) -> {
                if (requestCode == ContactHelper.EDIT_CONTACT)
                    getView().fillContactName();
            });
            observeContact();
        }

        @Override
        public void onExitScope() {
            // Disposes pending folder updates so their callbacks cannot navigate or touch a view
            // that is gone.
            compositeDisposable.clear();
            // observeForever is not tied to a lifecycle, so without this removal the LiveData
            // would keep holding the observer, and through it this presenter.
            if (contactLiveData != null)
                contactLiveData.removeObserver(contactObserver);
            super.onExitScope();
        }

        /**
         * Sends a LoadMediaCommand for the message URL from InboxRepository for every permission
         * result, granted or not. The subscription ends with the view, and a permission error is
         * only logged.
         */
        private void download() {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(aBoolean -> {
                        downloadMessagePipe.send(new LoadMediaCommand(inboxRepository.getURLForMessage(message)));
                    }, throwable -> Timber.d(throwable, "download"));
        }

        /**
         * The local message is moved to the target folder before the server call and moved back
         * if the call fails. On success the screen navigates back.
         */
        private void updateMessage(final APIMessageFolderType updateToFolder) {
            folderChanged = true;
            final APIMessageFolderType previousFolder = message.getMessageFolder();
            message.setMessageFolder(updateToFolder);
            showHorizontalProgress();
            // Results are observed on the main thread because both callbacks touch the view or
            // Flow. For example, a move from Inbox to Deleted that fails restores Inbox, shows an
            // error toast and keeps the screen open.
            compositeDisposable.add(coreService.updateMessage(message, updateToFolder)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        hideHorizontalProgress();
                        if (!folderChanged) return;
                        Flow.get((View) getView()).goBack();
                    }, throwable -> {
                        hideHorizontalProgress();
                        message.setMessageFolder(previousFolder);
                        Timber.e(throwable, "updateMessage");
                        toastHelper.showStatusToast(R.string.error, R.string.something_went_wrong);
                    }));
        }

        public APIMessage getMessage() {
            return message;
        }

        /**
         * Shares the downloaded file through a chooser; if no file is on disk, it only shows a
         * toast, passing 0 as its first argument.
         */
        public void sharePDF() {
            if (existsMediaFile()) {
                Intent intent = ActivityUtils.getShareFileIntent(getContext(), messageFile);
                intent.setType("app/pdf");
                getContext().startActivity(Intent.createChooser(intent, "Share Fax"));
            } else
                toastHelper.showStatusToast(0, R.string.nothing_to_share);
        }

        /**
         * Opens the file through a chooser of viewers; it does nothing if the file is missing.
         */
        public void viewPDF() {
            if (existsMediaFile()) {
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setType("app/pdf");
                // setDataAndType replaces the type set two lines above, so the intent carries
                // application/pdf and a file URI built from the file's path.
                target.setDataAndType(Uri.parse("file:///" + messageFile), "application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(Intent.createChooser(target, "View Fax"));
            }
        }

        public boolean existsMediaFile() {
            return messageFile != null && messageFile.exists();
        }

        /**
         * Decides the direction of updateMessageType.
         */
        public boolean isDeleted() {
            return message.getMessageFolder() == APIMessageFolderType.Deleted;
        }

        public String getReceivedDate() {
            return DateUtils.getFormattedDate(getContext(), message.getDateTimeReceived());
        }

        /**
         * Toggles the folder: a deleted message goes back to Inbox, and a message in any other
         * folder moves to Deleted.
         */
        public void updateMessageType() {
            updateMessage(isDeleted() ? APIMessageFolderType.Inbox : APIMessageFolderType.Deleted);
        }

        /**
         * Looks up the contact by the raw caller id, and contactObserver receives updates until
         * onExitScope removes it.
         */
        private void observeContact() {
            contactLiveData = contactRepository.getContactByPhoneNumber(message.getCallerId());
            contactLiveData.observeForever(contactObserver);
        }

        /**
         * Emits a single name. zip pairs the helper's name for the inbound number with a one-shot
         * of the contact's full name as held at call time, and prefers the contact's name. For
         * example, if the contact has not been delivered yet, just(null) maps to null and the
         * helper's name is used.
         */
        public Observable<String> observeContactName() {
            String number = callApiHelper.getInboundNumber(getContext(), message, cnamEnabled);
            return Observable.zip(contactHelper.observeContactNameFromPhoneNumber(number),
                            Observable.just(contact).map(contact -> contact != null ? contact.getContactFullName() : null),
                            (mContactName, contactName) -> contactName != null ? contactName : mContactName)
                    .compose(RxLifecycle.bindView((View) getView()));
        }

        public String getFromNumber() {
            return phoneHelper.formatNumber(message.getCallerId());
        }

        /**
         * If a contact is already matched, it opens for editing; otherwise user settings choose
         * between GH and local storage.
         */
        public void addToContacts() {
            // The E.164 form is only used for the GH and local lookups below; a new Contact keeps
            // the raw caller id.
            String number = phoneHelper.getE164Number(message.getCallerId());
            if (contact != null) {
                Flow.get((View) getView()).set(new EditContactScreen(contact));
                return;
            }
            // The GH store applies only when GH contacts are both shown and set as the default
            // store; an existing GH contact is edited, otherwise a new one is created.
            if (userDataHelper.getShowContactsGH() && userDataHelper.getUserDetails().GHContactsStoreAsDefault) {
                Contact localContact = contactRepository.getGHContactByPhoneNumber(number);
                if (localContact == null) {
                    Contact mContact = new Contact(message.getCallerId());
                    Flow.get((View) getView()).set(new CreateNewContactScreen(mContact, ContactsMainScreen.ContactMode.GH));
                } else {
                    Flow.get((View) getView()).set(new EditContactScreen(localContact));
                }
            } else {
                // The local path needs both contact permissions, and the filter drops a denial, so
                // nothing happens in that case. A found local contact still opens
                // CreateNewContactScreen in LOCAL mode.
                rxPermissions.request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                        .filter(aBoolean -> aBoolean)
                        .compose(RxLifecycle.bindView((View) getView()))
                        .subscribe(aBoolean -> {
                            Contact localContact = contactRepository.getLocalContactFromPhoneNumber(number);
                            Contact mContact = localContact == null ? new Contact(message.getCallerId()) : localContact;
                            Flow.get((View) getView()).set(new CreateNewContactScreen(mContact, ContactsMainScreen.ContactMode.LOCAL));
                        });
            }
        }

        /**
         * Blocks the formatted caller number; the success toast is bound in onLoad.
         */
        public void requestBlockNumber() {
            saveBlockNumberActionPipe.send(new SaveBlockNumberAction(getFromNumber()));
        }

        /**
         * Dials the cleaned caller id, passing the number the fax was sent to as the destination.
         */
        public void callback() {
            String number = phoneHelper.cleanNumber(message.getCallerId());
            makeCallHelper.makeCall(number, message.getDestinationNumber());
        }

        public boolean getIsScreenOpenedFromUnifiedView() {
            return isScreenOpenedFromUnifiedView;
        }

        /**
         * Pairs with makeCallHelper.onLoad so the helper is detached from this presenter once the
         * view is dropped.
         */
        @Override
        public void dropView(FaxMessageView view) {
            super.dropView(view);
            makeCallHelper.dropView(this);
        }
    }

}
