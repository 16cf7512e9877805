/*
 * Lists phone contacts, with an optional toolbar search whose behaviour depends on the mode from
 * presenter.m(). On attach the view creates its adapter and search before presenter.takeView, so
 * data the presenter pushes through setData during that call already finds an adapter. Item taps
 * pass the adapter's entry at that position to the presenter. On detach it calls presenter.a() and
 * then releases itself with presenter.b(this).
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import androidx.appcompat.widget.SearchView;
import android.util.AttributeSet;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.adapter.ContactsAdapter;
import com.prinelin.dialer.ui.screen.cd;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

import rx.Observable;

public class ContactsView extends ToolbarView {

    @BindView(R.id.contacts_list)
    ListView contactList;
    cd.b_2 presenter;
    private ContactsAdapter adapter;

    public ContactsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bo.a(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new adapter is made on every attach, so contacts from an earlier attach are not kept.
        adapter = new ContactsAdapter();
        contactList.setAdapter(adapter);
        attachSearchView();
        presenter.takeView(this);
        toolbar.setTitle(presenter.l());
        toolbar.showBackButton();
    }

    void attachSearchView() {
        // In mode NONE there is no search at all. CHAT expands the search field, focuses it and
        // calls presenter.b(); any other mode only changes the hint.
        if (presenter.m() != cd.a_2.NONE) {
            toolbar.attachSearch(true);
            toolbar.getSearchView().setQueryHint(getString(R.string.texts_search_compose_hint));
            toolbar.itemClick(R.id.action_search).subscribe(item -> {
                SearchView actionView = (SearchView) item.getActionView();
                if (presenter.m() == cd.a_2.CHAT) {
                    actionView.setQueryHint(getString(R.string.type_name_or_number));
                    actionView.setIconifiedByDefault(false);
                    actionView.requestFocus();
                    presenter.b();
                } else {
                    actionView.setQueryHint(getString(R.string.contacts_search_hint));
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.a();
        presenter.b(this);
    }

    /**
     * The query events come straight from the toolbar's search.
     */
    public  Observable<SearchViewQueryTextEvent> observeSearch(){
        return toolbar.observeSearch();
    }

    @OnItemClick(R.id.contacts_list)
    public void onItemClick(int position) {
        // The position is resolved to an item through adapter.a, so it must index the adapter's
        // current data.
        presenter.a(adapter.a(position));
    }

    public void setData(List<PhoneContact> contacts) {
        adapter.a(contacts);
    }

    public void hideSearch(){
        toolbar.hideSearch();
    }
}
