/*
 * Lets the user pick whether names show first name first or last name first. The same screen
 * serves two modes: the presenter's mode, read on attach, only selects the toolbar title and row
 * titles. A tap on either row writes the shared first/last flag through the user data helper and
 * then redraws both radio buttons from that value. The initial state comes from the same stored
 * flag.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

/**
 * Chooses how contact names are ordered, first name or last name first, for the presenter's mode
 * (display or sort). The choice is the user's stored first/last flag.
 */
public class ContactsOrderView extends ToolbarView {

    private final ContactsOrderScreen.Presenter presenter;
    private final UserDataHelper userDataHelper;
    private RadioButton firstNameRadioButton;
    private RadioButton lastNameRadioButton;

    public ContactsOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
        // Taken from the Dagger component in the context, which must be an AppComponent or the
        // cast fails.
        userDataHelper = ((AppComponent) DaggerService.getDaggerComponent(context)).userDataHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        firstNameRadioButton = findViewById(R.id.contacts_order_first_name_radio);
        lastNameRadioButton = findViewById(R.id.contacts_order_last_name_radio);
        // Taps on the whole row containers drive the selection; true means first name first.
        findViewById(R.id.contacts_order_first_name_container).setOnClickListener(v -> select(true));
        findViewById(R.id.contacts_order_last_name_container).setOnClickListener(v -> select(false));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.showBackButton();
        // The mode is read again on each attach, so the titles always match the presenter that is
        // current at that time.
        boolean sort = presenter.currentMode == ContactsOrderScreen.OrderMode.SORT;
        toolbar.setTitle(sort ? R.string.contacts_sort_order : R.string.contacts_display_order);
        ((TextView) findViewById(R.id.contacts_order_first_name_title))
                .setText(sort ? R.string.contacts_order_sort_first_name : R.string.contacts_order_display_first_name);
        ((TextView) findViewById(R.id.contacts_order_last_name_title))
                .setText(sort ? R.string.contacts_order_sort_last_name : R.string.contacts_order_display_last_name);
        // Starts from the stored flag, whichever mode is showing, because both modes read and
        // write the same value.
        showSelection(userDataHelper.getFirstLastSelected());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    /**
     * The flag is saved before the radios are redrawn, so the screen shows what was stored.
     */
    private void select(boolean firstNameFirst) {
        userDataHelper.setFirstLastSelected(firstNameFirst);
        showSelection(firstNameFirst);
    }

    private void showSelection(boolean firstNameFirst) {
        // Two separate buttons, not a RadioGroup: both are set by hand.
        firstNameRadioButton.setChecked(firstNameFirst);
        lastNameRadioButton.setChecked(!firstNameFirst);
    }
}
