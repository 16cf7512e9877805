/*
 * Extends the support Toolbar with a swappable custom view that hides the title, Rx streams for
 * menu item clicks and search input, and helpers for a back button and for removing menu items
 * when another view detaches. It sits in the support library's package so it can override the
 * package-private addChildrenForExpandedActionView. It reaches the base class's private
 * hidden-view list by reflection during construction. The search features share one ReplaySubject
 * and one SearchView, both created by attachSearch, so attachSearch must run before observeSearch,
 * observeSearchText, setSearchFocusListener or collapseSearch.
 */
package android.support.v7.widget;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.c.a.b.a_2;
import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bk;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.util.br;
import com.prinelin.dialer.ui.util.bu;

import flow.Flow;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;

public class CustomToolbar extends Toolbar {

    /**
     * Replays every search event to late subscribers; each attachSearch call replaces it, so
     * observables taken earlier stay bound to the previous subject.
     */
    private ReplaySubject<bu> searchSubject;

    /**
     * Last title requested through setTitle, kept even while a custom view hides it so that it can
     * be restored later.
     */
    private CharSequence title;
    private View customView;
    /**
     * The base Toolbar's own list object, read by reflection in init; it stays null if the field
     * lookup fails.
     */
    private ArrayList<View> hiddenViews;
    private SearchView searchView;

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

    public void init() {
        try {
            // Looked up on Toolbar.class because getDeclaredField only sees fields declared by
            // that exact class, not inherited ones.
            Field field = Toolbar.class.getDeclaredField("mHiddenViews");

            field.setAccessible(true);
            hiddenViews = (ArrayList<View>) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores views the base class hid while an action view was expanded, from the last entry to
     * the first. Views that already have a parent are skipped so none is added twice, and the list
     * is cleared so the next expansion starts empty.
     */
    @Override
    void addChildrenForExpandedActionView() {
        final int count = hiddenViews.size();

        for (int i = count - 1; i >= 0; i--) {
            final View child = hiddenViews.get(i);

            if (child.getParent() == null) {
                addView(child);
            }
        }
        hiddenViews.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCustomView(View customView) {
        if (this.customView != null) {
            this.removeView(this.customView);
        }
        this.customView = customView;

        if (customView == null) {
            // Passing null restores the title saved while the previous custom view was shown.
            setTitle(title);
        } else {
            // Calls super so the stored title survives; this.setTitle(null) would overwrite it,
            // and the title could not come back when the custom view is cleared.
            super.setTitle(null);
            this.addView(customView);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // While a custom view is shown the text is only remembered, e.g. setTitle("Calls") with a
        // custom view set leaves the bar blank until setCustomView(null).
        if (customView == null) {
            super.setTitle(title);
        }

        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        // 0 is never a valid resource id, so it maps to an empty title instead of a lookup that
        // would throw.
        if (resId == 0) {
            this.setTitle("");
        } else {
            this.setTitle(getResources().getString(resId));
        }
    }

    /**
     * Each subscription installs a listener on the item or on its action view, replacing whatever
     * listener was there, so only the latest subscriber gets clicks. The stream never completes
     * and emits nothing if the id is not in the menu.
     */
    public Observable<MenuItem> itemClick(int itemId) {
        return Observable.create(
                (subscriber) -> {
                    MenuItem item = findItem(itemId);

                    if (item != null) {
                        if (item.getActionView() == null) {

                            // Returning true marks the click as consumed.
                            item.setOnMenuItemClickListener((menuItem) -> {
                                subscriber.onNext(menuItem);
                                return true;
                            });
                        } else {
                            // Items with an action view get clicks on that view instead, and the
                            // emitted value is the menu item itself.
                            item.getActionView().setOnClickListener((view) -> {
                                subscriber.onNext(item);
                            });
                        }
                    }
                }
        );
    }

    public MenuItem findItem(int itemId) {
        return getMenu().findItem(itemId);
    }

    public Observable<bu> observeSearch() {
        return searchSubject.asObservable();
    }

    /**
     * Takes a snapshot: the events already replayed by searchSubject are mapped into a fresh
     * subject, which is then completed. The result emits only the latest mapped text at call time,
     * or "" if nothing was searched yet, and ignores later input.
     */
    public Observable<String> observeSearchText() {
        final ReplaySubject<String> subject = ReplaySubject.create();

        searchSubject.asObservable()
                .map((searchEvent) -> bk.b(searchEvent.a().toString()))
                .subscribe(subject);

        // Completing here is what lets lastOrDefault emit; without it the result would never
        // finish.
        subject.onCompleted();

        return subject
                .asObservable()
                .lastOrDefault("")
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<bu> attachSearch() {
        return attachSearch(false);
    }

    public Observable<bu> attachSearch(boolean expand) {
        searchSubject = ReplaySubject.create();

        // Adds the search menu item, whose action view must be a SearchView for the cast below.
        inflateMenu(R.menu.search_item);

        final SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) getMenu().findItem(R.id.action_search).getActionView();

        // Max width is the screen width, so the expanded view is not held to the default width.
        searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
        // Searchable configuration is looked up for BaseActivity in this app's package.
        final ComponentName cn = new ComponentName(getContext().getPackageName(), BaseActivity.class.getName());
        searchView.setSearchableInfo(searchManager.getSearchableInfo(cn));

        // Events from the search view feed searchSubject, which replays them to every observer.
        br.a(searchView)
                .subscribe(searchSubject);

        if (expand) {
            // Expansion and focus run from the view's message queue after 200 ms, not during this
            // call.
            searchView.postDelayed(() -> {
                searchView.setIconified(false);
                searchView.requestFocus();
            }, 200);
        }

        return observeSearch();
    }

    /**
     * Requires attachSearch first, since searchView is null before it.
     */
    public void setSearchFocusListener(View.OnFocusChangeListener listener){
        this.searchView.setOnQueryTextFocusChangeListener(listener);
    }

    public void collapseSearch() {
        searchView.clearFocus();
        searchView.onActionViewCollapsed();
    }

    public void hideSearch() {
        // Looked up from the menu rather than through searchView, so this does nothing when
        // attachSearch was never called.
        final MenuItem searchItem = getMenu().findItem(R.id.action_search);

        if (searchItem != null) {
            searchItem.collapseActionView();
            searchItem.setVisible(false);
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public void showBackButton() {
        setNavigationIcon(R.drawable.ic_back);
        // Back navigation goes through Flow's history for the clicked view.
        setNavigationOnClickListener(v -> Flow.get(v).goBack());
    }

    /**
     * Each time the stream from a_2.a(detachNotifier) emits, every given id is passed to
     * removeItem.
     */
    public void clearOnDetach(View detachNotifier, Integer... itemIds) {
        a_2.a(detachNotifier)
                .flatMap(ignore -> Observable.from(itemIds))
                .subscribe(this::removeItem);
    }

    public void removeItem(int itemId) {
        getMenu().removeItem(itemId);
    }
}
