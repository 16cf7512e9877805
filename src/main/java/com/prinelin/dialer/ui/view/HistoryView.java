/*
 * Recent-call history screen that joins a pull-to-refresh recycler list, a call-type spinner in
 * the toolbar and a bottom edit panel to a HistoryScreen presenter taken from the context. Fields
 * are bound in onFinishInflate. On attach, the list and its callbacks are built, the presenter
 * takes the view, and the toolbar gets its spinner and title. Row taps, swipe actions and panel
 * buttons each send a tracking event to the presenter and then hand the action to it. The
 * presenter drives the view back through setData, setRefreshing, updateUI, updateNoResultsText and
 * toggleBlockPhoneNumberButton.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APICall;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.HistoryAdapter;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.util.ViewUtil;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class HistoryView extends ToolbarView {
    private final HistoryScreen.Presenter presenter;
    /**
     * A new adapter is made on every attach in initUI, so it and all its row callbacks are
     * replaced each time the view is reattached.
     */
    private HistoryAdapter adapter;

    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.update_date)
    TextView updateDate;
    @BindView(R.id.edit_view)
    EditView editView;
    @BindView(R.id.modify_contact)
    TextView modifyContact;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Built once in onFinishInflate and reused across attaches. It holds the empty-view handling
     * and saves and restores the list's state.
     */
    private RecyclerViewWrapper recyclerViewWrapper;

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initUI runs before takeView, so the adapter is not null if the presenter calls setData
        // or updateUI as soon as it takes the view.
        initUI();
        presenter.takeView(this);
        initToolbar();
        // The update-date label shows only while the keyboard is hidden, the hint is shown and the
        // time has been updated. combineLatest emits nothing until all three streams have emitted
        // once, and the lifecycle binding ends the subscription when the view detaches.
        Observable.combineLatest(ViewUtil.observeKeyboard(this),
                presenter.observeHintShown(),
                presenter.observeTimeUpdated(),
                (keyboard, isHintShown, isTimeUpdated) -> !keyboard && isHintShown && isTimeUpdated)
                .compose(RxLifecycle.bindView(this))
                .subscribe(c -> updateDate.setVisibility(c ? VISIBLE : GONE),
                        e -> Timber.d(e, "combineLatest:observeKeyboard"));
    }

    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fields must be bound first, because the wrapper is built from historyList, which is null
        // until then.
        ViewUtil.bindButterKnife(this);
        recyclerViewWrapper = new RecyclerViewWrapper(historyList);
    }

    @Override
    public void onDetachedFromWindow() {
        // The search is cleared and the presenter dropped before the superclass handles detaching.
        toolbar.clearSearch();
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    private void initToolbar() {
        // A new spinner is built on every attach, and it reads and writes the presenter's
        // call-type preference directly.
        toolbar.setCustomView(new HistoryTypeSelector(getContext(), presenter.getCallTypePref()));
        toolbar.setTitle(R.string.recent);
    }

    private void initUI() {
        // Pulling to refresh asks the presenter to reload the call history, passing false.
        refreshLayout.setOnRefreshListener(() -> presenter.refreshCallHistory(false));
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        adapter = new HistoryAdapter(getContext());
        recyclerViewWrapper.setEmptyViewId(this, R.id.empty_view);
        recyclerViewWrapper.setAdapter(adapter);
        historyList.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        // Each callback looks up the row's call from the adapter position at click time. A row tap
        // and a swipe-call both end in makeCall, but they send different tracking events.
        adapter.setOnItemClickListener((v, pos) -> {
            presenter.trackOnRecentItemClicked();
            presenter.makeCall(adapter.getItem(pos));
        });

        adapter.onChat((pos) -> {
            presenter.trackOnSwipeChat();
            presenter.startChat(adapter.getItem(pos));
        });

        adapter.onCall((pos) -> {
            presenter.trackOnSwipeCall();
            presenter.makeCall(adapter.getItem(pos));
        });

        adapter.onInfo((pos) -> {
            presenter.trackOnInfoButtonClicked();
            presenter.openDetails(adapter.getItem(pos));
        });

        // Swipe-more goes through more(), which opens or closes the bottom panel.
        adapter.onMore((pos) -> {
            presenter.trackOnSwipeMore();
            more(adapter.getItem(pos));
        });

    }

    public void setData(List<APICall> calls) {
        adapter.setData(calls);
    }

    /**
     * Only the title changes in search mode; the description is the same string in both cases.
     * isSearch is a boxed Boolean, so passing null throws when it is unboxed.
     */
    public void updateNoResultsText(Boolean isSearch) {
        String first, second;
        TextView emptyTitle = (TextView) findViewById(R.id.history_empty_title);
        TextView emptyDescription = (TextView) findViewById(R.id.history_empty_description);
        first = getString(R.string.history_empty_title);
        second = getString(R.string.history_empty_description);
        if (isSearch) {
            first = getString(R.string.history_empty_search_title);
            second = getString(R.string.history_empty_description);
        }
        emptyTitle.setText(first);
        emptyDescription.setText(second);
    }

    /**
     * Redraws every row and resets the update-date text from the presenter. Whether the date is
     * visible is decided separately, by the stream set up on attach.
     */
    public void updateUI() {
        adapter.notifyDataSetChanged();
        updateDate.setText(presenter.getMessagesUpdateTime());
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Works as a toggle. If the panel is already open, it only closes it and does not bind the new
     * call. Otherwise it binds the call to the presenter first, so the panel's buttons act on it,
     * fills the contact label when the title arrives, and shows the panel.
     */
    public void more(APICall call) {
        if (isEditVisible()) hideEditView();
        else {
            presenter.bindBottomMenuCall(call);

            presenter.observeContactTitle(call)
                    .subscribe(
                            title -> modifyContact.setText(title),
                            e -> Timber.d(e, "observeContactTitle")
                    );
            showEditView();
        }
    }

    @OnClick(R.id.block_phone_number)
    public void onBlockNumberClick() {
        // The block and unblock actions apply to the call last bound by more(), and both close the
        // panel afterwards.
        presenter.trackOnMoreBlockPhoneNumber();
        presenter.requestBlockNumber();
        hideEditView();
    }

    @OnClick(R.id.unblock_phone_number)
    public void onUnBlockNumberClick() {

        presenter.trackOnMoreUnblockPhoneNumber();

        presenter.deleteFromBlockedNumbers();

        hideEditView();
    }


    @OnClick(R.id.modify_contact)
    public void onModifyClick() {
        // The label is compared with the add-contacts text so the tracking event can tell adding a
        // contact from editing one. For example, a label equal to add_contacts sends true.
        String text = modifyContact.getText().toString();
        String addContact = getString(R.string.add_contacts);
        presenter.trackOnMoreContact(text.equals(addContact));
        hideEditView();
        presenter.editContact();
    }

    public void hideEditView() {
        editView.hide();
    }

    /**
     * Returns true only when the panel was open and has now been hidden, so a caller can tell
     * whether there was anything to close.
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

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        super.saveHierarchyState(container);
        // The list wrapper's state goes into the same container right after the superclass state,
        // and restoreHierarchyState reads it back in the same order.
        recyclerViewWrapper.saveHierarchyState(container);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        recyclerViewWrapper.restoreHierarchyState(container);
    }

    /**
     * The two buttons are always set opposite to each other: active true shows only the unblock
     * button, and false shows only the block button.
     */
    public void toggleBlockPhoneNumberButton(boolean active) {
        editView.findViewById(R.id.block_phone_number).setVisibility(active ? GONE : VISIBLE);
        editView.findViewById(R.id.unblock_phone_number).setVisibility(active ? VISIBLE : GONE);
    }

}
