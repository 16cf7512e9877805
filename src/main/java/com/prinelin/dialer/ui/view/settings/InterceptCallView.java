/*
 * Lists every intercept-call type, marks the one the InterceptCallScreen presenter reports as
 * selected, and sends a tapped type back to the presenter. The adapter is rebuilt on each attach.
 * The presenter is taken only after the adapter exists and is dropped on detach. updateUI redraws
 * the rows so the mark follows the presenter's current choice.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.ui.adapter.SimpleBaseAdapter;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.Arrays;
import java.util.List;

public class InterceptCallView extends ToolbarView {

	@BindView(R.id.listView) ListView listView;

	private BaseAdapter adapter;
	private final InterceptCallScreen.Presenter presenter;

	private OutgoingCallReceiver.InterceptCallType selectedType;

	public InterceptCallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		presenter = (InterceptCallScreen.Presenter) PresenterService.getPresenter(context);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ViewUtil.bindButterKnife(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		List<OutgoingCallReceiver.InterceptCallType> types = Arrays.asList(OutgoingCallReceiver.InterceptCallType.values());
		// Rows come from all enum values in declaration order. fillView sets the type's name and
		// shows the checkbox only on the row equal to the presenter's selected type; the other
		// rows use INVISIBLE, so they keep the same layout.
		adapter = new SimpleBaseAdapter<OutgoingCallReceiver.InterceptCallType>(getContext(), types,
				R.layout.settings_access_number_row) {
			@Override
			public void fillView(View view, OutgoingCallReceiver.InterceptCallType data) {

				((TextView) view.findViewById(R.id.title)).setText(data.getName());

				view.findViewById(R.id.checkbox)
					.setVisibility(presenter
						.getSelectedNumberType()
						.equals(data) ? View.VISIBLE : View.INVISIBLE);

			}
		};
		// The adapter is assigned before the view is handed over, so a presenter call to updateUI
		// at this point does not find it null.
		presenter.takeView(this);

		listView.setOnItemClickListener((parent, view, position, id) -> {
			// List positions include header views, so those are subtracted first: with one header,
			// a tap at position 1 picks the type at index 0.
			OutgoingCallReceiver.InterceptCallType type = (OutgoingCallReceiver.InterceptCallType) adapter.getItem(position - listView.getHeaderViewsCount());
			presenter.interceptTypeSelected(type);
		});
		listView.setAdapter(adapter);

		toolbar.showBackButton();
		toolbar.setTitle(R.string.making_calls);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	public void updateUI() {
		adapter.notifyDataSetChanged();
	}
}
