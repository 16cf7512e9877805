/*
 * Shows the conversation list with pull-to-refresh, loading of further pages at the end, an
 * empty-state message, a multi-select action mode on the toolbar and a bottom sheet of
 * per-conversation actions. A presenter looked up from the context gets this view on attach and
 * releases it on detach. User gestures go to that presenter, and it pushes results back through
 * setData, setRefreshing and updateEmptyTextView. Selection state lives in the adapter, and a
 * non-null actionMode marks multi-select. setToolbar must be called before action mode,
 * observeSearch or getSearchText are used.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.CustomToolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.common.unified_conversations.UnifiedConversationsData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ConversationMoreBinding;
import com.prinelin.dialer.repository.conversations.ConversationsType;
import com.prinelin.dialer.ui.adapter.conversations.ConversationsAdapter;
import com.prinelin.dialer.ui.screen.conversations.ConversationsScreen;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public class ConversationsView extends FrameLayout {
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

    /**
     * Non-null exactly while multi-select is shown; the item click listener and startActionMode
     * check it to choose between selecting and opening.
     */
    private ActionMode actionMode;
    /**
     * Assigned when the action mode menu is created; updateItemsCount skips the icon update while
     * it is still null.
     */
    public MenuItem selectAllMenu;

    private final ConversationsScreen presenter;
    private RecyclerViewWrapper textsViewWrapper;
    private ConversationsAdapter adapter;
    private CustomToolbar toolbar;

    public ConversationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws if the presenter registered for this context is not a
        // ConversationsScreen.
        presenter = (ConversationsScreen) PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        // Created here, after binding, because it needs textsView to be non-null; initUI and the
        // hierarchy save and restore methods rely on it.
        textsViewWrapper = new RecyclerViewWrapper(textsView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // Runs on every attach, so each reattach builds a fresh adapter and adds another divider
        // decoration.
        initUI();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
        // Closing the action mode on detach also clears the adapter's selection through
        // onDestroyActionMode.
        finishActionMode();
    }

    private void initUI() {
        adapter = new ConversationsAdapter(getContext());

        emptyTextTitle.setText(presenter.getEmptyViewTitle());
        emptyTextBody.setText(presenter.getEmptyViewText());

        textsViewWrapper.setEmptyView(emptyView);

        // The page number handed in by the wrapper is unused; the presenter is only told to load
        // more.
        textsViewWrapper.setEndlessCallback(new RecyclerViewWrapper.EndlessCallback(5, page -> {
            presenter.loadMoreConversations();
        }));
        textsViewWrapper.setAdapter(adapter);

        // The position is turned into its item at click time, so the item reflects the adapter's
        // current data.
        adapter.onMore(position -> presenter.onMoreClick(adapter.getItem(position)));
        adapter.onDetails(presenter.getDetailsAction());
        adapter.onDone(presenter.getArchiveAction());
        adapter.onDelete(presenter.getDeleteAction());
        adapter.onCall(presenter.getStartCallAction());
        adapter.onRead(presenter.getReadCallAction());

        // In multi-select a tap marks the item and refreshes the count title; otherwise it opens
        // the chat, and requireNonNull throws if the adapter has no item at that position.
        adapter.setOnItemClickListener((v, position) -> {
            if (actionMode != null) {
                adapter.setActionItem(position);
                ConversationsView.this.updateItemsCount();
            } else {
                presenter.openChat(Objects.requireNonNull(adapter.getItem(position)));
            }
        });
        // Returning false leaves the long press unhandled: during a swipe, and on the Archive
        // list, which therefore never enters multi-select.
        adapter.setOnLongClickListener((v, position) -> {
            if (adapter.isSwipeInProgress()) {
                return false;
            }
            if (presenter.getConversationType() == ConversationsType.Archive) {
                return false;
            }
            adapter.setActionItem(position);
            startActionMode();
            updateItemsCount();
            return true;
        });

        textsView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));

        //swipe layout
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh requests a reload with true; the spinner keeps showing until
        // setRefreshing(false) is called.
        swipeLayout.setOnRefreshListener(() -> presenter.loadConversations(true));
    }

    /**
     * A second call while the mode is open does nothing, so the current selection is kept.
     */
    public void startActionMode() {
        if (actionMode != null) {
            return;
        }

        // Swiping is turned off while items are being selected and turned back on in
        // onDestroyActionMode.
        adapter.setSwipeEnabled(false);
        actionMode = toolbar.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.unified_conversation_list_batch_menu, menu);
                selectAllMenu = menu.findItem(R.id.menu_select_all);
                mode.setSubtitle(null);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // With a read action item the button offers the unread icon; with an unread or
                // missing action item it offers the read icon.
                @DrawableRes int iconResId = adapter.getActionItem() != null && adapter
                        .getActionItem().isRead() ? R.drawable.ic_unread : R.drawable.ic_read;
                menu.findItem(R.id.menu_read_selected)
                        .setIcon(iconResId);
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_read_selected:
                        presenter.toggleReadSelected();
                        // After toggling read state the mode is closed, which also clears the
                        // selection.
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
                // Runs however the mode ends, including the toolbar's close button, so swipe,
                // actionMode and selection are always reset together.
                adapter.setSwipeEnabled(true);
                actionMode = null;
                adapter.deselectAll();
            }
        });
        // Invalidating runs onPrepareActionMode, so the read icon matches the action item chosen
        // just before this call.
        actionMode.invalidate();
    }

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    public void setData(List<UnifiedConversationsData> texts) {
        adapter.setData(texts);
    }

    public List<UnifiedConversationsData> getData() {
        return adapter.getData();
    }
    public List<UnifiedConversationsData> getSelectedItemList() {
        return adapter.getSelectedItemList();
    }

    public UnifiedConversationsData getActionItem() {
        return adapter.getActionItem();
    }

    public void selectAll() {
        adapter.selectAll();
        updateItemsCount();
    }

    public void setRefreshing(boolean loading) {
        swipeLayout.setRefreshing(loading);
    }

    public void setToolbar(CustomToolbar customToolbar) {
        toolbar = customToolbar;
    }

    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }

    /**
     * Needs an open action mode, since it sets its title. Example: 3 of 10 items selected gives an
     * enabled white select-all icon; 10 of 10 disables it and tints it grey with a MULTIPLY
     * filter.
     */
    public void updateItemsCount() {
        actionMode.setTitle(getResources().getString(R.string.conversation_action_mode_title,
                adapter.getSelectedItemList().size()));

        if (selectAllMenu != null) {
            Drawable drawable = selectAllMenu.getIcon();
            final boolean menuItemEnabled = adapter
                    .getSelectedItemList().size() < adapter.getItemCount();
            selectAllMenu.setEnabled(menuItemEnabled);
            drawable.setColorFilter(menuItemEnabled ? Color.WHITE : getResources()
                    .getColor(R.color.colorAccentGrey), PorterDuff.Mode.MULTIPLY);
            selectAllMenu.setIcon(drawable);
        }
    }

    /**
     * Each option calls the presenter and then dismisses the sheet; block and unblock are hidden
     * when their flag is false.
     */
    public void showMoreDialog(UnifiedConversationsData data, boolean canBlock,
            final boolean canUnblock) {
        ConversationMoreBinding binding = ConversationMoreBinding
                .inflate(LayoutInflater.from(getContext()));
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(binding.getRoot());

        if (!canBlock) {
            binding.blockPhoneNumber.setVisibility(GONE);
        }
        if (!canUnblock) {
            binding.unblockPhoneNumber.setVisibility(GONE);
        }

        binding.modifyContact.setOnClickListener(v -> {
            presenter.onAddContactAction(data);
            dialog.dismiss();
        });

        binding.blockPhoneNumber.setOnClickListener(v -> {
            presenter.blockNumber(data);
            dialog.dismiss();
        });

        binding.unblockPhoneNumber.setOnClickListener(v -> {
            presenter.unblockNumber(data);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        super.saveHierarchyState(container);
        // The wrapper stores its list state in the same container after the default view state.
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

    /**
     * Re-reads both texts from the presenter, for when its conversation type or search state
     * changes what the empty view should say.
     */
    public void updateEmptyTextView() {
        emptyTextTitle.setText(presenter.getEmptyViewTitle());
        emptyTextBody.setText(presenter.getEmptyViewText());
    }
}
