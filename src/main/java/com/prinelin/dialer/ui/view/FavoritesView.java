/*
 * Hosts two switchable screens under a tab strip, plus a bottom edit panel for one extension. On
 * attach the view hands itself to the presenter, adds the two tabs, shows the FavoriteNumberView
 * screen and decides from presenter.k() whether the tabs are shown at all. Each tab selection
 * empties the container, inflates the matching screen into it and fades it in. showEdit stores the
 * chosen extension in ext, and both panel buttons later act on that stored value.
 */
package com.prinelin.dialer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.CustomToolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bg;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.ui.screen.b.be;
import com.prinelin.dialer.ui.screen.dk;
import com.prinelin.dialer.ui.screen.dz;
import com.prinelin.dialer.ui.util.EndAnimatorListener;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import rx.Subscription;

public class FavoritesView extends ToolbarView {
  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.container) FrameLayout container;
  @BindView(R.id.edit_view) EditView editView;
  @BindView(R.id.call_ext) TextView callExt;
  @BindView(R.id.add_to_favorites) View addToFavorites;
  @BindView(R.id.toolbar) CustomToolbar toolbar;

  /**
   * Fetched from the context in the constructor; takeView on attach and a(this) on detach bracket
   * the time it holds this view.
   */
  private dz.a_2 presenter;
  /**
   * Set only by showEditView, so callExt and addToFavorites act on whatever extension was last
   * shown, and on null before any has been.
   */
  APIExtension ext;
  /**
   * Held so the next showEdit can end the previous extension's subscription before starting a new
   * one.
   */
  private Subscription addedSubscription;

  public FavoritesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    presenter = PresenterService.getPresenter(getContext());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bo.a(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter receives the view before initUI reads presenter.k() for the tab visibility.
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

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.a(this);
  }

  private void initUI() {
    addTab();
    // Position 0 is the first tab added, so the initial content matches the tab selected by
    // default.
    replaceScreen(0);
    tabLayout.setVisibility(presenter.k() ? View.VISIBLE : View.GONE);
  }

  private void addTab() {
    TabLayout.Tab tab = tabLayout.newTab().setText(R.string.title_tab_numbers);
    tabLayout.addTab(tab);
    tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_extensions));
    // Only selection changes swap content: position 0 yields the numbers screen and any other
    // position the extensions screen.
    tabLayout.addOnTabSelectedListener(new bg() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        replaceScreen(tab.getPosition());
      }
    });
  }

  private void replaceScreen(int position) {
    // Clearing first keeps exactly one screen in the container, so each switch replaces the old
    // screen rather than stacking on it.
    container.removeAllViews();
    View view = (position == 0) ? getNumbersView() : getFavoriteExtensionsView();
    container.addView(view);
    // The new screen fades from fully transparent to opaque over 150 ms.
    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(150).start();
  }

  public View getNumbersView() {
    // A new dk is made on every call, so each switch to tab 0 inflates a fresh view; the shared
    // toolbar is then passed to it.
    dk screen = new dk();
    FavoriteNumberView view = (FavoriteNumberView) ScreenHelper.getScreenScopeData(getContext(), screen).inflateView(container);
    view.setToolbar(toolbar);
    return view;
  }

  public View getFavoriteExtensionsView() {
    // Unlike the numbers tab, the screen object comes from presenter.l() rather than being created
    // here.
    be screen = presenter.l();
    FavoriteExtensionsView view = (FavoriteExtensionsView)ScreenHelper.getScreenScopeData(getContext(), screen).inflateView(container);
    view.setToolbar(toolbar);
    return view;
  }

  public void showEdit(APIExtension ext) {
    // The add button is hidden only when the presenter emits true; the subscription ends with this
    // view's lifecycle or when the next extension is shown.
    if (addedSubscription != null) addedSubscription.unsubscribe();
    // Reset to visible for every new extension so a hidden state left by the previous one does not
    // carry over.
    addToFavorites.setVisibility(View.VISIBLE);
    addedSubscription = presenter.c(ext).filter(ok -> ok).compose(RxLifecycle.bindView(this)).subscribe(ok -> addToFavorites.setVisibility(View.GONE));
    showEditView(ext);
  }

  @OnClick(R.id.call_ext) void callExt() {
    // The call is not made directly: presenter.b(ext) is passed to hide wrapped in an
    // EndAnimatorListener, whereas addToFavorites acts first and then hides.
    editView.hide(new EndAnimatorListener(this, () -> presenter.b(ext)));
  }

  @OnClick(R.id.add_to_favorites) void addToFavorites() {
    presenter.a(ext);
    editView.hide();
  }

  void showEditView(APIExtension ext) {
    this.ext = ext;
    // The button text is the call_ext_text format string filled with the extension's number.
    callExt.setText(getResources().getString(R.string.call_ext_text, ext.getNumber()));
    editView.show();
  }
}
