/*
 * Lets the user pick which number is shown for incoming calls, with a checkmark beside one of two
 * rows driven by the presenter's isUseGHMNumberAsCallerId stream. Fields are bound in
 * onFinishInflate, before attach, so updateUI on attach can reach both checkmarks.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class IncomingCallerIdView extends ToolbarView {
	IncomingCallerIdScreen.Presenter presenter;

	@BindView(R.id.iv_show_callers_number_checkbox) ImageView ivShowCallersNumberCheckbox;
	@BindView(R.id.iv_show_my_ghm_number_checkbox) ImageView ivShowMyGHMNumberCheckbox;

	public IncomingCallerIdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		presenter = PresenterService.getPresenter(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.takeView(this);
		updateUI();
		toolbar.showBackButton();
		toolbar.setTitle(R.string.title_incoming_caller_id);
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

	@OnClick(R.id.rl_show_callers_number)
	public void onShowCallersNumber() {
		// Toggles only while the flag is true, that is, while the other row is checked. Tapping
		// this row when it is already checked does nothing; with true, the tap toggles and then
		// redraws.
		presenter.isUseGHMNumberAsCallerId()
			.filter(b -> b)
			.subscribe(b -> {
				presenter.toggleIncomingCallerId();
				updateUI();
			});
	}

	@OnClick(R.id.rl_show_my_ghm_number)
	public void onShowMyGHMNumber() {
		// Mirror of the other row: it toggles only while the flag is false.
		presenter.isUseGHMNumberAsCallerId()
			.filter(b -> !b)
			.subscribe(b -> {
				presenter.toggleIncomingCallerId();
				updateUI();
			});
	}

	public void updateUI() {
		presenter.isUseGHMNumberAsCallerId()
			.subscribe(b -> {
				// true shows only the my-number checkmark; false shows only the callers-number
				// one. INVISIBLE keeps each icon's space in the layout.
				ivShowCallersNumberCheckbox.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
				ivShowMyGHMNumberCheckbox.setVisibility(!b ? View.INVISIBLE : View.VISIBLE);
			});
	}
}
