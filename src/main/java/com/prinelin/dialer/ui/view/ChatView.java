/*
 * Runs a conversation screen: a time-sectioned message list, a compose footer with send and
 * attachment controls, a row of contact chips for picking recipients, and two bottom sheets, one
 * for attachments and one for copying or deleting a message. The presenter is taken from the
 * context at construction, widgets and listeners are wired in onFinishInflate, and the view
 * registers with the presenter only while attached to a window. The presenter drives the screen
 * through public methods such as updateUI, setMessages, addContactBubble and addAttachImage, and
 * user actions are forwarded back to it. A delete mode swaps the toolbar and hides the footer:
 * performDeleteAction enters it and goBackToTextView leaves it. Fields such as editItem,
 * selectedMessages and conversationItem carry the chosen messages from those steps to the
 * confirmation popups.
 */
package com.prinelin.dialer.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.common.message.MessageData;
import com.common.util.CameraUtilKt;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.EndListener;
import com.prinelin.dialer.ui.util.HintView;
import com.prinelin.dialer.ui.util.SectionHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.util.StateChanged;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter;
import com.prinelin.dialer.ui.util.recyclerview.SwipeInfoRecyclerView;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.ViewUtil;
import com.prinelin.domain.tracking.EventType;
import com.jakewharton.rxbinding.view.RxView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import rx.Subscription;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class ChatView extends ToolbarView implements ChatAttachedPhotoViewAdapterInterface {

    /**
     * Milliseconds used by both the sheet slide and the background fade, so the two animations in
     * each AnimatorSet end together.
     */
    private static final long ANIMATION_DURATION = 150;

    @BindView(R.id.to_selected_user_container)
    FrameLayout toSelectedUserContainer;
    @BindView(R.id.to_selected_users_container)
    FrameLayout toPhoneContactsContainer;
    @BindView(R.id.chat_list)
    SwipeInfoRecyclerView lvChatList;
    @BindView(R.id.sms_swipe_refresh_layout)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.to_selected_user)
    TextView toSelectedUser;
    @BindView(R.id.mms_hint_container)
    FrameLayout mmsHintContainer;
    @BindView(R.id.tv_send)
    ImageView tvSend;
    @BindView(R.id.copy)
    View copyEditView;
    @BindView(R.id.delete)
    View deleteEditView;
    @BindView(R.id.attachment_button)
    ImageView attachButton;
    @BindView(R.id.chat_footer_row)
    View chatFooterView;
    @BindView(R.id.et_text_entry)
    EditText etOutgoingMessage;
    @BindView(R.id.fragment_container)
    FrameLayout contactsFrame;
    @BindView(R.id.list_container)
    View listContainer;
    @BindView(R.id.photo_container)
    View photoContainer;
    @BindView(R.id.layout_bottom_attachment_sheet)
    View attachSheet;
    @BindView(R.id.layout_bottom_sheet)
    View editSheet;
    @BindView(R.id.bottom_sheet_bg)
    View bottomSheetBg;
    @BindView(R.id.from_access_point)
    TextView fromAccessPoint;
    @BindView(R.id.take_photo)
    View takePhone;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.chips_list)
    RecyclerView contactChipList;
    @BindDimen(R.dimen.chat_radius)
    int pickFileRadius;
    @BindDimen(R.dimen.chat_attach_image_height)
    int pickFileHeight;
    @BindDimen(R.dimen.chat_attach_image_width)
    int pickFileWidth;

    /**
     * Filled from the adapter's selection when the toolbar delete item is clicked; read for the
     * popup title and the confirmed delete, and replaced with an empty list by goBackToTextView.
     */
    public List<MessageData> selectedMessages = new ArrayList<>();
    /**
     * Refreshed from the inner adapter's items when delete-all is picked from the toolbar menu.
     */
    public List<MessageData> allMessages = new ArrayList<>();
    ChatAttachedPhotoViewAdapter chatAttachedPhotoViewAdapter;

    ChatScreen.Presenter presenter;

    /**
     * The same list instance is handed to the attached-photo adapter; addAttachImage appends to it
     * and removeAllMedia clears it.
     */
    private List<File> attachedPhotos = new ArrayList<>();
    private SimplePopupPresenter deleteConversationPopupPresenter;
    private RecyclerViewWrapper wrapper;
    private ContactsChipAdapter contactChipAdapter;
    private HintView mmsHint;
    private SimpleConfirmerPopup confirmer;
    private SimplePopupPresenter deleteMessagesPopupPresenter;
    private SectionRecyclerViewAdapter<ChatMessageAdapter, MessageData> sectionAdapter;
    private final SectionHelper sectionHelper;
    /**
     * Set by restoreHierarchyState so that the next data change after a restore keeps the restored
     * scroll position; the observer in setMessages resets it after skipping one scroll.
     */
    private boolean restored;
    private RecyclerViewWrapper contactsViewWrapper;
    /**
     * Message whose edit sheet is open; copy and delete act on it.
     */
    private MessageData editItem;
    /**
     * Last row of the list when delete-all was chosen; handed to presenter.deleteConversation once
     * the popup is confirmed.
     */
    private MessageData conversationItem;
    /**
     * Each of these three holds the latest toolbar click subscription, so rebinding a menu item
     * can unsubscribe the earlier one and one click runs one handler.
     */
    private Subscription deleteItemSubscription;
    private Subscription detailSubscription;
    private Subscription callSubscription;

    /**
     * The presenter is resolved here, before inflation ends, because onFinishInflate already reads
     * presenter.isMMSEnable.
     */
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
        sectionHelper = new SectionHelper(getContext());
    }

    /**
     * Runs once the children are inflated: views are bound first because every later step uses
     * them, and sectionAdapter must exist before onAttachedToWindow and setMessages use it.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);

        wrapper = new RecyclerViewWrapper(lvChatList);
        contactsViewWrapper = new RecyclerViewWrapper(contactChipList);

        // Timestamp header rows from list_item_chat_section are mixed into the message rows, so
        // sectionAdapter positions count headers while the inner ChatMessageAdapter positions do
        // not.
        sectionAdapter = new SectionRecyclerViewAdapter<>(R.layout.list_item_chat_section, R.id.time_stamp,
                new ChatMessageAdapter(getContext()));

        sectionAdapter.getAdapter().setToolbar(toolbar);

        wrapper.setAdapter(sectionAdapter);
        // Stacking from the end keeps the newest messages at the bottom, which is why a pull from
        // the top means older messages.
        wrapper.setStackFromEnd(true);

        // Stays disabled until afterTextChanged sees text or attached media.
        tvSend.setEnabled(false);

        // While a row is being swiped the list is locked, and pull-to-refresh is turned off so the
        // two gestures don't compete.
        lvChatList.setSwipeListener(locked -> refreshLayout.setEnabled(!locked));
        sectionAdapter.setOnLongClickListener(this::chatViewLongClicked);
        sectionAdapter.getAdapter().setMediaItemClicked((view, dataItem) ->
                presenter.mediaItemClicked(dataItem, view));
        // A media long press opens the same edit sheet but hides copy; chatViewLongClicked makes
        // copy visible again for text messages.
        sectionAdapter.getAdapter().setMediaItemLongClicked((view, dataItem) -> {
            copyEditView.setVisibility(View.GONE);
            editItem = dataItem;
            showBottomSheet(editSheet);
        });
        // A resend sends the stored body text again through the normal send path.
        sectionAdapter.getAdapter().setResendMessageInterface(position ->
                presenter.sendMessage(sectionAdapter.getAdapter().getItem(position).body));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull from the top asks for older messages; a pull from the bottom refreshes the newest
        // ones.
        refreshLayout.setOnRefreshListener(direction -> {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                presenter.loadMore();
            } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                presenter.refresh();
            }
        });
        // Touches on the swipe info are blocked while the list scrolls and allowed again once it
        // is idle.
        lvChatList.addOnScrollListener(new StateChanged(
                scrollState -> lvChatList.lockInfoTouch(scrollState != RecyclerView.SCROLL_STATE_IDLE)));
        toolbar.showBackButton();

        //Hide attachment layout if keyboard is visible.
        ViewUtil.observeKeyboard(this).compose(RxLifecycle.bindView(this)).filter(show -> show)
                .subscribe(
                        aBoolean -> {
                            // The filter lets only keyboard-shown events through, and the sheets
                            // vanish without animation; RxLifecycle ends this subscription along
                            // with the view.
                            bottomSheetBg.setVisibility(View.GONE);
                            attachSheet.setVisibility(View.GONE);
                        },
                        error -> Timber.d(error, "observeKeyboard"));

        // Recipient chips flow vertically in rows of at most four.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setRowStrategy(4)
                .setMaxViewsInRow(4)
                .build();

        contactChipList.setLayoutManager(chipsLayoutManager);
        contactChipAdapter = new ContactsChipAdapter(getContext());

        // The chip's position is turned into its contact and passed to the presenter; the chip is
        // taken out of the row by removeContactBubble.
        contactChipAdapter.onRemove(
                pos -> presenter.removeContact(contactChipAdapter.getItem(pos)));
        contactsViewWrapper.setAdapter(contactChipAdapter);
        attachButton.setVisibility(presenter.isMMSEnable() ? View.VISIBLE : View.GONE);

        initPopUpPresenters();
        initAttachedPhotosRecycleView();

        toolbar.setNavigationContentDescription(R.string.Texts_Message_Back_Button);

        // The take-photo action is offered only on devices that have a camera.
        takePhone.setVisibility(CameraUtilKt.hasCamera(getContext()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers with the presenter first, then adds the delete menus, but only for an existing
     * conversation, since a new chat has no messages yet.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);

        if(!presenter.isNewChat()) {
            toolbar.inflateMenu(R.menu.menu_delete_messages);

            toolbar.itemClick(R.id.deletemessages).subscribe(
                    menuItem -> performDeleteAction(null),
                    error -> Timber.d(error, "updateUI::action_delete_messages"));
            toolbar.itemClick(R.id.deleteallmessages).subscribe(menuItem -> {
                Analytics.logEvent(EventType.MESSAGE_DELETE_ALL_ITEMS);
                // The last row of the sectioned list stands for the conversation; if no item comes
                // back, no popup is shown.
                allMessages = sectionAdapter.getAdapter().getAllItems();
                int count = sectionAdapter.getItemCount();
                conversationItem = sectionAdapter.getItem(count-1);
                if (conversationItem == null) {
                    return;
                }
                showDeleteConversationPopup();
            });
        }
    }

    /**
     * Header rows return null and are ignored. For a message, the edit sheet opens with
     * per-message content descriptions, and false is returned in both cases.
     */
    private boolean chatViewLongClicked(View view, int position) {
        MessageData dataItem = sectionAdapter.getItem(position);
        if (dataItem == null) {
            return false;
        }
        String copyLabel = getResources().getString(R.string.Texts_Message_Long_Press_Copy);
        // The description is the label, an underscore and 64 hex characters from the SHA-256 of
        // the message UUID, so each message's actions get distinct and repeatable descriptions.
        copyEditView.setContentDescription(getLocatorID(copyLabel, dataItem));
        copyEditView.setVisibility(View.VISIBLE); // a media item's sheet hid it
        String deleteLabel = getResources().getString(R.string.Texts_Message_Long_Press_Delete);
        deleteEditView.setContentDescription(getLocatorID(deleteLabel, dataItem));
        editItem = dataItem;
        showBottomSheet(editSheet);
        return false;
    }

    /**
     * One confirmer popup is shared by both presenters; each presenter sends its Boolean answer to
     * its own handler.
     */
    private void initPopUpPresenters() {
        confirmer = new SimpleConfirmerPopup(getContext());
        deleteMessagesPopupPresenter = new SimplePopupPresenter(this::onConfirmDeleteMessagesPopupResult);
        deleteMessagesPopupPresenter.takeView(confirmer);
        deleteConversationPopupPresenter = new SimplePopupPresenter(this::onConfirmDeleteConversationPopupResult);
        deleteConversationPopupPresenter.takeView(confirmer);
    }

    private void initAttachedPhotosRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView attachedPhotosRv = (RecyclerView) findViewById(R.id.chat_attached_photo_recycle_view);
        attachedPhotosRv.setLayoutManager(layoutManager);
        // Passing this makes onItemRemoved the removal callback for the attached-photo strip.
        chatAttachedPhotoViewAdapter = new ChatAttachedPhotoViewAdapter(attachedPhotos, this);
        attachedPhotosRv.setAdapter(chatAttachedPhotoViewAdapter);
    }

    /**
     * Only a confirmed delete leaves delete mode; on cancel the selection and the delete toolbar
     * stay.
     */
    private void onConfirmDeleteMessagesPopupResult(Boolean result) {
        if (result) {
            presenter.deleteMessages(selectedMessages);
            goBackToTextView();
        }
    }

    private void onConfirmDeleteConversationPopupResult(Boolean result) {
        if (result) {
            presenter.deleteConversation(conversationItem);
        }
    }

    /**
     * Undoes showDeleteMessagesView and performDeleteAction: restores back navigation, drops the
     * delete item, lets updateUI rebuild the title and menus, clears the selection, shows the
     * footer and turns long click back on.
     */
    private void goBackToTextView() {
        toolbar.showBackButton();
        toolbar.setNavigationContentDescription(R.string.Texts_Message_Back_Button);
        toolbar.getMenu().removeItem(R.id.action_delete);
        toolbar.setDeleteMenuItemVisibility(true);
        updateUI();
        sectionAdapter.getAdapter().deleteMessages = false;
        selectedMessages = new ArrayList<>();
        sectionAdapter.getAdapter().clearSelectedMessages();
        sectionAdapter.getAdapter().notifyDataSetChanged();
        chatFooterView.setVisibility(View.VISIBLE);
        sectionAdapter.setOnLongClickListener(this::chatViewLongClicked);
    }

    /**
     * Puts the adapter into selection mode, with message preselected when given. Long click is
     * switched off so the edit sheet can't open while selecting.
     */
    private void showDeleteMessagesView(MessageData message) {
        sectionAdapter.getAdapter().deleteMessages = true;
        if (message != null) {
            sectionAdapter.getAdapter().setSelectedItem(message);
        }
        sectionAdapter.getAdapter().notifyDataSetChanged();
        presenter.hideKeyboard();
        toolbar.setDeleteMenuItemVisibility(false);
        toolbar.hideCallButton();
        toolbar.inflateMenu(R.menu.menu_delete_message_new);
        // With nothing selected, for example when entering from the toolbar menu with a null
        // message, the delete item starts disabled.
        if (sectionAdapter.getAdapter().getSelectedItemList().size() <= 0) {
            toolbar.findItem(R.id.action_delete).setEnabled(false);
        }
        // The count fills the title format: 1 when entered from the edit sheet's delete, 0 when
        // entered from the menu.
        toolbar.setTitle(getResources().getString(
                R.string.message_delete_mode_title,sectionAdapter.getAdapter().getSelectedItemList().size()));
        toolbar.hideBackButton();
        sectionAdapter.setOnLongClickListener(null);
    }

    /**
     * message is null when entered from the toolbar menu and editItem when entered from the edit
     * sheet.
     */
    private void performDeleteAction(MessageData message) {
        showDeleteMessagesView(message);
        chatFooterView.setVisibility(View.GONE);
        toolbar.showCancelButton(view -> goBackToTextView());
        toolbar.setNavigationContentDescription(R.string.Texts_Message_Cancel_Button);

        // Each call replaces the earlier subscription to the delete item; the selection is read
        // only when it is clicked, so it includes rows picked after entering delete mode.
        if (deleteItemSubscription != null) {
            deleteItemSubscription.unsubscribe();
        }
        deleteItemSubscription = toolbar.itemClick(R.id.action_delete).subscribe(menuItem -> {
            Analytics.logEvent(EventType.MESSAGE_DELETE_SELECTED_ITEMS);
            selectedMessages = sectionAdapter.getAdapter().getSelectedItemList();
            showDeleteMessagesPopup();
        }, error -> Timber.d(error, "updateUI::action_delete_message"));
    }

    /**
     * Both sheets are hidden first so that only the requested one shows. It slides up from its own
     * height to 0 while the backdrop fades from 0 to 1.
     */
    private void showBottomSheet(View view) {
        attachSheet.setVisibility(View.GONE);
        editSheet.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);

        bottomSheetBg.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0).setDuration(ANIMATION_DURATION);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bottomSheetBg, View.ALPHA, 0, 1).setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(animatorIn, animatorAlpha);
        animatorSet.start();
    }

    /**
     * Reverses showBottomSheet and makes the sheet and backdrop GONE when it ends. If the view is
     * detached before then, the end listeners are removed, so those visibility changes don't run.
     */
    public void hideBottomSheet(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, view.getHeight()).setDuration(ANIMATION_DURATION);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(bottomSheetBg, View.ALPHA, 1, 0).setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(animatorOut, animatorAlpha);
        animatorSet.addListener(new EndListener(animation -> bottomSheetBg.setVisibility(View.GONE)));
        animatorSet.addListener(new EndListener(animation -> view.setVisibility(View.GONE)));
        animatorSet.start();

        RxView.detaches(this)
                .subscribe(aVoid -> animatorSet.removeAllListeners(),
                        error -> Timber.d(error, "hideBottomSheet"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.hideKeyboard();
        presenter.dropView(this);
    }

    /**
     * True while either the edit sheet or the attachment sheet is visible.
     */
    public boolean isBottomBarShown() {
        return editSheet.getVisibility() == View.VISIBLE || attachSheet.getVisibility() == View.VISIBLE;
    }

    /**
     * A new chat shows the embedded contact picker in place of the list, and the footer only once
     * the presenter has group numbers. An existing chat shows the list and footer and drops the
     * picker. Then the toolbar title and menus are rebuilt.
     */
    public void updateUI() {
        if (presenter.isNewChat()) {
            listContainer.setVisibility(View.GONE);
            chatFooterView.setVisibility(presenter.hasGroupNumbers() ? View.VISIBLE : View.GONE);
            contactsFrame.setVisibility(VISIBLE);

            // The contacts view is built only once; if the presenter returns none, the method
            // stops before the title and menus are set.
            if (contactsFrame.getChildCount() == 0) {
                ToolbarView contactsView = presenter.getContactsView(contactsFrame);
                if (contactsView == null) {
                    return;
                }
                // The embedded contacts view takes over this screen's toolbar before it is added.
                contactsView.replaceToolbarFromParent(this);
                contactsFrame.addView(contactsView);
            }
        } else {
            listContainer.setVisibility(VISIBLE);
            chatFooterView.setVisibility(VISIBLE);
            contactsFrame.setVisibility(GONE);
            contactsFrame.removeAllViews();


            // The recipient label is shown only when the chat has no fixed from-number.
            if (presenter.hasFromNumber()) {
                toSelectedUserContainer.setVisibility(GONE);
            } else {
                presenter.observeName().subscribe(
                        name -> toSelectedUser.setText(name),
                        error -> Timber.d(error, "observeName"));
                toSelectedUserContainer.setVisibility(VISIBLE);
            }
        }

        // The title is either the access-point selector or the conversation name.
        View customView = getAPSelector();
        if (customView == null) {
            presenter.observeName().subscribe(name -> toolbar.setTitle(name), Timber::e);
        } else {
            toolbar.setCustomView(customView);
        }

        // The call and detail items are removed before their menus are inflated again, so repeated
        // updateUI calls don't stack duplicate items.
        toolbar.getMenu().removeItem(R.id.action_call);

        if (presenter.isGroupChat()) {
            toolbar.getMenu().removeItem(R.id.action_detail);
            toolbar.inflateMenu(R.menu.menu_detail);

            // updateUI also runs from goBackToTextView, so the old click subscription is dropped
            // before a new one is made.
            if (detailSubscription != null) {
                detailSubscription.unsubscribe();
            }
            detailSubscription = toolbar.itemClick(R.id.action_detail).subscribe(
                    menuItem -> presenter.openDetails(),
                    error -> Timber.d(error, "updateUI::action_detail"));
        } else if (!presenter.isNewChat()) {
            toolbar.inflateMenu(R.menu.menu_chat);

            if (callSubscription != null) {
                callSubscription.unsubscribe();
            }
            callSubscription = toolbar.itemClick(R.id.action_call).subscribe(menuItem -> {
                hideBottom();
                presenter.makeCall();
            }, error -> Timber.d(error, "updateUI::action_call"));
        }
    }

    /**
     * The recipient container is visible whenever at least one chip is present.
     */
    public void addContactBubble(PhoneContact contact) {
        contactChipAdapter.addContact(contact);
        toPhoneContactsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The container hides only when the last chip is removed.
     */
    public void removeContactBubble(PhoneContact contact) {
        contactChipAdapter.removeContact(contact);
        if (contactChipAdapter.getItemCount() == 0) {
            toPhoneContactsContainer.setVisibility(View.GONE);
        }
    }

    public void hideToGroupContacts() {
        toPhoneContactsContainer.setVisibility(View.GONE);
    }

    public void showDeleteMessagesPopup() {
        // The singular title is used for zero or one selected message, the plural for two or more.
        String messageTitle = selectedMessages.size() > 1 ?
                getString(R.string.delete_messages_title) : getString(R.string.delete_message_title);
        deleteMessagesPopupPresenter.show(new Confirmation.Builder(getContext())
                .setTitle(messageTitle)
                .setBody(R.string.delete_messages_confirmation_message)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .build());
    }

    public void showDeleteConversationPopup() {
        deleteConversationPopupPresenter.show(new Confirmation.Builder(getContext())
                .setTitle(getString(R.string.delete_conversation_title))
                .setBody(R.string.delete_conversation_confirmation_message)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .build());
    }

    /**
     * Returns null when the chat has a from-number or one or fewer SMS access points; with two or
     * more, it returns a selector preset to the current number that saves each new choice through
     * the presenter.
     */
    public View getAPSelector() {
        if (presenter.hasFromNumber()) {
            return null;
        }
        List accessPoints = presenter.getUseSmsAccessPoints();
        if (accessPoints.size() <= 1) {
            return null;
        }
        String title = getString(R.string.text_from);
        String currentNumber = presenter.getCurrentSMSNumber();
        AccessPointSelector selector = new AccessPointSelector(getContext(), title, accessPoints, currentNumber,
                number -> presenter.saveCurrentSMSNumber(number));
        selector.setSelectorClickListener(view -> presenter.hideKeyboard());
        return selector;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_send)
    public void sendMessage() {
        // The text is read before the field is cleared; clearing fires afterTextChanged, which
        // re-checks whether send stays enabled.
        hideBottomSheet(editSheet);
        presenter.sendMessage(etOutgoingMessage.getText().toString());
        etOutgoingMessage.setText("");
        // Brings the attach button back, which setAttachPlaceholder hides while media is pending.
        attachButton.setVisibility(presenter.isMMSEnable() ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.attach_image)
    public void attachImage() {
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH_IMAGE);
        presenter.attachPhoto();
        hideBottomSheet(attachSheet);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.take_photo)
    public void takePicture() {
        Analytics.logEvent(EventType.CLICK_CHAT_TAKE_PHOTO);
        presenter.takePicture();
        hideBottomSheet(attachSheet);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.attach_video)
    public void attachVideo() {
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH_VIDEO);
        presenter.attachVideo();
        hideBottomSheet(attachSheet);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.attachment_button)
    public void attachmentClick() {
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH);
        // The keyboard is hidden after the sheet is shown, because showing the keyboard hides the
        // attachment sheet.
        showBottomSheet(attachSheet);
        presenter.hideKeyboard();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.copy)
    public void copy() {
        presenter.copy(editItem);
        hideBottomSheet(editSheet);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.delete)
    public void delete() {
        // The sheet closes, then delete mode opens with editItem already selected.
        hideBottomSheet(editSheet);
        performDeleteAction(editItem);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bottom_sheet_bg)
    public void hideBottom() {
        hideBottomSheet(attachSheet);
        hideBottomSheet(editSheet);
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_text_entry, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable text) {
        setSendEnabled(!StringUtils.isEmpty(text) || presenter.hasAttachedMediaData());
    }

    /**
     * A disabled send icon is tinted with disabled_send through SRC_IN; enabling clears the tint.
     */
    public void setSendEnabled(boolean isEnabled) {
        if (isEnabled) {
            tvSend.clearColorFilter();
        } else {
            tvSend.setColorFilter(getResources().getColor(R.color.disabled_send), PorterDuff.Mode.SRC_IN);
        }

        tvSend.setEnabled(isEnabled);
    }

    public void setRefreshing(boolean refreshing) {
        // Guards calls made before the views are bound.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Keeps the reader's place when older rows are put on top. It records the last fully visible
     * position and the old row count, and the one-shot observer scrolls to newCount - oldCount +
     * lastVisible. For example, 20 rows with row 19 visible, plus 15 older rows, scrolls to 34,
     * the same message. If no row was fully visible (-1), it scrolls to the bottom instead.
     */
    public void setMessages(List<MessageData> messages) {
        setRefreshing(false);
        int lastVisible = wrapper.getLayoutManager().findLastCompletelyVisibleItemPosition();
        final int oldSize = sectionAdapter.getItemCount();
        Set<SectionRecyclerViewAdapter.Section> sections = sectionHelper.getTimeSections(messages);
        // An empty message list produces no sections, and the earlier sections are kept.
        if (!sections.isEmpty()) {
            sectionAdapter.setSections(sections);
        }

        sectionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Unregistering first makes the observer run only for the change caused by the
                // setItems call below.
                sectionAdapter.unregisterAdapterDataObserver(this);
                if (restored) {
                    restored = false;
                    return;
                }
                if (lastVisible >= 0) {
                    lvChatList.scrollToPosition(sectionAdapter.getItemCount() - oldSize + lastVisible);
                } else {
                    scrollToBottom();
                }
            }
        });

        // A new list is passed, so later changes to the caller's list don't reach the adapter.
        sectionAdapter.getAdapter().setItems(new ArrayList<>(messages));
    }

    public void scrollToBottom() {
        // Scrolls to the last row, offset by the chat_attach_image_height dimension.
        float yTranslation = getResources().getDimension(R.dimen.chat_attach_image_height);
        wrapper.getLayoutManager()
                .scrollToPositionWithOffset(sectionAdapter.getItemCount() - 1, (int) yTranslation);
    }

    public void enableEmptyView() {
        wrapper.setEmptyView(emptyView);
    }

    @SuppressWarnings("unused")
    @OnTouch(R.id.et_text_entry)
    public boolean startChat() {
        presenter.startGroupChat();
        return false;
    }

    /**
     * Shows the photo strip, appends the file and hands the whole list to the adapter again, then
     * switches the input hint.
     */
    public void addAttachImage(File file) {
        photoContainer.setVisibility(VISIBLE);
        attachedPhotos.add(file);
        chatAttachedPhotoViewAdapter.setPhotos(attachedPhotos);
        etOutgoingMessage.setHint(R.string.capture_send_hint);
    }

    /**
     * Sets up the pending-media state: capture hint, attach button hidden, photo strip shown.
     */
    public void setAttachPlaceholder(int count) {
        etOutgoingMessage.setHint(R.string.capture_send_hint);
        attachButton.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
    }

    /**
     * Send is re-checked against the text that is left and the presenter's media state before the
     * local photo list is cleared.
     */
    public void removeAllMedia() {
        photoContainer.setVisibility(GONE);
        attachButton.setVisibility(VISIBLE);
        etOutgoingMessage.setHint(R.string.type_message_hint);
        setSendEnabled(!StringUtils.isEmpty(etOutgoingMessage.getText()) || presenter.hasAttachedMediaData());
        attachedPhotos.clear();
    }

    public void hideSearch() {
        showMMSHint();
        toolbar.hideSearch();
    }

    public void showMMSHint() {
        // The hint is built only when MMS is enabled; each call creates a new HintView under the
        // id "mms_hint".
        if (!presenter.isMMSEnable()) {
            return;
        }
        mmsHint = new HintView(getContext())
                .title(R.string.hint_mms_title)
                .body(R.string.hint_mms_body)
                .background(R.drawable.help_bubble_call)
                .withId("mms_hint");
        mmsHint.show(mmsHintContainer);
    }

    public void updateSearchText(String query) {
        toolbar.getSearchView().setQuery(query, true);
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        super.saveHierarchyState(container);
        // The message list's own state is saved alongside the standard hierarchy state.
        wrapper.saveHierarchyState(container);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        // The flag is set before the wrapper restores, so the next setMessages observer leaves the
        // restored position alone.
        restored = true;
        wrapper.restoreHierarchyState(container);
    }

    public EditText getEditText() {
        return etOutgoingMessage;
    }

    private String getLocatorID(String text, MessageData message) {
        return text + "_" + new String(
                Hex.encodeHex(DigestUtils.sha256(message.getUUID())));
    }

    @Override
    public void onItemRemoved(int pos) {
        // Called when a photo is removed from the attached strip; the position goes to the
        // presenter.
        presenter.removeAttachedMedia(pos);
    }
}
