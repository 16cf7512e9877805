/*
 * An onboarding screen with one button that logs an analytics event carrying the user's name and
 * asks the presenter to open the onboarding web view. Its collaborators come from the context: the
 * presenter and the user data helper in the constructor, and an ActivityHelper field filled by
 * member injection. The back arrow, title and click listeners are set on every attach, after
 * takeView, because the presenter's getBackArrowVisibility decides whether the arrow is shown.
 */
package com.prinelin.dialer.ui.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.common.util.Logging;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;
import com.prinelin.domain.tracking.EventType;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SetupCallExperienceView extends ToolbarView {

    @Inject
    ActivityHelper activityHelper;
    private SetupCallExperienceScreen.Presenter presenter;
    private Button createCallExpButton;
    private UserDataHelper userDataHelper;

    public SetupCallExperienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
        AppComponent appComponent = DaggerService.getDaggerComponent(context);
        // Read straight from the component, so the helper is available from construction on.
        userDataHelper = appComponent.userDataHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);

        // The presenter is asked only after takeView has given it this view.
        if (presenter.getBackArrowVisibility()) {
            toolbar.showBackButton();
        } else {
            toolbar.hideBackButton();
        }

        // The button is looked up here rather than bound, so it is found again and gets a new
        // listener on every attach.
        createCallExpButton = (Button) findViewById(R.id.onboard_setup_create_exp_button);
        createCallExpButton.setOnClickListener((view -> onClickCreateExperience()));
        toolbar.setTitle(R.string.onboard_setup_btn_create_experience);
        // Toolbar navigation taps are routed to presenter.onBackPressed.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackPressed());
    }

    private void onClickCreateExperience() {
        Logging.logInfo("create call experience clicked");
        Map<String, Object> params = new HashMap<>();
        // The event carries a single parameter, UserName, taken from the user data helper.
        params.put("UserName", userDataHelper.getUserName());
        Analytics.logEvent(EventType.SETUP_INITIAL_WEB_EXPERIENCE_CLICK, params);

        // The click is logged first, then navigation starts.
        presenter.startOnboardingWebView();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
