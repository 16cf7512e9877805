/*
 * Shows the inbox message list and routes every user action on it to the presenter obtained from
 * the view's context. Views are bound in onFinishInflate. onAttachedToWindow then builds the
 * adapter and bottom sheet, hands the view to the presenter, and subscribes to keyboard, hint and
 * update-time streams. A non-null actionMode marks multi-select mode and changes what item clicks
 * do. The bottom sheet's state, together with its alpha, decides whether showBottomSheet and
 * hideBottomSheet act at all. onDetachedFromWindow ends any action mode before dropping the view
 * from the presenter.
 */
package com.prinelin.dialer.ui.view.calls_tab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageTypeType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.command.MessageType;
import com.prinelin.dialer.ui.adapter.InboxAdapter;
import com.prinelin.dialer.ui.screen.VoiceMessageDetailsSheetScreen;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.EndAnimatorListener;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.view.EditView;
import com.prinelin.dialer.ui.view.InboxTypeSelector;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Implements the swipe refresh listener so that a pull on refreshLayout reaches onRefresh, which
 * asks the presenter to reload.
 */
public class InboxView extends ToolbarView
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Wraps inboxList so the empty view can be swapped in, and so list state joins the hierarchy
     * save and restore.
     */
    private RecyclerViewWrapper recyclerViewWrapper;
    private InboxAdapter adapter;

    /**
     * Bottom padding for refreshLayout while the keyboard is hidden, leaving room for the
     * update-date label.
     */
    @BindDimen(R.dimen.update_label_height)
    int updateDatePadding;

    @BindView(R.id.layout_bottom_sheet)
    FrameLayout bottomSheet;
    @BindView(R.id.bottom_sheet_bg)
    View bottomSheetBg;
    @BindView(R.id.inbox_list)
    RecyclerView inboxList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView emptyTitle;
    @BindView(R.id.body)
    TextView emptyBody;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.update_date)
    TextView updateDate;
    @BindView(R.id.edit_view) EditView editView;
    @BindView(R.id.modify_contact) TextView modifyContact;

    private final InboxScreen.Presenter presenter;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private VoiceMessageDetailsSheetScreen sheetScreen;
    /**
     * Non-null only between startActionMode and onDestroyActionMode or finishActionMode; item
     * clicks branch on it.
     */
    private ActionMode actionMode;
    /**
     * Picks which batch action appears in manageToolbarActions; DELETED shows undelete, any other
     * type shows delete.
     */
    private MessageType inboxType = MessageType.INBOX;

    public InboxView(Context context,
                     AttributeSet attrs) {
        super(context,
              attrs);
        // The context must carry an InboxScreen.Presenter; the cast fails if it holds another
        // type.
        presenter = (InboxScreen.Presenter) PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        // Must follow the binding call, since inboxList is only assigned by it.
        recyclerViewWrapper = new RecyclerViewWrapper(inboxList);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initUI runs before takeView so the adapter exists if the presenter pushes data at once;
        // setData ignores calls while the adapter is null, and updateUI would fail without it.
        initUI();
        initActionBar();
        presenter.takeView(this);
        updateUI();


        // Keyboard shown gives padding 0; keyboard hidden gives updateDatePadding, for example the
        // update_label_height dimension.
        ViewUtil.observeKeyboard(this)
                .subscribe(visible -> {
                    refreshLayout.setPadding(0,
                                             0,
                                             0,
                                             visible ? 0 : updateDatePadding);
                }, throwable -> Timber.d(throwable, "observeKeyboard"));

        // combineLatest emits nothing until every source has emitted once, so the label stays as
        // it is until the time stream fires. The map turns any time emission into true. Example:
        // keyboard hidden, hint shown, time emitted gives VISIBLE; an open keyboard gives GONE.
        Observable.combineLatest(
                ViewUtil.observeKeyboard(this),
                presenter.observeHintShown(),
                presenter.observeTimeUpdated().map(aBoolean -> true),
                (visible, hintShown, timeUpdated) -> !visible && hintShown && timeUpdated)
                .compose(RxLifecycle.bindView(this))
                .subscribe(visible -> {
                    updateDate.setVisibility(visible ? VISIBLE : GONE);
                }, throwable -> Timber.d(throwable, "combineLatest:observeKeyboard"));

        presenter.observeTimeUpdatedText()
                .compose(RxLifecycle.bindView(this))
                .subscribe(text -> updateDate.setText(text),
                           throwable -> Timber.d(throwable, "observeTimeUpdatedText"));
    }

    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    private void initActionBar() {
        toolbar.setTitle(R.string.nav_inbox);
        // Any menu item click first closes the sheet; returning false reports the item as
        // unhandled.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            hideBottomSheet();
            return false;
        });
        toolbar.setSearchFocusListener((v, hasFocus) -> {
            hideBottomSheet();
        });
        // A new InboxTypeSelector is built from the presenter's stored preference on each call.
        toolbar.setCustomView(getInboxSelector());
    }

    private View getInboxSelector() {
        return new InboxTypeSelector(getContext(), presenter.getInboxPref());
    }

    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends multi-select before the presenter loses the view, so no action mode outlives the
        // screen.
        finishActionMode();
        presenter.dropView(this);
        refreshLayout.setRefreshing(false);
    }

    private void initUI() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        adapter = new InboxAdapter();
        adapter.setOnItemClickListener((view,
                                        position) -> {

            // Outside multi-select, voicemail opens the details sheet and other types open the
            // details screen. Inside it, the tapped item is passed to setActionItem and the title
            // count is refreshed.
            if (actionMode == null) {
                APIMessage message = adapter.getItem(position);

                if (message.getMessageType() == APIMessageTypeType.Voicemail) {
                    showInboxBottomSheet(message);
                } else {
                    presenter.openDetailsScreen(message);
                }
            } else {
                showMultiSelectView(position);
                updateSelectedItemsCount();
            }
        });
        // Long click marks the item and enters multi-select; startActionMode returns early if
        // already active. Returning true consumes the event.
        adapter.setOnLongClickListener((view, position) -> {
            showMultiSelectView(position);
            startActionMode();
            updateSelectedItemsCount();
            return true;
        });
        adapter.onDelete(position -> {
            APIMessage message = adapter.getItem(position);
            // A message already in the Deleted folder goes through the recover prompt, any other
            // through the delete prompt; both pass deleteInboxMessage as the callback to run.
            if( message.getMessageFolder() == APIMessageFolderType.Deleted ) {
                presenter.onRecoverInboxItemPress(() -> presenter.deleteInboxMessage(message),
                                                  message.getMessageType(),
                                                  false);
            } else {
                presenter.onDeleteInboxItemPress(() -> presenter.deleteInboxMessage(message),
                                                 message.getMessageType());
            }
        });

        adapter.onChat(position -> {
            presenter.startChat(adapter.getItem(position));
        });

        adapter.onCall(position -> {
            presenter.startCall(adapter.getItem(position));
        });

        adapter.onInfo(position -> {
            presenter.openDetailsScreen(adapter.getItem(position));
        });

        adapter.onMore(position -> {
            more(adapter.getItem(position));
        });

        inboxList.addItemDecoration(new DividerItemDecoration(getContext(),
                                                              LinearLayout.VERTICAL));

        recyclerViewWrapper.setEmptyView(emptyView);
        recyclerViewWrapper.setAdapter(adapter);

        // The callback hides the dim background once the sheet reaches the collapsed position. On
        // the collapsed state it also empties the sheet. The null checks cover fields cleared by
        // unbinding.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet,
                                float slideOffset) {
                if (slideOffset == 0) {
                    if (bottomSheetBg != null) {
                        bottomSheetBg.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onStateChanged(View bottomSheet,
                                       int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (bottomSheetBg != null) {
                            bottomSheetBg.setVisibility(GONE);
                            // Clearing the sheet's children here is what makes isBottomBarShown
                            // turn false after collapse.
                            InboxView.this.bottomSheet.removeAllViews();
                        }
                        break;
                }
            }
        });

        // A touch-down anywhere on the list closes the sheet; returning false lets the list still
        // scroll and handle clicks.
        inboxList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideBottomSheet();
            }

            return false;
        });


        // One sheet screen is reused; showBottomSheet sets the message on it before each display.
        sheetScreen = new VoiceMessageDetailsSheetScreen();
        bottomSheetBg.setOnClickListener(v -> hideBottomSheet());
    }

    private void showInboxBottomSheet(APIMessage message) {
        // Acts as a toggle: an expanded sheet closes, otherwise the message is marked read and
        // shown. The search box is collapsed in both cases.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet();
        } else {
            presenter.markAsRead(message);

            SearchView searchView = toolbar.getSearchView();
            View etSearch = searchView.findViewById(R.id.search_src_text);
            boolean searchFocused = etSearch.isFocused();

            if (searchFocused) {
                searchView.clearFocus();
            }

            // Example: with the search field focused the background fade starts after 200 ms,
            // otherwise it starts at once.
            showBottomSheet(message, searchFocused ? 200 : 0);
        }
        toolbar.collapseSearch();
    }

    private void showBottomSheet(APIMessage message,
                                 long startDelay) {
        // Opens only from the collapsed state.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            return;
        }

        // An alpha strictly between 0 and 1, such as 0.5, means a fade is running, so the call is
        // dropped.
        if (bottomSheet.getAlpha() != 0 && bottomSheet.getAlpha() != 1) {
            return;
        }

        sheetScreen.setMessage(message);

        bottomSheetBg.setVisibility(View.VISIBLE);
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bottomSheetBg,
                                                           View.ALPHA,
                                                           bottomSheetBg.getAlpha(),
                                                           1f);
        bgAnimator.setStartDelay(startDelay);
        bgAnimator.start();
        // Places the sheet screen's view into bottomSheet, after which nested_container can be
        // looked up inside it.
        ScreenHelper.getScreenScopeData(getContext(), sheetScreen).replaceView(bottomSheet);

        final ViewGroup child = bottomSheet.findViewById(R.id.nested_container);

        // Waits for only the first layout pass, when heights are known. If the container is taller
        // than its first child, for example 800 px against 500 px, it is shrunk to 500 px, then
        // the sheet is expanded. Binding to the view drops the callback if the view detaches
        // first.
        RxView.globalLayouts(child)
                .take(1)
                .compose(RxLifecycle.bindView(this))
                .subscribe(aVoid -> {
                    View childAt = child.getChildAt(0);
                    if (child.getHeight() > childAt.getHeight()) {
                        child.getLayoutParams().height = childAt.getHeight();
                        child.requestLayout();
                    }
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }, throwable -> Timber.d(throwable, "globalLayouts"));
    }

    public void manageToolbarActions(final Menu menu){
        final MenuItem deleteButton = menu.findItem(R.id.delete_button);
        final MenuItem unDeleteButton = menu.findItem(R.id.un_delete_button);
        // Exactly one of delete and undelete is visible, chosen by inboxType.
        if( inboxType == MessageType.DELETED ){
            deleteButton.setVisible(false);
            unDeleteButton.setVisible(true);
        } else {
            deleteButton.setVisible(true);
            unDeleteButton.setVisible(false);
        }
    }

    public void startActionMode() {
        if (actionMode != null) {
            return;
        }
        presenter.trackOnVoicemailEdit();
        // Swipe actions are off during multi-select and are turned back on in onDestroyActionMode.
        adapter.setSwipeEnabled(false);
        actionMode = toolbar.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater()
                    .inflate(R.menu.inbox_list_batch, menu);
                manageToolbarActions(menu);
                mode.setSubtitle(null);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Both actions first go through the presenter's confirmation and pass a callback.
                // The callback copies the selection into a separate list, so clearing the
                // adapter's selection later cannot change it. It then moves the messages with
                // switchMessagesFolder and ends multi-select.
                if(item.getItemId() == R.id.un_delete_button) {
                    presenter.onRecoverInboxItemPress(() -> {
                        List<APIMessage> messages = new ArrayList<>(getSelectedItemList());
                        presenter.switchMessagesFolder(messages);
                        finishActionMode();
                    }, APIMessageTypeType.Voicemail, true);
                } else if (item.getItemId() == R.id.delete_button) {
                    presenter.onDeleteInboxItemPress(() -> {
                        List<APIMessage> messages = new ArrayList<>(getSelectedItemList());
                        presenter.switchMessagesFolder(messages);
                        finishActionMode();
                    }, APIMessageTypeType.Voicemail, true);

                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                adapter.setSwipeEnabled(true);
                // Clears the field when the mode closes by any route, including the system back
                // action, and deselects all items.
                actionMode = null;
                presenter.trackOnEditCancel();
                adapter.deselectAll();
            }
        });
        actionMode.invalidate();
    }

    /**
     * Uses the same guards as showBottomSheet: nothing happens when already collapsed or while a
     * fade is running.
     */
    public void hideBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            return;
        }

        if (bottomSheet.getAlpha() != 0 && bottomSheet.getAlpha() != 1) {
            return;
        }

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bottomSheetBg,
                                                           View.ALPHA,
                                                           bottomSheetBg.getAlpha(),
                                                           0f);
        // The end callback checks for null because the background field may have been cleared by
        // unbinding before the fade ends.
        bgAnimator.addListener(new EndAnimatorListener(this, () -> {
            if (bottomSheetBg == null) {
                return;
            }
            bottomSheetBg.setVisibility(GONE);
        }));
        bgAnimator.start();
    }

    public void setData(List<APIMessage> data) {
        // Data arriving before initUI has run is dropped.
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        adapter.showText(presenter.showText());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refreshInbox();
    }

    /**
     * Needs the adapter, so it is only valid after initUI.
     */
    public void updateUI() {
        adapter.showText(presenter.showText());
        adapter.notifyDataSetChanged();
    }

    public void setInboxType(MessageType type){
        this.inboxType = type;
    }

    public void setEmptyTitle(int title) {
        emptyTitle.setText(title);
    }

    public void setEmptyBody(int body) {
        // A resource id of 0 means no body: the text is hidden and left unchanged.
        boolean hide = body == 0;
        emptyBody.setVisibility(hide ? GONE : VISIBLE);
        if (hide) {
            return;
        }
        emptyBody.setText(body);
    }

    /**
     * Counts the sheet as shown while it still has content, not only when expanded; the content is
     * removed only on collapse, so sliding counts as shown.
     */
    public boolean isBottomBarShown() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheet.getChildCount() > 0;
    }

    public void hideBottomBar() {
        // Collapses without the alpha guards or background fade; the collapse callback then hides
        // the background.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Toggles the per-message edit menu. When it opens, it binds the message and sets the
     * modify-contact row's visibility and title; showEditView also collapses the sheet.
     */
    public void more(final APIMessage message) {
        if (isEditVisible()) {
            hideEditView();
        } else {
            presenter.bindBottomMenuMessage(message);
            modifyContact.setVisibility(presenter.hasModifyContact(message) ? View.VISIBLE : View.GONE);
            modifyContact.setText(presenter.getModifyContactTitle(message));
            showEditView();
        }
    }

    @OnClick(R.id.block_phone_number)
    public void onBlockNumberClick() {
        presenter.requestBlockNumber();
        hideEditView();
    }

    @OnClick(R.id.unblock_phone_number)
    public void onUnBlockNumberClick() {
        presenter.deleteFromBlockedNumbers();
        hideEditView();
    }


    @OnClick(R.id.modify_contact)
    public void onModifyClick() {
        hideEditView();
        presenter.addContact();
    }

    public void hideEditView() {
        editView.hide();
    }

    /**
     * TRUE only when an open edit view was hidden by this call.
     */
    public Boolean triggerHideEditView() {
        if( isEditVisible() ){
            editView.hide();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public void showEditView() {
        hideBottomBar();
        editView.show();
    }

    public void showMultiSelectView(int itemIndex) {
        adapter.setActionItem(itemIndex);
    }

    public List<APIMessage> getSelectedItemList(){
        return adapter.getSelectedItemList();
    }

    private void finishActionMode() {
        // finish also triggers onDestroyActionMode, which clears the field too; the null check
        // makes repeated calls do nothing.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    public boolean isEditVisible(){
        return editView.isVisible();
    }

    @Override public void saveHierarchyState(SparseArray<Parcelable> container) {
        super.saveHierarchyState(container);
        // Adds the list's state to the same container the parent saves into.
        recyclerViewWrapper.saveHierarchyState(container);
    }

    @Override public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        recyclerViewWrapper.restoreHierarchyState(container);
    }

    public void toggleBlockPhoneNumberButton(boolean isBlocked){
        // Exactly one of the block and unblock buttons is visible.
        editView.findViewById(R.id.block_phone_number).setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        editView.findViewById(R.id.unblock_phone_number).setVisibility(isBlocked ? View.VISIBLE: View.GONE);
    }

    /**
     * Requires an active action mode; both callers reach it only after actionMode is set. Example:
     * three selected items produce the title string formatted with 3.
     */
    private void updateSelectedItemsCount() {
        final int selectedItemsCount = adapter.getSelectedItemList().size();
        this.actionMode.setTitle(getResources().getString(R.string.inbox_action_mode_title, selectedItemsCount));
    }
}
