/*
 * Hosts the favorites screen: a toolbar with search, a two-tab strip switching between a numbers
 * list and an extensions list, and an edit panel for one extension. On attach it registers with
 * the presenter fetched in the constructor, builds the tabs and shows tab 0, then sets up the
 * toolbar. Each child view is given this view's toolbar. showEdit opens the panel for an
 * extension, and the panel's call and add buttons act on the extension last stored in ext.
 */
package com.prinelin.dialer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIExtension;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen;
import com.prinelin.dialer.ui.util.EndAnimatorListener;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.util.SimpleTabLayoutListener;
import com.prinelin.dialer.util.ViewUtil;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import rx.Subscription;

import timber.log.Timber;

public class FavoritesMainView extends ToolbarView {
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.edit_view)
    EditView editView;

    @BindView(R.id.call_ext)
    TextView callExt;

    @BindView(R.id.add_to_favorites)
    View addToFavorites;

    private FavoritesMainScreen.Presenter presenter;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    /**
     * Set by showEditView and read by the call and add handlers, so those act on whichever
     * extension was shown last.
     */
    APIExtension ext;

    /**
     * Held so showEdit can cancel the previous watch before starting a new one.
     */
    private Subscription addedSubscription;

    public FavoritesMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = (FavoritesMainScreen.Presenter) PresenterService.getPresenter(getContext());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        initUI();
        initToolbar();
    }

    private void initToolbar() {
        toolbar.showBackButton();
        toolbar.setTitle(R.string.title_favorites);
        enableElevation(false);
        toolbar.attachSearch();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void initUI() {
        // Tab 0 is the numbers list and tab 1 the extensions list, matching replaceScreen's
        // position test.
        TabLayout.Tab firstTab = tabLayout.newTab()
                .setText(R.string.title_tab_numbers);
        tabLayout.addTab(firstTab);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_extensions));

        tabLayout.addOnTabSelectedListener(new SimpleTabLayoutListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                replaceScreen(tab.getPosition());
            }
        });

        // Tab 0's content is placed at once, whatever the tab strip's visibility set below.
        replaceScreen(0);

        tabLayout.setVisibility(presenter.isTabVisible() ? VISIBLE : GONE);
    }

    private void replaceScreen(int position) {
        // The container holds one child at a time: the old screen's view is removed before a
        // freshly built one is added, and the new view fades in from transparent over 150 ms.
        container.removeAllViews();
        View view;
        if (position == 0) {
            view = getNumbersView();
        } else {
            view = getFavoriteExtensionsView();
        }

        container.addView(view);

        ObjectAnimator.ofFloat(view, ALPHA, 0, 1)
                .setDuration(150)
                .start();
    }

    public View getNumbersView() {
        FavoriteNumbersScreen screen = new FavoriteNumbersScreen();
        ScreenHelper.ScreenScopeData data =
                ScreenHelper.getScreenScopeData(getContext(), screen);

        FavoriteNumberView numbersView = (FavoriteNumberView) data.inflateView(container);

        FavoriteNumbersScreen.Presenter p = (FavoriteNumbersScreen.Presenter) data.getPresenter();
        // Set before the view is added to the container, so the flag is in place when the view
        // attaches and builds its adapter.
        p.setIsExtensionRowHidden(Boolean.TRUE);
        numbersView.setToolbar(toolbar);

        return numbersView;
    }

    public View getFavoriteExtensionsView() {
        // The presenter supplies the extensions screen, whereas the numbers screen is created new
        // on each switch.
        FavoriteExtensionsScreen favoriteExtensionsScreen = presenter.getFavoriteExtensionScreen();
        ScreenHelper.ScreenScopeData data =
                ScreenHelper.getScreenScopeData(getContext(), favoriteExtensionsScreen);

        FavoriteExtensionsView extensionsView = (FavoriteExtensionsView) data.inflateView(container);
        extensionsView.setToolbar(toolbar);

        return extensionsView;
    }

    public void showEdit(APIExtension apiExtension) {
        // Only a true emission hides the add button; the subscription ends when this view
        // detaches or the next extension is shown.
        if (addedSubscription != null) {
            addedSubscription.unsubscribe();
        }
        // Reset to visible so a button hidden for an earlier extension reappears.
        addToFavorites.setVisibility(View.VISIBLE);
        addedSubscription = presenter.observeAdded(apiExtension)
                .filter(added -> added)
                .compose(RxLifecycle.bindView(this))
                .subscribe(added -> {
                            addToFavorites.setVisibility(View.GONE);
                        }
                        , throwable -> {
                            // Errors are only logged, leaving the add button as it was.
                            Timber.d(throwable, "showEdit:observeAdded");
                        });

        showEditView(apiExtension);
    }

    @OnClick(R.id.call_ext)
    public void callExt() {
        // The call waits for the panel's hide animation to end before dialing ext.
        editView.hide(new EndAnimatorListener(this, () -> {
            presenter.makeCall(ext);
        }));
    }

    @OnClick(R.id.add_to_favorites)
    public void addToFavorites() {
        presenter.addToFavorites(ext);
        editView.hide();
    }

    public void showEditView(APIExtension apiExtension) {
        ext = apiExtension;
        // Fills the call label with the extension's number through a format string resource.
        callExt.setText(getResources().getString(R.string.call_ext_text, apiExtension.getNumber()));
        editView.show();
    }
}
