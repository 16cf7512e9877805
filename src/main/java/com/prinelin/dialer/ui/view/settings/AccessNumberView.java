/*
 * Settings screen for choosing an access number type and toggling plus-one dialing. Views are
 * bound when inflation finishes; on attach the view registers with the presenter, reads the
 * current type, and fills the list with one radio row per AccessNumberType value below a
 * non-selectable header. A row tap converts the list position to an adapter index, reports the
 * type to the presenter and redraws, so the radio buttons follow selectedType. The plus-one switch
 * reads and writes AppSettings directly, without the presenter, and the presenter is dropped on
 * detach.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.business.AppSettings;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand.AccessNumberType;
import com.prinelin.dialer.ui.adapter.SimpleBaseAdapter;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.Arrays;
import java.util.List;

/**
 * Settings screen
 */
public class AccessNumberView extends ToolbarView {

  @BindView(R.id.access_number_list)
  ListView accessNumberList;

  @BindView(R.id.plus_one)
  TextView plusOne;

  @BindView(R.id.plus_one_switch_button)
  SwitchCompat plusOneSwitch;

  @BindString(R.string.plus_one_us)
  String plusOneUS;

  private final AccessNumberScreen.Presenter presenter;
  private SimpleBaseAdapter<AccessNumberType> adapter;
  /**
   * Shared by the row renderer and the click listener; it must be non-null when rows draw, because
   * fillView calls equals on it.
   */
  private AccessNumberType selectedType;

  public AccessNumberView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.presenter = (AccessNumberScreen.Presenter) PresenterService.getPresenter(context);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // Binding here, rather than on attach, makes the fields ready before onAttachedToWindow uses
    // them.
    ViewUtil.bindButterKnife(this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // In the layout editor preview there is no presenter, so the data setup is skipped there while
    // the toolbar setup below still runs.
    if (!isInEditMode()) {
      presenter.takeView(this);

      selectedType = presenter.getSelectedNumberType();
      List<AccessNumberType> items = Arrays.asList(AccessNumberType.values());

      adapter = new SimpleBaseAdapter<AccessNumberType>(getContext(), items, R.layout.settings_access_number_row) {
        @Override public void fillView(View view, AccessNumberType item) {
          ((TextView) view.findViewById(R.id.title)).setText(item.getName());
          ((RadioButton) view.findViewById(R.id.rb)).setChecked(selectedType.equals(item));
        }
      };
      accessNumberList.setOnItemClickListener((parent, view, position, id) -> {
        // The header takes list position 0, so tapping the first type row gives position 1, and 1
        // minus 1 header gives adapter index 0.
        int realPosition = position - accessNumberList.getHeaderViewsCount();
        AccessNumberType type = adapter.getItem(realPosition);
        presenter.accessNumberTypeSelected(type);
        selectedType = type;
        // Redraws every row so the radio button moves from the old selection to the new one.
        adapter.notifyDataSetChanged();
      });
      // Passing false for isSelectable keeps the header from being clicked, so the listener above
      // only sees type rows.
      accessNumberList.addHeaderView(
          new SettingsHeader(getContext(), R.string.access_number_header, R.string.access_number_setting_description),
          null, false);
      accessNumberList.setAdapter(adapter);

      plusOne.setText(plusOneUS);
      // The saved state is applied before the listener is attached, so setting it here does not
      // write it back.
      plusOneSwitch.setChecked(AppSettings.loadPlusOneDialingEnabled(getContext()));
      plusOneSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle is saved at once, whether it comes from the switch or from rowClicked().
            AppSettings.savePlusOneDialingEnabled(getContext(), isChecked);
          }
      );
    }
    toolbar.showBackButton();
    toolbar.setTitle(R.string.access_number);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @OnClick(R.id.plus_one_row)
  public void rowClicked() {
    // Flipping the switch fires its checked-change listener, so a tap anywhere on the row is saved
    // as well.
    plusOneSwitch.setChecked(!plusOneSwitch.isChecked());
  }
}
