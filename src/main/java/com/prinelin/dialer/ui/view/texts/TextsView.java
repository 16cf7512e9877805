/*
 * Shows the list of text conversations in a swipe-to-refresh RecyclerView and hands user gestures
 * to the TextsPresenter taken from the context. On attach it registers with the presenter, wires
 * the adapter's callbacks to presenter actions and subscribes to the presenter's message stream,
 * whose lists replace the adapter data. On detach it drops the view, releases that subscription
 * and ends any action mode. Long-pressing a row starts a contextual action mode on the toolbar
 * given through setToolbar, and while it runs a tap toggles selection instead of opening a chat. A
 * bottom EditView offers block, unblock and contact options for one conversation.
 */
package com.prinelin.dialer.ui.view.texts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.texting.ConversationType;
import com.prinelin.dialer.ui.adapter.TextsAdapter;
import com.prinelin.dialer.ui.screen.texts.TextsPresenter;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.view.EditView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Meant to be inflated from XML, since the only constructor takes an AttributeSet and the bound
 * children are looked up in onFinishInflate.
 */
public class TextsView extends FrameLayout {

    private final TextsPresenter presenter;

    PhoneHelper phoneHelper;

    @BindView(R.id.texts_list)
    RecyclerView textsView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.text_empty_view_container)
    View emptyView;

    @BindView(R.id.title_no_text)
    TextView emptyTextTitle;

    @BindView(R.id.message_no_text)
    TextView emptyTextBody;

    @BindView(R.id.edit_view)
    EditView editView;
    @BindView(R.id.modify_contact)
    TextView modifyContact;

    private TextsAdapter adapter;
    private ActionMode actionMode;
    private RecyclerViewWrapper textsViewWrapper;
    private Subscription messagesSubscription;
    public MenuItem selectAllMenu;
    private CustomToolbar toolbar;

    public TextsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Presenter and PhoneHelper come from the Mortar services reachable through the context,
        // so the view must be created with a context that carries them.
        presenter = PresenterService.getPresenter(context);
        phoneHelper = ((AppComponent) DaggerService.getDaggerComponent(context))
                .providePhoneHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before the wrapper is built, because the wrapper is handed
        // textsView, which is null until bound.
        ViewUtil.bindButterKnife(this);
        textsViewWrapper = new RecyclerViewWrapper(textsView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // takeView runs before initUI, so the presenter already holds this view when initUI asks
        // it for empty-view texts and actions.
        presenter.takeView(this);
        // initUI runs on every attach, so each reattach builds a new adapter, adds another divider
        // decoration and subscribes to the messages again.
        initUI();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the view and then unsubscribing stops further message lists from reaching the
        // adapter once the view is gone.
        presenter.dropView(this);
        if (messagesSubscription != null) {
            messagesSubscription.unsubscribe();
            messagesSubscription = null;
        }
        // Finishing the mode runs onDestroyActionMode, which reports the selection size,
        // re-enables swipe and clears the selection.
        finishActionMode();
    }

    private void initUI() {
        adapter = new TextsAdapter(getContext());

        emptyTextTitle.setText(presenter.getEmptyViewTitle());
        emptyTextBody.setText(presenter.getEmptyViewText());
        textsViewWrapper.setEmptyView(emptyView);
        // The presenter is asked for the next page as the list nears its end; 5 is the value given
        // to EndlessCallback, and the page number it passes is not used.
        textsViewWrapper.setEndlessCallback(
                new RecyclerViewWrapper.EndlessCallback(
                        5,
                        page -> presenter.loadNext()));
        textsViewWrapper.setAdapter(adapter);
        adapter.onMore(position -> more(adapter.getItem(position)));
        adapter.onDetails(presenter.getDetailsAction());
        adapter.onDone(presenter.getDoneAction());
        adapter.onDelete(presenter.getDeleteAction());
        adapter.onCall(presenter.getStartCallAction());
        adapter.onRead(presenter.getReadCallAction());
        // In action mode a tap toggles the row: onEditMarkTrack is reported when setActionItem
        // returns true, onEditMarkCancelTrack otherwise, then the title count is refreshed;
        // outside action mode the tap opens that row's chat.
        adapter.setOnItemClickListener((view, position) -> {
            if (actionMode != null) {
                if (adapter.setActionItem(position))
                    presenter.onEditMarkTrack();
                else presenter.onEditMarkCancelTrack();
                updateItemsCount();
            } else {
                presenter.openChat(adapter.getItem(position));
            }
        });
        // Returning false for the Archive conversation type leaves the long press unconsumed;
        // otherwise the row is toggled as a tap in action mode would, action mode is started (a
        // no-op if already running) and the count updated.
        adapter.setOnLongClickListener((view, position) -> {
            if (presenter.getConversationType() == ConversationType.Archive)
                return false;
            if (adapter.setActionItem(position))
                presenter.onEditMarkTrack();
            else presenter.onEditMarkCancelTrack();
            startActionMode();
            updateItemsCount();
            return true;
        });
        textsView.addItemDecoration(new DividerItemDecoration(getContext(),
                1));
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reloads through the presenter; the spinner is stopped through
        // setRefreshing.
        swipeLayout.setOnRefreshListener(presenter::loadData);
        // The subscription is stored so it can be released on detach.
        messagesSubscription = presenter.observeMessages().subscribe(this::setData);
    }

    /**
     * Needs setToolbar to have been called first, because the mode is started on the toolbar. Row
     * swiping is off for the mode's lifetime and turned back on in onDestroyActionMode.
     */
    public void startActionMode() {
        if (actionMode != null) {
            return;
        }
        adapter.setSwipeEnabled(false);
        actionMode = toolbar.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                presenter.onEditSelectedTrack();
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.conversation_list_batch, menu);
                selectAllMenu = menu.findItem(R.id.menu_select_all);
                mode.setSubtitle(null);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // The read-toggle icon follows the current action item: a read item shows the
                // unread icon, an unread item the read icon.
                int iconId = adapter.getActionItem().read ? R.drawable.ic_unread : R.drawable.ic_read;
                menu.findItem(R.id.menu_read_selected).setIcon(iconId);
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Delete and read toggle act on the selection and then close the mode; select all
                // keeps the mode open so the count can change.
                switch (item.getItemId()) {
                    case R.id.delete_button:
                        presenter.showDeleteConversationConfirmationPopup();
                        finishActionMode();
                        return true;

                    case R.id.menu_read_selected:
                        presenter.toggleReadSelected();
                        finishActionMode();
                        return true;

                    case R.id.menu_select_all:
                        selectAll();
                        return true;

                    default:
                        return false;
                }
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // The selection size is reported before deselectAll clears it, and clearing
                // actionMode lets the next long press start a fresh mode.
                presenter.onEditCancelTrack(adapter.actionItemSize());
                adapter.setSwipeEnabled(true);
                actionMode = null;
                adapter.deselectAll();
            }

        });
        // invalidate makes onPrepareActionMode run again, so the read icon matches the action item
        // chosen before this call.
        actionMode.invalidate();
    }

    /**
     * The field is nulled here as well as in onDestroyActionMode, so startActionMode's guard lets
     * a new mode start afterwards.
     */
    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    private void setData(List<MessageData> data) {
        adapter.setData(data);
    }

    public List<MessageData> getSelectedItemList() {
        return adapter.getSelectedItemList();
    }

    public MessageData getActionItem() {
        return adapter.getActionItem();
    }

    public void selectAll() {
        adapter.selectAll();
        updateItemsCount();
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeLayout.setRefreshing(isRefreshing);
    }

    public void setToolbar(final CustomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }

    /**
     * Title shows the number of selected rows. With 3 of 10 rows selected the title is formatted
     * with 3 and select all stays enabled with a white tint; with 10 of 10 it is disabled and
     * tinted grey.
     */
    public void updateItemsCount() {
        actionMode.setTitle(getResources().getString(R.string.conversation_action_mode_title, adapter.getSelectedItemList().size()));
        // enable select all only while some items are still unselected
        if (selectAllMenu != null) {
            Drawable icon = selectAllMenu.getIcon();
            if (adapter.getSelectedItemList().size() < adapter.getItemCount()) {
                selectAllMenu.setEnabled(true);
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            } else {
                selectAllMenu.setEnabled(false);
                icon.setColorFilter(getResources().getColor(R.color.colorAccentGrey), PorterDuff.Mode.MULTIPLY);
            }
            selectAllMenu.setIcon(icon);
        }
    }

    /**
     * The tap is tracked even when the item is null. If the edit view is already open the tap only
     * closes it; otherwise the presenter gets the message for the bottom menu, the modify entry's
     * label is filled from observeContactTitle with errors only logged, and the edit view opens.
     */
    public void more(MessageData messageData) {
        presenter.onMoreClickedTracked();
        if (messageData == null)
            return;

        if (isEditVisible()) {
            hideEditView();
        } else {
            presenter.setBottomMenuMessage(messageData);
            presenter.observeContactTitle(messageData).subscribe(s -> modifyContact.setText(s),
                    e -> Timber.d(e, "observeContactTitle"));
            showEditView();
        }
    }

    /**
     * Each bottom-menu action hands its request to the presenter and closes the edit view.
     */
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
        presenter.getAddContactAction();
    }

    public void hideEditView() {
        editView.hide();
    }

    /**
     * Returns true only if the edit view was open and is now hidden, false with nothing changed
     * otherwise.
     */
    public Boolean triggerHideEditView() {
        if (isEditVisible()) {
            editView.hide();
            return true;
        }
        return false;
    }

    public void showEditView() {
        editView.show();
    }

    public boolean isEditVisible() {
        return editView.isVisible();
    }

    /**
     * The wrapper's list state is saved and restored in the same container as the normal view
     * hierarchy state.
     */
    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        super.saveHierarchyState(container);
        textsViewWrapper.saveHierarchyState(container);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        textsViewWrapper.restoreHierarchyState(container);
    }

    public CharSequence getSearchText() {
        return toolbar.getSearchView().getQuery();
    }

    public void updateEmptyTextView() {
        emptyTextTitle.setText(presenter.getEmptyViewTitle());
        emptyTextBody.setText(presenter.getEmptyViewText());
    }

    /**
     * Exactly one of the block and unblock entries is visible: a blocked number shows only
     * unblock, an unblocked one only block.
     */
    public void toggleBlockPhoneNumberButton(boolean isBlocked) {
        editView.findViewById(R.id.block_phone_number).setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        editView.findViewById(R.id.unblock_phone_number).setVisibility(isBlocked ? View.VISIBLE :View.GONE);
    }
}
