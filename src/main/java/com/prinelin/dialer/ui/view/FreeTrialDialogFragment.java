/*
 * Shows a free-trial notice as a dialog that the user cannot cancel by tapping outside, sized to
 * 90% of the display width and dimmed behind. Each of its two buttons logs an analytics event with
 * the user name, marks the popup as shown and dismisses it. The purchase button then opens the
 * trial conversion URL in a WebPageScreen through Flow. The user data helper is resolved from the
 * clicked view's context on each click, so it is null until a button has been pressed.
 */
package com.prinelin.dialer.ui.view;

import android.app.DialogFragment;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelperKt;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.domain.tracking.EventType;

import flow.Flow;

import io.techery.presenta.mortar.DaggerService;

public class FreeTrialDialogFragment extends DialogFragment {

    public static final String DIALOG_TAG = "FreeTrialDialogFragment";
    /**
     * Share of the display width; on a 1080-pixel-wide display the dialog gets (int)(1080 * 0.9) =
     * 972 pixels.
     */
    private static final double DIALOG_WINDOW_WIDTH = 0.9;
    private UserDataHelper userDataHelper;

    public static FreeTrialDialogFragment newInstance(){

        return new FreeTrialDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(getDialogContentView(), container, false);
        // The expire-text view closes the dialog with the dismiss event; the purchase button goes
        // through openProductLink.
        contentView.findViewById(R.id.account_expire_text_dialog).setOnClickListener(v -> dismissDialogFragment(v, EventType.CLICK_FREE_TRIAL_DISMISS_POPUP));
        contentView.findViewById(R.id.free_trial_purchase_now_button).setOnClickListener(this::openProductLink);
        ButterKnife.bind(this, contentView);
        // Turning off outside-touch cancel leaves the two buttons as the only way to close the
        // dialog from its own views.
        getDialog().setCanceledOnTouchOutside(false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, when the dialog's window exists; setDialogDimensions still
        // skips everything if the window is null.
        setDialogDimensions(DIALOG_WINDOW_WIDTH);
    }

    private void setDialogDimensions(double dialogWindowWidth) {
        final Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = (int) (size.x * dialogWindowWidth);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The width is fixed and the height wraps the content; dimAmount 0.5 with
            // FLAG_DIM_BEHIND shades the screen behind the dialog.
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void openProductLink(View view) {
        // Dismissing first also sets userDataHelper, which the next line needs; reordering these
        // would read a null helper.
        dismissDialogFragment(view, EventType.CLICK_PURCHASE_NOW_POPUP_BUTTON);
        if (!userDataHelper.isAdminInFreeTrial()) {
            return;
        }
        // Returns early, without navigating, when the admin is not in trial or no URL can be
        // built.
        Uri uri = UserDataHelperKt.makeFreeTrialConversionURL(userDataHelper, "referrer", "app-android-in-trial-banner");

        if (uri == null) {
            return;
        }
        WebPageScreen screen = new WebPageScreen(getResources().getString(R.string.user_update_payment), uri.toString());
        screen.setIsDoneBtnShown(true);
        // Uses the first child of the clicked view's parent to find the Flow, and navigates only
        // if that child exists.
        View screenView = ((ViewGroup) view.getParent()).getChildAt(0);
        if (screenView != null) {
            Flow.get(screenView)
                    .set(screen);
        }
    }

    private void dismissDialogFragment(View view, EventType eventType) {
        setUserDataHelper(view);
        // The user name is sent with the event so it ties to the account.
        Analytics.logEvent(eventType, new Pair<>("UserName", userDataHelper.getUserDetails().UserName));
        userDataHelper.setFreeTrialDaySixPopupShown(true);
        dismiss();
    }

    private void setUserDataHelper(View view) {
        userDataHelper = DaggerService.<AppComponent>getDaggerComponent(view.getContext()).userDataHelper();
    }

    private int getDialogContentView() {
        return R.layout.free_trial_ending_notification_dialog;
    }

}
