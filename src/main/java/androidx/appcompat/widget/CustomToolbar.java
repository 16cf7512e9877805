/*
 * Extends the appcompat Toolbar with a swappable custom view, cached title and subtitle, Rx
 * streams for menu clicks and a search action view, and navigation-button helpers. Being declared
 * in the androidx.appcompat.widget package lets it override the package-level
 * addChildrenForExpandedActionView and reach SearchView's package-level mCloseButton. The
 * toolbar's private hidden-view list is read by reflection at construction. attachSearch must run
 * before observeSearch, setSearchFocusListener, collapseSearch and the delete-button methods,
 * because it creates searchSubject and searchView.
 */
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.util.RxSearchView;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;

import flow.Flow;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.ReplaySubject;

import timber.log.Timber;

public class CustomToolbar extends Toolbar {

    /**
     * While non-null, the title and subtitle setters only record their text instead of showing it.
     */
    public View customView;
    public SearchView searchView;
    /**
     * Replays every query event to late subscribers; null until attachSearch runs.
     */
    public ReplaySubject<SearchViewQueryTextEvent> searchSubject;

    /**
     * The same list object Toolbar keeps in mHiddenViews, so clearing it here also empties
     * Toolbar's own list.
     */
    public ArrayList hiddenViews;

    public CharSequence title, subTitle;

    public CustomToolbar(Context context) {
        super(context);
        init();
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; if the field lookup fails, hiddenViews stays null and the error
     * is only logged.
     */
    public void init() {
        try {
            Field field = Toolbar.class.getDeclaredField("mHiddenViews");
            field.setAccessible(true);
            hiddenViews = (ArrayList) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e, "Error getting hidden views");
        }
    }

    @Override
    public void addChildrenForExpandedActionView() {
        // re-add the views hidden while an action view was expanded, skipping ones that already have a parent
        final int count = hiddenViews.size();
        for (int i = count - 1; i >= 0; i--) {
            final View v = (View) hiddenViews.get(i);
            if (v.getParent() == null) {
                addView(v);
            }
        }
        // Emptied after the loop so a later collapse does not add the same views twice.
        hiddenViews.clear();
    }

    /**
     * Removes the previous custom view first, so at most one is attached at a time. For example,
     * after setTitle("Calls") then setCustomView(v), v is shown and title still holds "Calls";
     * setCustomView(null) then shows "Calls" again.
     */
    public void setCustomView(View view) {

        if (customView != null) {
            removeView(customView);
        }

        if (view == null) {
            // Cleared before calling setTitle so the override passes the cached text through to
            // the toolbar.
            customView = null;
            setTitle(title);
            setSubtitle(subTitle);
        } else {
            // Calls super directly so the cached title and subtitle keep their values.
            super.setTitle(null);
            super.setSubtitle(null);
            addView(view);
        }

        customView = view;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (customView == null) {
            super.setTitle(title);
        }

        // Cached even when hidden, so it can be restored once the custom view is removed.
        this.title = title;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (customView == null) {
            super.setSubtitle(subtitle);
        }

        this.subTitle = subtitle;
    }

    @Override
    public void setTitle(int title) {
        // Id 0 is mapped to an empty string instead of being looked up as a resource.
        if (title == 0) {
            setTitle("");
        } else {
            setTitle(getResources().getString(title));
        }
    }

    @Override
    public void setSubtitle(int subtitle) {
        if (subtitle == 0) {
            setSubtitle("");
        } else {
            setSubtitle(getResources().getString(subtitle));
        }
    }

    /**
     * Nothing runs until subscription; each subscription then installs its own listener, replacing
     * any earlier one. Items without an action view report menu clicks and consume them by
     * returning true; items with one report clicks on that view. The stream emits but never
     * completes.
     */
    public Observable<MenuItem> itemClick(int resId) {
        return Observable.create((Subscriber<? super MenuItem> subscriber) -> {
            MenuItem item = findItem(resId);
            if (item == null) {
                return;
            }
            if (item.getActionView() == null) {
                item.setOnMenuItemClickListener(menuItem -> {
                    subscriber.onNext(menuItem);
                    return true;
                });
            } else {
                item.getActionView().setOnClickListener(view -> subscriber.onNext(item));
            }
        });
    }

    public MenuItem findItem(int item) {
        return getMenu().findItem(item);
    }

    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return searchSubject.asObservable();
    }

    public Observable<SearchViewQueryTextEvent> attachSearch() {
        return attachSearch(false);
    }

    public Observable<SearchViewQueryTextEvent> attachSearch(boolean focus) {

        // Each call creates a fresh subject, so earlier subscribers of observeSearch stop
        // receiving events.
        searchSubject = ReplaySubject.create();

        inflateMenu(R.menu.search_item);

        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) getMenu().findItem(R.id.action_search).getActionView();
        // Screen width as the limit lets the expanded search field span the whole toolbar.
        searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);

        // Searchable configuration is taken from BaseActivity's component in this package.
        ComponentName componentName = new ComponentName(getContext().getPackageName(), BaseActivity.class.getName());
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));

        RxSearchView.queryTextChangeEvents(searchView)
                .subscribe(searchSubject);

        if (focus) {
            // Expansion and focus wait 200 ms before running.
            searchView.postDelayed(() -> {
                searchView.setIconified(false);

                searchView.requestFocus();
            }, 200);
        }

        return observeSearch();
    }

    public void setSearchFocusListener(OnFocusChangeListener onFocusChangeListener) {
        searchView.setOnQueryTextFocusChangeListener(onFocusChangeListener);
    }

    public void collapseSearch() {
        searchView.clearFocus();
        searchView.onActionViewCollapsed();
    }

    /**
     * Collapses the item before changing visibility; does nothing when the menu has no search
     * item.
     */
    private void setSearchVisibility(boolean visible) {
        MenuItem findItem = getMenu().findItem(R.id.action_search);
        if (findItem == null) {
            return;
        }
        findItem.collapseActionView();
        findItem.setVisible(visible);
    }

    public void clearSearch() {
        if (searchView == null) {
            return;
        }
        // Empties the text without submitting it.
        searchView.setQuery("", false);
        searchView.onCloseClicked();
    }

    public void hideSearch() {
        setSearchVisibility(false);
    }

    public void showSearch() {
        setSearchVisibility(true);
    }

    public void setDeleteMenuItemVisibility(boolean visible) {
        MenuItem findItem = getMenu().findItem(R.id.deletemessages);
        if (findItem == null) {
            return;
        }
        findItem.collapseActionView();
        findItem.setVisible(visible);
    }

    public void hideCallButton() {
        MenuItem findItem = getMenu().findItem(R.id.action_call);
        if (findItem == null) {
            return;
        }
        findItem.collapseActionView();
        findItem.setVisible(false);
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public void showBackButton() {
        setNavigationIcon(R.drawable.ic_back);
        // Pops one step from the Flow history attached to the clicked view.
        setNavigationOnClickListener(view -> Flow.get(view).goBack());
    }

    public void hideBackButton() {
        setNavigationIcon(null);
        setNavigationOnClickListener(null);
    }

    public void showCancelButton(OnClickListener clickListener) {
        setNavigationIcon(R.drawable.ic_white_cross);
        setNavigationOnClickListener(clickListener);
    }

    public void hideDeleteSearchButton() {
        searchView.mCloseButton.setVisibility(GONE);
    }

    public void showDeleteSearchButton() {
        searchView.mCloseButton.setVisibility(VISIBLE);
    }
}
