/*
 * Shows a swipe-to-refresh list of APIMessage items, with an empty state, a bottom sheet for
 * voicemail messages, an edit panel with block and modify-contact actions, and an update-date
 * label. On attach it builds the adapter and its listeners, sets up the toolbar, registers with
 * the presenter and subscribes to streams that drive the label's padding, visibility and text. A
 * tap on a voicemail item opens the bottom sheet; every other item action is sent to the presenter
 * or to more. Both opening and closing the sheet check its state and alpha first. Touches on the
 * list, the dimmed background, toolbar menu clicks and search focus changes all close it. The
 * list's saved state travels through RecyclerViewWrapper.
 */
package com.prinelin.dialer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.b.a_2;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageTypeType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.ui.adapter.InboxAdapter;
import com.prinelin.dialer.ui.screen.jc;
import com.prinelin.dialer.ui.screen.mh;
import com.prinelin.dialer.ui.util.EndAnimatorListener;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

import rx.Observable;

public class InboxView extends ToolbarView implements SwipeRefreshLayout.b_2 {
  @BindView(R.id.inbox_list) RecyclerView inboxList;
  @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.title) TextView emptyTitle;
  @BindView(R.id.body) TextView emptyBody;
  @BindView(R.id.empty_view) View emptyView;
  @BindView(R.id.layout_bottom_sheet) FrameLayout bottomSheet;
  @BindView(R.id.bottom_sheet_bg) View bottomSheetBg;
  @BindView(R.id.update_date) TextView updateDate;
  @BindView(R.id.edit_view) EditView editView;
  /**
   * Pixel size used as the refresh layout's bottom padding whenever bo.b(this) emits false.
   */
  @BindDimen(R.dimen.update_label_height) int updateDatePadding;
  @BindView(R.id.modify_contact) TextView modifyContact;

  /**
   * Created once in initUI and reused for every message: showBottomSheet passes the message in
   * through a(message) before inflating the screen into the sheet.
   */
  private mh sheetScreen;
  private InboxAdapter adapter;
  private RecyclerViewWrapper recyclerViewWrapper;

  private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

  private final jc.a_2 presenter;

  public InboxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    presenter = PresenterService.getPresenter(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bo.a(this);
    // Built once per inflation; initUI, saveHierarchyState and restoreHierarchyState all go
    // through this wrapper.
    recyclerViewWrapper = new RecyclerViewWrapper(inboxList);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // initUI runs before takeView and updateUI so the adapter already exists when updateUI calls
    // into it.
    initUI();
    initActionBar();
    presenter.takeView(this);
    updateUI();
    // Example: an emission of false sets bottom padding to updateDatePadding, and true resets it
    // to 0.
    bo.b(this).subscribe(visible ->
        refreshLayout.setPadding(0, 0, 0, visible ? 0 : updateDatePadding));
    // The label shows only when the first stream is false, r() is true and m() has emitted at
    // least once, since its values are mapped to true. combineLatest emits nothing until all three
    // have emitted, so visibility is left alone until then. Example: (false, true, list) gives
    // VISIBLE and (true, true, list) gives GONE.
    Observable.combineLatest(bo.b(this),
        presenter.r(),
        presenter.m().map(list -> true),
        (keyboardVisible, hasChanges, isValid) -> !keyboardVisible && hasChanges && isValid)
        .compose(RxLifecycle.bindView(this)).subscribe(visible -> updateDate.setVisibility(visible ? VISIBLE: GONE));
    presenter.n().compose(RxLifecycle.bindView(this)).subscribe(text -> updateDate.setText(text));
  }

  private void initActionBar() {
    // presenter.o() picks the title and also decides in getInboxSelector whether a selector is
    // shown.
    toolbar.setTitle(presenter.o() ? R.string.voicemails : R.string.nav_inbox);
    toolbar.setOnMenuItemClickListener(item -> {
      hideBottomSheet();
      // Returning false reports the menu click as not consumed; closing the sheet is only a side
      // effect.
      return false;
    });
    toolbar.attachSearch();
    toolbar.setSearchFocusListener((v, hasFocus) -> hideBottomSheet());
    toolbar.setCustomView(getInboxSelector());
  }

  private View getInboxSelector() {
    // When o() is true, null is passed to setCustomView, so no selector is created.
    return presenter.o() ? null : new InboxTypeSelector(getContext(), presenter.q());
  }

  public Observable<SearchViewQueryTextEvent> observeSearch() {
    return toolbar.observeSearch();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.a(this);
    // Stops any refresh indicator left running, so it is not still shown when the view is attached
    // again.
    refreshLayout.setRefreshing(false);
  }

  private void initUI() {
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorSchemeResources(R.color.mainColor);
    adapter = new InboxAdapter();
    // Item clicks branch on message type: a voicemail opens the sheet, and any other message goes
    // to presenter.a.
    adapter.a((view, position) -> {
      APIMessage message = adapter.b(position);
      if (message.getMessageType() == APIMessageTypeType.Voicemail) {
        showInboxBottomSheet(message);
      } else {
        presenter.a(message);
      }
    });
    // Each single-argument listener turns the position into a message through adapter.b; e goes to
    // more, and the others go straight to presenter methods.
    adapter.a(position -> {
      APIMessage message = adapter.b(position);
      presenter.c(message);
    });

    adapter.d(position -> presenter.d(adapter.b(position)));
    adapter.b(position -> presenter.e(adapter.b(position)));
    adapter.c(position -> presenter.a(adapter.b(position)));
    adapter.e(position -> more(adapter.b(position)));

    inboxList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    // The empty view is registered with the wrapper before the adapter is attached through it.
    recyclerViewWrapper.b(emptyView);
    recyclerViewWrapper.a(adapter);
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onStateChanged(View bottomSheet, int newState) {
        // On collapse the sheet's children are removed, so isBottomBarShown stops reporting true.
        // The null check covers callbacks that arrive after unbind has cleared bottomSheetBg.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBg != null) {
          bottomSheetBg.setVisibility(View.GONE);
          InboxView.this.bottomSheet.removeAllViews();
        }
      }

      @Override public void onSlide(View bottomSheet, float slideOffset) {
        // A slide offset of exactly 0 hides the background even before the collapsed state is
        // reported.
        if (slideOffset == 0f && bottomSheetBg != null) {
          bottomSheetBg.setVisibility(View.GONE);
        }
      }
    });
    // ACTION_DOWN closes the sheet, and returning false lets the list still handle the touch.
    inboxList.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        hideBottomSheet();
      }
      return false;
    });
    sheetScreen = new mh();
    bottomSheetBg.setOnClickListener(v -> hideBottomSheet());
  }

  private void showInboxBottomSheet(APIMessage message) {
    long delay = 0;
    // Tapping a voicemail while the sheet is expanded only closes it; the new message is not
    // shown.
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      hideBottomSheet();
    } else {
      presenter.b(message);
      SearchView searchView = toolbar.getSearchView();
      boolean hasFocus = searchView
          .findViewById(R.id.search_src_text)
          .isFocused();
      if (hasFocus) {
        searchView.clearFocus();
        // When the search field had focus, the background fade starts 200 ms later, after
        // clearFocus.
        delay = 200;
      }
      showBottomSheet(message, delay);
    }
    // Runs in both branches, so search is collapsed whether the sheet opens or closes.
    toolbar.collapseSearch();
  }

  private void showBottomSheet(APIMessage message, long delay) {
    // Acts only when the sheet is collapsed and its alpha is exactly 0 or 1; otherwise the call
    // does nothing.
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED &&
        (bottomSheet.getAlpha() == 0f || bottomSheet.getAlpha() == 1f)) {
      sheetScreen.a(message);
      bottomSheetBg.setVisibility(View.VISIBLE);
      // Fades the background from its current alpha, so a partly faded background continues from
      // where it is.
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(bottomSheetBg, View.ALPHA, bottomSheetBg.getAlpha(), 1);
      animator.setStartDelay(delay);
      animator.start();
      ScreenHelper.getScreenScopeData(getContext(), sheetScreen).replaceView(bottomSheet);
      ViewGroup nestedContainer = (ViewGroup) bottomSheet.findViewById(R.id.nested_container);
      // Once laid out, shrink the container to its content before expanding the sheet
      a_2.c(nestedContainer)
          .take(1)
          .compose(RxLifecycle.bindView(this))
          .subscribe(event -> {
            View child = nestedContainer.getChildAt(0);
            // The height is checked once, after the first layout. Example: container 600 px and
            // child 400 px sets the container to 400; with child 500 and container 400 it stays
            // unchanged.
            if (nestedContainer.getHeight() > child.getHeight()) {
              nestedContainer.getLayoutParams().height = child.getHeight();
              nestedContainer.requestLayout();
            }
            // Expansion happens after any resize, so the sheet opens at the shrunk height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          });
    }
  }

  public void hideBottomSheet() {
    // Uses the same alpha guard as showBottomSheet; an already collapsed sheet is left alone.
    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED &&
        (bottomSheet.getAlpha() == 0f ||
        bottomSheet.getAlpha() == 1f)) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(bottomSheetBg, View.ALPHA, bottomSheetBg.getAlpha(), 0);
      animator.addListener(new EndAnimatorListener(this, () -> {
        // The null check covers the animation ending after unbind has cleared bottomSheetBg.
        if (bottomSheetBg != null) {
          bottomSheetBg.setVisibility(View.GONE);
        }
      }));
      animator.start();
    }
  }

  public void setData(List<APIMessage> messages) {
    // The messages go in first, then presenter.k(); setRefreshing(false) ends any spinner started
    // by a swipe.
    adapter.a(messages);
    adapter.a(presenter.k());
    refreshLayout.setRefreshing(false);
  }

  @Override public void onRefresh() {
    // A swipe refresh calls presenter.a with false.
    presenter.a(false);
  }

  public void updateUI() {
    adapter.a(presenter.k());
    // The adapter is fully rebound after presenter.k() is passed in.
    adapter.notifyDataSetChanged();
  }

  public void setEmptyTitle(int text) {
    emptyTitle.setText(text);
  }

  public void setEmptyBody(int text) {
    // A resource id of 0 means no body: the view is hidden and its text is left as it was.
    boolean hidden = text == 0;
    emptyBody.setVisibility(hidden ? View.GONE : View.VISIBLE);
    if (!hidden) {
      emptyBody.setText(text);
    }
  }

  public boolean isBottomBarShown() {
    // True while expanded, and also while the sheet still holds content, for example during
    // collapse before the callback removes its children.
    return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
        || bottomSheet.getChildCount() > 0;
  }

  public void hideBottomBar() {
    // Unlike hideBottomSheet, this skips the alpha guard and the background fade and always sets
    // the state to collapsed.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  public void more(APIMessage message) {
    // Works as a toggle: if the panel is already open it only closes, and the message is not used.
    if (isEditVisible()) {
      hideEditView();
    } else {
      presenter.f(message);
      // presenter.h decides whether the modify button shows and presenter.g supplies its text,
      // both for the same message.
      modifyContact.setVisibility(presenter.h(message) ? View.VISIBLE : View.GONE);
      modifyContact.setText(presenter.g(message));
      showEditView();
    }
  }

  @OnClick(R.id.block_phone_number) void onBlockNumberClick() {
    presenter.s();
    hideEditView();
  }

  @OnClick(R.id.modify_contact) void onModifyClick() {
    hideEditView();
    // The panel is hidden before presenter.l() runs, while the block action calls presenter.s()
    // first and then hides.
    presenter.l();
  }

  public void hideEditView() {
    editView.hide();
  }

  void showEditView() {
    // The bottom sheet is collapsed first so it and the edit panel are not open at once.
    hideBottomBar();
    editView.show();
  }

  public boolean isEditVisible() {
    return editView.isVisible();
  }

  @Override public void saveHierarchyState(SparseArray<Parcelable> container) {
    super.saveHierarchyState(container);
    // The wrapper writes its own state into the same container after the framework's save, and
    // reads it back the same way in restore.
    recyclerViewWrapper.a(container);
  }

  @Override public void restoreHierarchyState(SparseArray<Parcelable> container) {
    super.restoreHierarchyState(container);
    recyclerViewWrapper.b(container);
  }
}
