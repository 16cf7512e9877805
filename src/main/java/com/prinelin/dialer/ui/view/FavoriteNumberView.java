/*
 * Shows the favorite contacts list with a floating add button and forwards user actions to the
 * FavoriteNumbersScreen presenter. On attach it fetches the presenter from the context, registers
 * itself, and builds the adapter, list wrapper and swipe/drag helper; on detach it clears the
 * toolbar search and unregisters. The presenter pushes data in through showFavoriteContacts,
 * filter and setExtensions, each of which creates the adapter if it does not exist yet. The
 * toolbar must be supplied through setToolbar before search is observed or the view detaches.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.CustomToolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIExtension;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.adapter.FavoritesAdapter;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.util.recyclerview.SimpleItemTouchHelperCallback;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

import rx.Observable;

public class FavoriteNumberView extends FrameLayout {

    private RecyclerViewWrapper recyclerViewWrapper;
    private ItemTouchHelper touchHelper;

    @BindView(R.id.list_favorite)
    RecyclerView recyclerView;
    @BindView(R.id.add_favorite_contact)
    FloatingActionButton addNewFavorite;

    private FavoriteNumbersScreen.Presenter presenter;
    private CustomToolbar toolbar;
    private FavoritesAdapter adapter;

    public FavoriteNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initUI depends on the presenter set here, because initAdapter reads its extension-row
        // flag.
        presenter = (FavoriteNumbersScreen.Presenter) PresenterService.getPresenter(getContext());
        presenter.takeView(this);

        initUI();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        toolbar.clearSearch();
        presenter.dropView(this);
    }

    @OnClick(R.id.add_favorite_contact)
    public void onAddFavoriteContactPress() {
        presenter.addFavorite();
    }

    private void initUI() {
        if (adapter == null)
            initAdapter();
        recyclerViewWrapper = new RecyclerViewWrapper(recyclerView);
        recyclerViewWrapper.addEmptyView(R.layout.favorites_empty_view);
        recyclerViewWrapper.setAdapter(adapter);

        // Detaches any helper from a previous attach so the old and new helpers do not both handle
        // touches on the same list.
        if (touchHelper != null)
            touchHelper.attachToRecyclerView(null);

        touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Detaching and reattaching the helper right after the base swipe handling resets
                // it on the same list.
                super.onSwiped(viewHolder, direction);
                touchHelper.attachToRecyclerView(null);
                touchHelper.attachToRecyclerView(recyclerView);
            }
        });

        touchHelper.attachToRecyclerView(recyclerView);
    }

    private void initAdapter(){
        // The extension-row flag is read only here, so changing it later in the presenter does not
        // affect an adapter already built.
        adapter = new FavoritesAdapter(presenter.getIsExtensionRowHidden());
        // Delete tells the presenter first, then removes the row locally, then attaches the touch
        // helper to the list again.
        adapter.onDelete(contact -> {
            presenter.unfavorite(contact);
            adapter.remove(contact);
            touchHelper.attachToRecyclerView(recyclerView);
        });

        adapter.onMessage(contact -> {
            presenter.onFavoritesQuickTextClicked();
            presenter.showPhoneNumberSelectionANDMessage(contact);
        });

        adapter.onCall(contactOrExtension -> {
            // Only Contact items are called; any other item passed to the call callback is
            // ignored.
            if (contactOrExtension instanceof Contact) {
                presenter.onFavoritesQuickCallClicked();
                presenter.showPhoneNumberSelectionANDCall((Contact)contactOrExtension);
            }
        });

        // The adapter reports which holder to drag, and the helper is told to start moving that
        // holder directly.
        adapter.onDragStart(vh -> {
            presenter.onFavoriteSwipeLeft();
            touchHelper.startDrag(vh);
        });

        // Taps branch on the item's type: a Contact opens its details, an APIExtension is dialed,
        // and a FavoriteButton flips the adapter's extension mode, with the new mode choosing
        // which presenter hook runs; other types do nothing.
        adapter.setOnItemClickListener((view, position) -> {
            if (adapter.getItem(position) instanceof Contact){
                presenter.onContactTap();
                presenter.gotoContactDetails((Contact)adapter.getItem(position));
            } else if (adapter.getItem(position) instanceof APIExtension){
                presenter.onMyExtensionDialedClicked();
                presenter.callExtension((APIExtension) adapter.getItem(position));
            } else if (adapter.getItem(position) instanceof FavoritesAdapter.FavoriteButton) {
                if(adapter.toggleIsExtensionMode()){
                    presenter.onFavoritesMyExtensionsClicked();
                }else {
                    presenter.onMyExtensionsFavouriteClicked();
                }
            }
        });
    }

    public void setToolbar(CustomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Reads the toolbar field, so setToolbar must have been called first.
     */
    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }

    public void showFavoriteContacts(List<Contact> contacts) {
        if (adapter == null)
            initAdapter();
        adapter.setData(contacts);
    }

    public void filter(String name) {
        if (adapter == null)
            initAdapter();
        adapter.filter(name);
    }

    public void setExtensions(List<APIExtension> extensions) {
        if (adapter == null)
            initAdapter();
        adapter.setExtensionList(extensions);
    }
}
