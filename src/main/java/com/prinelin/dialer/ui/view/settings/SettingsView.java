/*
 * Shows the settings screen: the user's profile details, rows that open other settings pages, a
 * search over settings and pull-to-refresh. All data comes from the SettingsScreen presenter found
 * through the context, and each row tap, search tap and refresh is forwarded to it. The presenter
 * drives this view back through updateUI, setRefreshing, the search result methods and the beta
 * row toggle. onFinishInflate binds the views and clears a shared BaseActivity.dynamicLink that
 * does not mention Settings. onAttachedToWindow then reads that link to choose between a refresh
 * and showing current values.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.data.entities.SettingsSearchItem;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter;
import com.prinelin.dialer.ui.adapter.SettingsSearchAdapter;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;

import rx.Observable;

import timber.log.Timber;

public class SettingsView extends ToolbarView implements SwipeRefreshLayout.OnRefreshListener {

	private static final String EMPTY_DATA = "0";
	@BindView(R.id.tv_name) TextView name;
	@BindView(R.id.tv_email) TextView email;
	@BindView(R.id.tv_my_cell_number) TextView cellNumber;
	@BindView(R.id.tv_number) TextView number;
	@BindView(R.id.tv_my_extension) TextView extension;
	@BindView(R.id.tv_avatar) TextView initials;
	@BindView(R.id.rl_setup_assistant) ConstraintLayout setupAssistantRow;
	@BindView(R.id.rl_user_info) ConstraintLayout userInfo;
	@BindView(R.id.rl_sync_settings) ConstraintLayout syncSettings;
	@BindView(R.id.rl_blocked_numbers_settings) ConstraintLayout blockedNumbers;
	@BindView(R.id.rl_beta_features_settings) ConstraintLayout betaFeaturesRow;
	@BindView(R.id.rl_instant_response_settings) ConstraintLayout autoreply;
	@BindView(R.id.rl_settings_contacts_picker) View contactsPicker;
	@BindView(R.id.rl_settings_contacts_v2) ConstraintLayout contactsPickerV2;
	@BindView(R.id.search_list) RecyclerView searchList;
	@BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

	SettingsScreen.Presenter presenter;
	/**
	 * Starts true and is cleared on the first onVisibilityChanged call, whatever the visibility,
	 * so only later changes to VISIBLE reload the instant response data.
	 */
	private boolean onAttachRun = true;
	private SettingsSearchAdapter searchAdapter;

	public SettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		presenter = (SettingsScreen.Presenter) PresenterService.getPresenter(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// In the layout editor preview, stop after the base attach, so no toolbar, search or
		// presenter work runs.
		if (isInEditMode()) return;
		// The toolbar gets its menu and search attached before initSearch configures its search
		// view and subscribes to the action_search item.
		initToolbar();
		initSearch();
		// The search list and its adapter are ready before the presenter takes the view, so
		// presenter callbacks such as showSearchResults can use them.
		presenter.takeView(this);
		refreshLayout.setColorSchemeResources(R.color.mainColor);
		refreshLayout.setOnRefreshListener(this);
		// Opened through a settings deep link: reload data instead of showing cached values
		if (BaseActivity.dynamicLink != null && BaseActivity.dynamicLink.toString().contains("Settings")) {
			onRefresh();
		} else {
			updateUI();
		}
	}

	private void initToolbar() {
		toolbar.setTitle(R.string.title_settings);
		toolbar.inflateMenu(R.menu.settings_screen);
		toolbar.attachSearch();
	}

	/**
	 * Gives the results list a vertical LinearLayoutManager and an adapter whose item taps open
	 * the layout the tapped item points to, then wires the toolbar search action.
	 */
	private void initSearch() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		searchList.setLayoutManager(layoutManager);
		searchAdapter = new SettingsSearchAdapter();
		searchAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClicked(View view, int position) {
				presenter.openTargetLayout(searchAdapter.getItem(position).getTargetLayoutId());
			}
		});
		searchList.setAdapter(searchAdapter);
		attachSearchView();
	}

	/**
	 * Sets the query hint. On each tap of the search menu item, it expands that item's SearchView
	 * in place, focuses it and asks the presenter to show the keyboard. Errors from the click
	 * stream are only logged at debug level.
	 */
	public void attachSearchView() {
		toolbar.getSearchView().setQueryHint(getContext().getString(R.string.texts_search_settings_hint));
		toolbar
			.itemClick(R.id.action_search)
			.subscribe(menuItem -> {
				SearchView searchView = (SearchView) menuItem.getActionView();
				searchView.setIconifiedByDefault(false);
				searchView.requestFocus();
				presenter.showKeyboard(searchView);
			}, throwable -> Timber.d(throwable, "attachSearchView"));
	}

	public void collapseSearch() {
		toolbar.collapseSearch();
	}

	public Observable<SearchViewQueryTextEvent> observeSearch() {
		return toolbar.observeSearch();
	}

	/**
	 * Shows the list and passes the new results to the adapter; hideSearchResults uses GONE, so a
	 * hidden list takes no space.
	 */
	public void showSearchResults(ArrayList<SettingsSearchItem> data) {
		searchList.setVisibility(VISIBLE);
		searchAdapter.setData(data);
	}

	public void hideSearchResults() {
		searchList.setVisibility(GONE);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Drop deep links that do not target the settings screen
		if (BaseActivity.dynamicLink != null && !BaseActivity.dynamicLink.toString().contains("Settings")) {
			BaseActivity.dynamicLink = null;
		}
		// Fields marked @BindView are filled here, and onAttachedToWindow and updateUI rely on
		// them, so this must run before the view is attached.
		ViewUtil.bindButterKnife(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The first visibility change comes from attaching and is skipped
		if (visibility == VISIBLE && !onAttachRun) {
			presenter.updateInstantResponse();
		}
		onAttachRun = false;
	}

	/**
	 * Copies each profile value from the presenter into its text view. The setup assistant row is
	 * removed from layout unless the presenter asks for it.
	 */
	public void updateUI() {
		name.setText(presenter.getName());
		email.setText(presenter.getEmail());
		number.setText(presenter.getOutGoingNumber());
		cellNumber.setText(presenter.getMyMobileNumber());
		extension.setText(presenter.getMyExtensionName());
		initials.setText(presenter.getInitials());
		setupAssistantRow.setVisibility(presenter.showSetupAssistantLink() ? VISIBLE : GONE);
	}

	/**
	 * This handler and the ones below only forward the tap on their row to the presenter.
	 */
	@OnClick(R.id.rl_user_info)
	public void userInfo() {
		presenter.userInfo();
	}

	@OnClick(R.id.rl_sync_settings)
	public void syncSettings() {
		presenter.syncSettings();
	}

	@OnClick(R.id.rl_blocked_numbers_settings)
	public void onBlockedNumbersClick() {
		presenter.onBlockedNumbersClick();
	}

	@OnClick(R.id.rl_beta_features_settings)
	public void onBetaFeaturesClick() {
		presenter.onBetaFeaturesClick();
	}

	@OnClick(R.id.rl_instant_response_settings)
	public void onInstantResponseClick() {
		presenter.onInstantResponseClick();
	}

	@OnClick(R.id.rl_settings_contacts_picker)
	public void onSyncContactsPickerClick() {
		presenter.onSyncContactsPickerClick();
	}

	@OnClick(R.id.rl_settings_contacts_v2)
	public void onSyncContactsV2Click() {
		presenter.contactsSettingsScreen();
	}

	@OnClick(R.id.rl_call_settings)
	public void onCallSettingsClick() {
		presenter.onCallSettingsClick();
	}

	@OnClick(R.id.rl_help_center_settings)
	public void onHelpCenterClick() {
		presenter.onHelpCenterClick();
	}

	@OnClick(R.id.rl_about)
	public void onAboutClick() {
		presenter.onAboutClick();
	}

	@OnClick(R.id.rl_setup_assistant)
	public void onSetupAssistantClick() {
		presenter.onSetupAssistantClick();
	}

	@OnClick(R.id.rl_referral)
	public void onReferralClick() {
		presenter.onReferralClick();
	}

	/**
	 * Called by the SwipeRefreshLayout on a pull, and directly from onAttachedToWindow when a
	 * settings deep link is pending.
	 */
	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	public void setRefreshing(boolean isRefreshing) {
		refreshLayout.setRefreshing(isRefreshing);
	}

	/**
	 * The argument is unboxed, so null throws; true shows the beta features row, and false removes
	 * it from layout.
	 */
	public void toggleBettaSettingsRowVisibility(Boolean isUserCanViewBettaSettingsRow) {
		betaFeaturesRow.setVisibility(isUserCanViewBettaSettingsRow ? VISIBLE : GONE);
	}
}
