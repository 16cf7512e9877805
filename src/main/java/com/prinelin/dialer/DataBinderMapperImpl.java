/*
 * Maps this module's data-binding layouts to their binding classes, and turns binding tags and BR
 * ids into layout ids and names. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local constant from 1 to 20. The switch in getDataBinder then checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, which holds the same twenty layouts. collectDependencies names two
 * more mappers, one from the base adapters library and one from the design module.
 */
package com.prinelin.dialer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.databinding.ContactPickerViewBindingImpl;
import com.prinelin.dialer.databinding.LayoutEmptyListMessageItemBindingImpl;
import com.prinelin.dialer.databinding.ListitemSettingsContactsPickerBindingImpl;
import com.prinelin.dialer.databinding.ReceptionistPopupBindingImpl;
import com.prinelin.dialer.databinding.ToolbarBindingImpl;
import com.prinelin.dialer.databinding.ToolbarInstantResponseBindingImpl;
import com.prinelin.dialer.ui.adapter.viewholder.ContactHeaderViewHolderBindingImpl;
import com.prinelin.dialer.ui.adapter.viewholder.ContactViewHolderBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragmentBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageActivityBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.settings.card.InstantResponseCardFragmentBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivityBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragmentBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminActivatedBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSendRequestBindingImpl;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSentBindingImpl;
import com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogFragmentBindingImpl;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersActivityBindingImpl;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.TextingSelectNumbersListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 20 with none equal to 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as "not one of these layouts". Adding a layout
   * takes a new unused positive constant, a put in the static block, a switch case and an
   * InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYINSTANTRESPONSEMESSAGE = 1;

  private static final int LAYOUT_ACTIVITYINSTANTRESPONSEWELCOME = 2;

  private static final int LAYOUT_ACTIVITYTEXTINGSELECTNUMBERS = 3;

  private static final int LAYOUT_CONTACTPICKERHEADERITEM = 4;

  private static final int LAYOUT_CONTACTPICKERITEM = 5;

  private static final int LAYOUT_CONTACTPICKERVIEW = 6;

  private static final int LAYOUT_FRAGMENTAUTOREPLYADMIN = 7;

  private static final int LAYOUT_FRAGMENTAUTOREPLYWELCOMENONADMIN = 8;

  private static final int LAYOUT_FRAGMENTDIALOGTEXTINGMONTHLYBILL = 9;

  private static final int LAYOUT_FRAGMENTINSTANTRESPONSEBANNER = 10;

  private static final int LAYOUT_FRAGMENTINSTANTRESPONSECARD = 11;

  private static final int LAYOUT_LAYOUTEMPTYLISTMESSAGEITEM = 12;

  private static final int LAYOUT_LISTITEMTEXTINGSELECTNUMBER = 13;

  private static final int LAYOUT_LISTITEMSETTINGSCONTACTSPICKER = 14;

  private static final int LAYOUT_RECEPTIONISTPOPUP = 15;

  private static final int LAYOUT_TOOLBAR = 16;

  private static final int LAYOUT_TOOLBARINSTANTRESPONSE = 17;

  private static final int LAYOUT_VIEWINSTANTRESPONSENONADMINACTIVATED = 18;

  private static final int LAYOUT_VIEWINSTANTRESPONSENONADMINEMAILSENT = 19;

  private static final int LAYOUT_VIEWINSTANTRESPONSENONADMINSENDREQUEST = 20;

  /**
   * Keyed by R.layout resource id, with the constants above as values. The initial capacity of 20
   * matches the twenty puts below. Being static, the table is shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A layout left out of these puts never reaches its switch case, so getDataBinder returns null
    // for it even when a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.activity_instant_response_message, LAYOUT_ACTIVITYINSTANTRESPONSEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.activity_instant_response_welcome, LAYOUT_ACTIVITYINSTANTRESPONSEWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.activity_texting_select_numbers, LAYOUT_ACTIVITYTEXTINGSELECTNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.contact_picker_header_item, LAYOUT_CONTACTPICKERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.contact_picker_item, LAYOUT_CONTACTPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.contact_picker_view, LAYOUT_CONTACTPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.fragment_autoreply_admin, LAYOUT_FRAGMENTAUTOREPLYADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.fragment_autoreply_welcome_non_admin, LAYOUT_FRAGMENTAUTOREPLYWELCOMENONADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.fragment_dialog_texting_monthly_bill, LAYOUT_FRAGMENTDIALOGTEXTINGMONTHLYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.fragment_instant_response_banner, LAYOUT_FRAGMENTINSTANTRESPONSEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.fragment_instant_response_card, LAYOUT_FRAGMENTINSTANTRESPONSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.layout_empty_list_message_item, LAYOUT_LAYOUTEMPTYLISTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.list_item_texting_select_number, LAYOUT_LISTITEMTEXTINGSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.listitem_settings_contacts_picker, LAYOUT_LISTITEMSETTINGSCONTACTSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.receptionist_popup, LAYOUT_RECEPTIONISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.toolbar_instant_response, LAYOUT_TOOLBARINSTANTRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.view_instant_response_nonadmin_activated, LAYOUT_VIEWINSTANTRESPONSENONADMINACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.view_instant_response_nonadmin_email_sent, LAYOUT_VIEWINSTANTRESPONSENONADMINEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinelin.dialer.R.layout.view_instant_response_nonadmin_send_request, LAYOUT_VIEWINSTANTRESPONSENONADMINSENDREQUEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0 and skips the whole block. Example: R.layout.toolbar
    // gives 16, which selects the ToolbarBindingImpl case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout, a root view with no tag fails here with a RuntimeException rather
      // than falling through to the null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<name>_0" for its own layout, and any
      // other tag throws an IllegalArgumentException naming the layout and the tag received.
      // Example: R.layout.toolbar with tag "layout/toolbar_0" returns a new ToolbarBindingImpl,
      // while the same id with tag "layout/toolbar_instant_response_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINSTANTRESPONSEMESSAGE: {
          if ("layout/activity_instant_response_message_0".equals(tag)) {
            return new InstantResponseMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_response_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTANTRESPONSEWELCOME: {
          if ("layout/activity_instant_response_welcome_0".equals(tag)) {
            return new WelcomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_response_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTINGSELECTNUMBERS: {
          if ("layout/activity_texting_select_numbers_0".equals(tag)) {
            return new TextingSelectNumbersActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_texting_select_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTPICKERHEADERITEM: {
          if ("layout/contact_picker_header_item_0".equals(tag)) {
            return new ContactHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_picker_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTPICKERITEM: {
          if ("layout/contact_picker_item_0".equals(tag)) {
            return new ContactViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTPICKERVIEW: {
          if ("layout/contact_picker_view_0".equals(tag)) {
            return new ContactPickerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_picker_view is invalid. Received: " + tag);
        }
        // The layout name and the binding class differ here (fragment_autoreply_admin builds
        // WelcomeAdminFragmentBindingImpl), so a rename of either must keep this case, its tag
        // string and the InnerLayoutIdLookup entry in step.
        case  LAYOUT_FRAGMENTAUTOREPLYADMIN: {
          if ("layout/fragment_autoreply_admin_0".equals(tag)) {
            return new WelcomeAdminFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autoreply_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOREPLYWELCOMENONADMIN: {
          if ("layout/fragment_autoreply_welcome_non_admin_0".equals(tag)) {
            return new WelcomeNonAdminFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autoreply_welcome_non_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTEXTINGMONTHLYBILL: {
          if ("layout/fragment_dialog_texting_monthly_bill_0".equals(tag)) {
            return new MonthlyBillDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_texting_monthly_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTANTRESPONSEBANNER: {
          if ("layout/fragment_instant_response_banner_0".equals(tag)) {
            return new InstantResponseBannerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instant_response_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTANTRESPONSECARD: {
          if ("layout/fragment_instant_response_card_0".equals(tag)) {
            return new InstantResponseCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instant_response_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYLISTMESSAGEITEM: {
          if ("layout/layout_empty_list_message_item_0".equals(tag)) {
            return new LayoutEmptyListMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_message_item is invalid. Received: " + tag);
        }
        // list_item_texting_select_number builds TextingSelectNumbersListItemBindingImpl; its tag
        // uses the layout name, not the class name.
        case  LAYOUT_LISTITEMTEXTINGSELECTNUMBER: {
          if ("layout/list_item_texting_select_number_0".equals(tag)) {
            return new TextingSelectNumbersListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_texting_select_number is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSETTINGSCONTACTSPICKER: {
          if ("layout/listitem_settings_contacts_picker_0".equals(tag)) {
            return new ListitemSettingsContactsPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_settings_contacts_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEPTIONISTPOPUP: {
          if ("layout/receptionist_popup_0".equals(tag)) {
            return new ReceptionistPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receptionist_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARINSTANTRESPONSE: {
          if ("layout/toolbar_instant_response_0".equals(tag)) {
            return new ToolbarInstantResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_instant_response is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINSTANTRESPONSENONADMINACTIVATED: {
          if ("layout/view_instant_response_nonadmin_activated_0".equals(tag)) {
            return new NonAdminActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_instant_response_nonadmin_activated is invalid. Received: " + tag);
        }
        // view_instant_response_nonadmin_email_sent builds NonAdminSentBindingImpl; the tag string
        // keeps the full layout name.
        case  LAYOUT_VIEWINSTANTRESPONSENONADMINEMAILSENT: {
          if ("layout/view_instant_response_nonadmin_email_sent_0".equals(tag)) {
            return new NonAdminSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_instant_response_nonadmin_email_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINSTANTRESPONSENONADMINSENDREQUEST: {
          if ("layout/view_instant_response_nonadmin_send_request_0".equals(tag)) {
            return new NonAdminSendRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_instant_response_nonadmin_send_request is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup. The switch has no default, but each of the
    // twenty constants has a case, so a mapped id either returns a binding or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a mapped id it requires a tag on the first view
   * and throws a RuntimeException when there is none; on every other path it also returns null,
   * since nothing here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


  /** The layout of a binding tag ("layout/<name>_0"), or 0 when it is not one of this module's. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the same strings the switch compares against, so getLayoutId and
    // getDataBinder agree: "layout/toolbar_0" gives R.layout.toolbar, which the lookup turns into
    // 16. An unknown tag gives null, and the check below returns 0 instead of unboxing it, which
    // would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a BR id, or null when it is unknown. */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 11 gives "viewModel" and 0 gives "_all"; ids above 11 or below 0 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call, holding the base adapters mapper
    // first and the design module mapper second; the capacity of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinelin.presentation.design.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids 0 to 11, with "_all" at 0 and the rest in alphabetical order. The capacity of 12
   * matches the entries. As a nested holder class, its table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptClickListener");
      sKeys.put(2, "cancelClickListener");
      sKeys.put(3, "cardEnabled");
      sKeys.put(4, "cardValid");
      sKeys.put(5, "content");
      sKeys.put(6, "item");
      sKeys.put(7, "loading");
      sKeys.put(8, "observer");
      sKeys.put(9, "price");
      sKeys.put(10, "viewContent");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Maps each tag string, "layout/" plus the layout name plus "_0", to its resource id for the
   * same twenty layouts as INTERNAL_LAYOUT_ID_LOOKUP. The table is built when getLayoutId first
   * reads it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_instant_response_message_0", com.prinelin.dialer.R.layout.activity_instant_response_message);
      sKeys.put("layout/activity_instant_response_welcome_0", com.prinelin.dialer.R.layout.activity_instant_response_welcome);
      sKeys.put("layout/activity_texting_select_numbers_0", com.prinelin.dialer.R.layout.activity_texting_select_numbers);
      sKeys.put("layout/contact_picker_header_item_0", com.prinelin.dialer.R.layout.contact_picker_header_item);
      sKeys.put("layout/contact_picker_item_0", com.prinelin.dialer.R.layout.contact_picker_item);
      sKeys.put("layout/contact_picker_view_0", com.prinelin.dialer.R.layout.contact_picker_view);
      sKeys.put("layout/fragment_autoreply_admin_0", com.prinelin.dialer.R.layout.fragment_autoreply_admin);
      sKeys.put("layout/fragment_autoreply_welcome_non_admin_0", com.prinelin.dialer.R.layout.fragment_autoreply_welcome_non_admin);
      sKeys.put("layout/fragment_dialog_texting_monthly_bill_0", com.prinelin.dialer.R.layout.fragment_dialog_texting_monthly_bill);
      sKeys.put("layout/fragment_instant_response_banner_0", com.prinelin.dialer.R.layout.fragment_instant_response_banner);
      sKeys.put("layout/fragment_instant_response_card_0", com.prinelin.dialer.R.layout.fragment_instant_response_card);
      sKeys.put("layout/layout_empty_list_message_item_0", com.prinelin.dialer.R.layout.layout_empty_list_message_item);
      sKeys.put("layout/list_item_texting_select_number_0", com.prinelin.dialer.R.layout.list_item_texting_select_number);
      sKeys.put("layout/listitem_settings_contacts_picker_0", com.prinelin.dialer.R.layout.listitem_settings_contacts_picker);
      sKeys.put("layout/receptionist_popup_0", com.prinelin.dialer.R.layout.receptionist_popup);
      sKeys.put("layout/toolbar_0", com.prinelin.dialer.R.layout.toolbar);
      sKeys.put("layout/toolbar_instant_response_0", com.prinelin.dialer.R.layout.toolbar_instant_response);
      sKeys.put("layout/view_instant_response_nonadmin_activated_0", com.prinelin.dialer.R.layout.view_instant_response_nonadmin_activated);
      sKeys.put("layout/view_instant_response_nonadmin_email_sent_0", com.prinelin.dialer.R.layout.view_instant_response_nonadmin_email_sent);
      sKeys.put("layout/view_instant_response_nonadmin_send_request_0", com.prinelin.dialer.R.layout.view_instant_response_nonadmin_send_request);
    }
  }
}
