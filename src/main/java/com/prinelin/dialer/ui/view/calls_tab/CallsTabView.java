/*
 * Shows two tabs, recent calls and voicemail/faxes, and swaps the selected tab's screen view into
 * a single container under a shared toolbar. The presenter found through the context is attached
 * only while the view is in a window. On attach the tabs are built and the starting tab is opened,
 * and later selections go through the presenter, which calls back into replaceTabScreen. Each
 * outgoing view's hierarchy state is kept per tab position and restored when that tab returns.
 */
package com.prinelin.dialer.ui.view.calls_tab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.EditView;
import com.prinelin.dialer.ui.view.HistoryView;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.SimpleTabLayoutListener;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.HashMap;

public class CallsTabView extends ToolbarView {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.edit_view)
    EditView editView;
    @BindView(R.id.call_ext)
    TextView callExt;
    @BindView(R.id.add_to_favorites)
    View addToFavorites;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    HistoryScreen historyScreen;
    InboxScreen inboxScreen;

    /**
     * Position of the tab whose view currently fills the container, read before being overwritten
     * so the outgoing view is saved under the right key.
     */
    private int selectedTabPosition;
    private CallsTabPresenter.Presenter presenter;
    private static final long SCREEN_APPEAR_DURATION = 250;
    /**
     * Saved hierarchy state keyed by tab position; an entry is replaced each time that tab is
     * left.
     */
    private HashMap<Integer, SparseArray<Parcelable>> states;

    public CallsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(getContext());
        // HISTORY_LIST has no break, so execution continues into the next case and both screens
        // are created; VOICEMAIL_LIST creates only the inbox screen.
        switch (presenter.getCurrentMode()) {
            case HISTORY_LIST: {
                historyScreen = new HistoryScreen();
            }
            case VOICEMAIL_LIST: {
                inboxScreen = new InboxScreen();
                break;
            }
        }
        states = new HashMap<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is taken before initUI because initUI immediately asks it for the current
        // tab and opens that screen.
        presenter.takeView(this);
        initUI();
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.recent);
        toolbar.attachSearch();
        enableElevation(false);
    }

    /**
     * pos must name an existing tab, 0 or 1 here, or getTabAt returns null; the screen is opened
     * explicitly because the selection listener is not registered yet.
     */
    private void setCurrentSelectedTab(int pos) {
        final TabLayout.Tab tab = tabLayout.getTabAt(pos);
        tab.select();
        presenter.openScreen(tab);
    }

    private void initUI() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.recent));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.voicemail_and_faxes));
        setCurrentSelectedTab(presenter.getCurrentTabPosition());
        // Registered after the initial selection so opening the starting tab is not repeated
        // through the listener.
        tabLayout.addOnTabSelectedListener(new SimpleTabLayoutListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.openScreen(tab);
            }
        });
    }

    public void replaceTabScreen(ScreenHelper.ScreenScopeData<?, ?> screenScopeData) {
        // Saving runs before selectedTabPosition is updated, so state is filed under the outgoing
        // tab: going from tab 0 to 1 saves under 0, then restoreViewState looks up 1. On the first
        // call the container is empty and nothing is saved.
        saveViewState(container.getChildAt(0));
        container.removeAllViews();
        selectedTabPosition = tabLayout.getSelectedTabPosition();
        View view = screenScopeData.inflateView(container);
        if (selectedTabPosition == 0 && view instanceof HistoryView) {
            ((HistoryView) view).replaceToolbarFromParent(this);
        } else if (selectedTabPosition == 1 && view instanceof InboxView) {
            ((InboxView) view).replaceToolbarFromParent(this);
        }
        container.addView(view);
        restoreViewState(view);
        ObjectAnimator.ofFloat(view, ALPHA, 0f, 1f).setDuration(SCREEN_APPEAR_DURATION).start();
    }

    private void saveViewState(View view) {
        if (view == null) {
            return;
        }
        SparseArray<Parcelable> state = new SparseArray<>();
        view.saveHierarchyState(state);
        states.put(selectedTabPosition, state);
    }

    private void restoreViewState(View view) {
        if (view == null) {
            return;
        }
        int currentTabPosition = tabLayout.getSelectedTabPosition();
        SparseArray<Parcelable> state = states.get(currentTabPosition);
        if (state == null) {
            return;
        }
        view.restoreHierarchyState(state);
    }
}
