/*
 * Shows the contact list page: a RecyclerView fed by the presenter, a swipe-to-refresh layout, an
 * empty-state panel, a create-contact button and the toolbar search. Views are bound on inflate.
 * On each attach the view fetches its presenter, takes it, builds the adapter, and wires search
 * and refresh according to the presenter's current contact mode. On detach it ends search and the
 * batch action mode, then drops the presenter. The mode decides the adapter type, toolbar title,
 * search behaviour, button visibility and empty-state display, while mActionMode decides whether a
 * tap opens a contact or toggles its selection for batch delete.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.CustomToolbar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.adapter.ContactsAdapter;
import com.prinelin.dialer.ui.adapter.ContactsAdapterInterface;
import com.prinelin.dialer.ui.adapter.SearchContactAdapter;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import flow.Flow;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class ContactsPageView extends ToolbarView {

    /**
     * Set on each attach from the Mortar presenter service; most methods read its current mode, so
     * they depend on it being non-null.
     */
    ContactsPageScreen.Presenter mPresenter;

    @BindView(R.id.contacts_list)
    RecyclerView contactList;
    @BindView(R.id.empty_contact_list)
    LinearLayout emptyContactListView;
    @BindView(R.id.create_new_contact)
    FloatingActionButton createNewContactFAB;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Non-null only while the batch-selection mode is open; item taps check it to choose between
     * opening a contact and toggling its selection.
     */
    private ActionMode mActionMode;

    /**
     * Created once per view instance and kept across detach and reattach, so its type is fixed by
     * the mode seen when it was first created.
     */
    private ContactsAdapterInterface mAdapter;

    public ContactsAdapterInterface getAdapter() {
        return mAdapter;
    }

    private final UserDataHelper userDataHelper;

    public ContactsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The user data helper comes from the Dagger component held by the context; it is used
        // only to decide whether the create button is shown.
        AppComponent daggerComponent = (AppComponent) DaggerService.getDaggerComponent(context);
        userDataHelper = daggerComponent.userDataHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding here fills the @BindView fields before onAttachedToWindow runs initUI, which
        // uses them.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter must be set before initUI, because adapter choice, search wiring and
        // empty-state logic all read its current mode.
        mPresenter = (ContactsPageScreen.Presenter) PresenterService.getPresenter(getContext());
        mPresenter.takeView(this);
        initUI();
        shouldCreateNewContactButtonShow();
        // Only the favorite-picking mode gets its own title and a back button; every other mode
        // shows the contacts title.
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN) {
            toolbar.setTitle(R.string.add_to_favorites);
            toolbar.showBackButton();
        } else {
            toolbar.setTitle(R.string.nav_contacts);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Search and batch selection are ended before dropView, so the presenter calls made while
        // the action mode closes still reach a presenter that holds this view.
        mPresenter.hideKeyboard();
        toolbar.clearSearch();
        finishActionModeAndBatchSelection();
        mPresenter.dropView(this);
    }

    private void initUI() {
        initAdapter();
        // Starts with the list visible; setData later shows the empty panel if the data turns out
        // to be empty.
        hideContactListEmptyView();
        attachSearchView();
        // A pull gesture asks the presenter to reload, and setRefreshing lets the caller stop the
        // spinner.
        refreshLayout.setOnRefreshListener(() -> mPresenter.refreshContacts());
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    private void initAdapter() {
        // A new layout manager is set on every call, even when the existing adapter is reused.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        contactList.setLayoutManager(mLayoutManager);

        // CHAT mode uses the search adapter and every other mode uses the standard one; an
        // existing adapter is kept unchanged.
        if (mAdapter == null) {
            if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
                mAdapter = new SearchContactAdapter();
            } else {
                mAdapter = new ContactsAdapter();
            }
        }

        // Listeners are reassigned on every call, so they always act on this view's current
        // presenter and mode state.
        mAdapter.setOnItemClickListener((view, position) -> {
            // Outside batch mode a tap is reported and the tapped contact is handed to the
            // presenter; inside batch mode the tap only toggles that row's selection.
            if (mActionMode == null) {
                mPresenter.onContactTap("grasshopper");
                final Contact contact = mAdapter.getItem(position);
                mPresenter.contactSelected(contact);
            } else {
                showMultiSelectView(position);
            }
        });

        // A long press first selects the row and then opens batch mode. Because startActionMode
        // returns early when a mode is already open, later long presses only toggle rows.
        // Returning true consumes the press, so no tap follows it.
        mAdapter.setOnLongClickListener((view, position) -> {
            showMultiSelectView(position);
            startActionMode();
            return true;
        });

        contactList.setAdapter(mAdapter);

        // Long-pressing the list itself opens batch mode without selecting any row.
        contactList.setOnLongClickListener(v -> {
            startActionMode();
            return true;
        });
    }

    public void startActionMode() {
        // This guard stops a second long press from stacking another action mode.
        if (mActionMode != null)
            return;

        mActionMode = toolbar
                .startActionMode(new ActionMode.Callback() {

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        // Notifies the presenter and inflates the batch menu; its delete and
                        // select-all items are handled in onActionItemClicked.
                        mPresenter.onEditSelected();
                        MenuInflater inflater = mode.getMenuInflater();

                        inflater.inflate(R.menu.contact_list_batch_menu, menu);
                        mode.setSubtitle(null);
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.delete_button) {
                            // The selection is read and deleted before the mode finishes, because
                            // finishing runs onDestroyActionMode, which deselects everything. In
                            // the other order the count would come from an empty selection. For
                            // example, 3 selected rows give batchDeleteCount 3.
                            int batchDeleteCount = onBatchDeleteClick();
                            finishActionModeAndBatchSelection();
                            mPresenter.onEditSelectDelete(batchDeleteCount);
                            return true;
                        }
                        if (id == R.id.menu_select_all) {
                            mAdapter.toggleSelectAll();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                        // Runs whenever the mode closes, whether by back, by delete or by
                        // finish(). Clearing the field returns taps to normal, and the presenter
                        // is then told how many rows were deselected.
                        mActionMode = null;
                        int batchDeselectCount = mAdapter.deselectAll();
                        mPresenter.onEditSelectCancel(batchDeselectCount);
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // Returning false tells the framework that the menu needs no update.
                        return false;
                    }
                });

        mActionMode.invalidate();
    }

    /**
     * Hands the selected contacts to the presenter and returns how many there were; an empty
     * selection returns 0.
     */
    public int onBatchDeleteClick() {

        final List<Contact> selectedContacts = mAdapter.getSelectedItems();
        mPresenter.deleteSelectedContacts(selectedContacts);
        return selectedContacts.size();
    }

    /**
     * Does nothing when no mode is open. finish() triggers onDestroyActionMode, which deselects
     * all rows.
     */
    private void finishActionModeAndBatchSelection() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }


    /**
     * Despite its name, this only toggles the selection of the row at that position.
     */
    public void showMultiSelectView(int position) {
        mAdapter.toggleContactSelection(position);
    }

    /**
     * NONE and favorite-picking modes get no search wiring at all, including the search-item
     * subscription below.
     */
    public void attachSearchView() {
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.NONE)
            return;
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN)
            return;
        // Only CHAT installs a query listener here; other modes get just the hint and the IME
        // option.
        if (toolbar.getSearchView() != null) {

            toolbar.getSearchView().setQueryHint(getContext().getString(R.string.texts_search_compose_hint));
            toolbar.getSearchView().setImeOptions(EditorInfo.IME_ACTION_DONE);

            if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
                toolbar.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // In CHAT, submitting passes the typed text straight to the presenter as a
                        // phone number to chat with.
                        mPresenter.selectPhoneNumberToChat(query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The clear button follows the text: deleting the last character hides it
                        // and typing "a" shows it. Every change also refreshes the search results.
                        if (newText.isEmpty()) {
                            toolbar.hideDeleteSearchButton();
                        } else {
                            toolbar.showDeleteSearchButton();
                        }
                        mPresenter.updateSearchResults(newText);
                        return true;
                    }
                });
            }
        }
        // Each tap on the search item sets its hint. In CHAT it also expands and focuses the
        // field, opens the keyboard, and hides the clear button after 300 ms. Errors are only
        // logged.
        toolbar.itemClick(R.id.action_search).subscribe(item -> {
            SearchView searchView = (SearchView) item.getActionView();

            if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
                searchView.setQueryHint(getContext().getString(R.string.type_name_or_number));

                searchView.setIconifiedByDefault(false);
                searchView.requestFocus();
                toolbar.getSearchView().postDelayed(() -> toolbar.hideDeleteSearchButton(), 300);
                mPresenter.showKeyboard(searchView);
            } else {
                searchView.setQueryHint(getContext().getString(R.string.contacts_search_hint));
            }
        }, e -> Timber.d(e, "attachSearchView"));
    }

    /**
     * CHAT attaches the search with true and schedules the clear button to be hidden after 300 ms;
     * other modes use the toolbar's plain search stream.
     */
    public Observable<SearchViewQueryTextEvent> observeSearch() {
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
            Observable<SearchViewQueryTextEvent> observable = toolbar.attachSearch(true);
            toolbar.getSearchView().postDelayed(() -> toolbar.hideDeleteSearchButton(), 300);
            return observable;
        } else {
            return toolbar.observeSearch();
        }
    }

    /**
     * Builds the adapter lazily if data arrives before attach; that path reads the presenter's
     * mode, so mPresenter must already be set. An empty list shows the empty panel except in CHAT.
     */
    public void setData(List<Contact> contacts) {
        if (mAdapter == null) {
            initAdapter();
        }
        mAdapter.setData(contacts);

        toggleEmptyContactListVisibility(contacts.isEmpty());
    }

    public int filter(String text) {
        if (mAdapter == null) {
            initAdapter();
        }
        return mAdapter.filter(text);
    }

    /**
     * Merging into a set keeps one copy of a contact present in both lists, judged by Contact's
     * equals and hashCode, and the result has no defined order. For example, lists of 3 and 2 that
     * share one contact yield 4 rows. The empty panel is not updated here.
     */
    public void setContactSearchData(List<Contact> contacts, List<Contact> planContacts) {
        if (mAdapter == null) {
            initAdapter();
        }
        HashSet<Contact> set = new HashSet<>();
        set.addAll(contacts);
        set.addAll(planContacts);
        mAdapter.setData(Arrays.asList(set.toArray(new Contact[set.size()])));
    }

    public void hideSearch() {
        toolbar.hideSearch();
    }

    /**
     * Replaces the toolbar that every toolbar call in this view uses.
     */
    public void setToolbar(CustomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void toggleEmptyContactListVisibility(boolean isEmpty) {

        // CHAT never shows the empty panel, even for an empty list.
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
            hideContactListEmptyView();
            return;
        }

        if (isEmpty) {
            showContactListEmptyView();
        } else {
            hideContactListEmptyView();
        }
    }

    private void showContactListEmptyView() {
        emptyContactListView.setVisibility(VISIBLE);
        contactList.setVisibility(GONE);
    }

    private void hideContactListEmptyView() {
        emptyContactListView.setVisibility(GONE);
        contactList.setVisibility(VISIBLE);
    }

    @OnClick(R.id.create_new_contact)
    public void onCreateNewContactPress() {
        mPresenter.createContact();
    }

    @OnClick(R.id.import_contacts_button)
    public void onImportContactsPress() {
        // Uses Flow to navigate to the contacts settings screen.
        Flow.get(this).set(new ContactsSettingsScreen());
    }

    /**
     * The button starts shown unless favorites are being picked. FAVORITE hides it when the
     * helper's flag is true, and CHAT always hides it; for example, FAVORITE with the flag false
     * shows it. INVISIBLE keeps the button's layout space.
     */
    private void shouldCreateNewContactButtonShow() {
        boolean show = mPresenter.getCurrentMode() != ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN;
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.FAVORITE &&
                userDataHelper.getShowContactsGH()) {
            show = false;
        }
        if (mPresenter.getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
            show = false;
        }
        if (show) {
            createNewContactFAB.setVisibility(VISIBLE);
        } else {
            createNewContactFAB.setVisibility(INVISIBLE);
        }
    }
}
