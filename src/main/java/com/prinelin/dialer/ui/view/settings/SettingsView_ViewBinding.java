/*
 * Connects a SettingsView to its layout. The constructor finds required child views and stores
 * them in the target's package fields, then puts debounced click listeners on the row ids, each
 * calling one of the target's handler methods. The rows used as click targets are also kept in
 * this class's own fields. unbind clears the target fields, removes every listener it added, and
 * can run only once. The target must be fully inflated before construction, since each lookup
 * requires its id to be present.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the settings home rows, the user header and the search list, and routes row taps to the view.
 */
public class SettingsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsView target;

  /**
   * Each row that gets a listener is kept here so unbind can remove that listener later without
   * searching the view tree again.
   */
  private View view_rl_about;
  private View view_rl_beta_features_settings;
  private View view_rl_blocked_numbers_settings;
  private View view_rl_call_settings;
  private View view_rl_help_center_settings;
  private View view_rl_instant_response_settings;
  private View view_rl_referral;
  private View view_rl_settings_contacts_picker;
  private View view_rl_settings_contacts_v2;
  private View view_rl_setup_assistant;
  private View view_rl_sync_settings;
  private View view_rl_user_info;

  public SettingsView_ViewBinding(SettingsView target) {
    // Uses the target itself as the view searched for every id.
    this(target, target);
  }

  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    // A scratch reference reused for each row found below; the lasting reference goes into the
    // matching view_ field.
    View view;
    // ButterKnife's required lookups throw when the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
    target.cellNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_cell_number, "field 'cellNumber'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'number'", TextView.class);
    target.extension = Utils.findRequiredViewAsType(source, R.id.tv_my_extension, "field 'extension'", TextView.class);
    target.initials = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'initials'", TextView.class);
    // Several ids here, such as this one, are looked up twice: once as a field for the view's own
    // use and again below as a click target.
    target.setupAssistantRow = Utils.findRequiredViewAsType(source, R.id.rl_setup_assistant, "field 'setupAssistantRow'", ConstraintLayout.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'userInfo'", ConstraintLayout.class);
    target.syncSettings = Utils.findRequiredViewAsType(source, R.id.rl_sync_settings, "field 'syncSettings'", ConstraintLayout.class);
    target.blockedNumbers = Utils.findRequiredViewAsType(source, R.id.rl_blocked_numbers_settings, "field 'blockedNumbers'", ConstraintLayout.class);
    target.betaFeaturesRow = Utils.findRequiredViewAsType(source, R.id.rl_beta_features_settings, "field 'betaFeaturesRow'", ConstraintLayout.class);
    target.autoreply = Utils.findRequiredViewAsType(source, R.id.rl_instant_response_settings, "field 'autoreply'", ConstraintLayout.class);
    // Typed only as View, unlike its ConstraintLayout neighbours, so the view class sees only View
    // methods on it.
    target.contactsPicker = Utils.findRequiredViewAsType(source, R.id.rl_settings_contacts_picker, "field 'contactsPicker'", View.class);
    target.contactsPickerV2 = Utils.findRequiredViewAsType(source, R.id.rl_settings_contacts_v2, "field 'contactsPickerV2'", ConstraintLayout.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // These rows have no field of their own and are found only to attach a click handler.
    view = Utils.findRequiredView(source, R.id.rl_about, "method");
    view_rl_about = view;
    // ButterKnife's debouncing listener drops a tap that comes before the previous one has been
    // reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beta_features_settings, "method");
    view_rl_beta_features_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBetaFeaturesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blocked_numbers_settings, "method");
    view_rl_blocked_numbers_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockedNumbersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_settings, "method");
    view_rl_call_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center_settings, "method");
    view_rl_help_center_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_instant_response_settings, "method");
    view_rl_instant_response_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstantResponseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_referral, "method");
    view_rl_referral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_contacts_picker, "method");
    view_rl_settings_contacts_picker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The old picker row and the v2 row call different handlers on the target.
        target.onSyncContactsPickerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_contacts_v2, "method");
    view_rl_settings_contacts_v2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncContactsV2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setup_assistant, "method");
    view_rl_setup_assistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupAssistantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sync_settings, "method");
    view_rl_sync_settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the target's syncSettings method, which is a different member from the
        // syncSettings field assigned above.
        target.syncSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method");
    view_rl_user_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Likewise the userInfo method, not the userInfo field.
        target.userInfo();
      }
    });
  }

  /**
   * Clears the fields first and then the listeners; the order does not matter, because each step
   * only touches its own references.
   */
  @Override
  public void unbind() {
    SettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a failure partway through leaves the binding marked
    // as spent.
    this.target = null;

    target.name = null;
    target.email = null;
    target.cellNumber = null;
    target.number = null;
    target.extension = null;
    target.initials = null;
    target.setupAssistantRow = null;
    target.userInfo = null;
    target.syncSettings = null;
    target.blockedNumbers = null;
    target.betaFeaturesRow = null;
    target.autoreply = null;
    target.contactsPicker = null;
    target.contactsPickerV2 = null;
    target.searchList = null;
    target.refreshLayout = null;
    // Removing the listener stops the row from holding an anonymous class that refers to the old
    // target.
    view_rl_about.setOnClickListener(null);
    view_rl_about = null;
    view_rl_beta_features_settings.setOnClickListener(null);
    view_rl_beta_features_settings = null;
    view_rl_blocked_numbers_settings.setOnClickListener(null);
    view_rl_blocked_numbers_settings = null;
    view_rl_call_settings.setOnClickListener(null);
    view_rl_call_settings = null;
    view_rl_help_center_settings.setOnClickListener(null);
    view_rl_help_center_settings = null;
    view_rl_instant_response_settings.setOnClickListener(null);
    view_rl_instant_response_settings = null;
    view_rl_referral.setOnClickListener(null);
    view_rl_referral = null;
    view_rl_settings_contacts_picker.setOnClickListener(null);
    view_rl_settings_contacts_picker = null;
    view_rl_settings_contacts_v2.setOnClickListener(null);
    view_rl_settings_contacts_v2 = null;
    view_rl_setup_assistant.setOnClickListener(null);
    view_rl_setup_assistant = null;
    view_rl_sync_settings.setOnClickListener(null);
    view_rl_sync_settings = null;
    view_rl_user_info.setOnClickListener(null);
    view_rl_user_info = null;
  }
}
