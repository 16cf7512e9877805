/*
 * Defines the About screen. Its presenter records each tap as an analytics event, then either
 * pushes a new screen onto the view's Flow or prepares a feedback email. Terms and privacy open a
 * WebPageScreen with a title and a fixed page, licences open LicensesScreen, and feedback attaches
 * VoIP logs plus recent app log files. The injected Application must be set before onLoad, which
 * creates the EmailFeedbackUtil that onFeedback later uses.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.AboutView;
import com.prinelin.dialer.util.EmailFeedbackUtil;
import com.prinelin.dialer.util.FileLoggingTree;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

@Layout(R.layout.about_view)
@WithPresenter(AboutScreen.Presenter.class)
public class AboutScreen extends Path {
    /**
     * Static nested, so it holds no reference to a screen instance; app and trackEvent are
     * package-visible so AboutScreen_Presenter_MembersInjector can assign them.
     */
    public static class Presenter extends ScreenPresenter<AboutView> {
        private static final String TERMS_URL = "https://dialer-vendor.example/terms-conditions/";
        private static final String POLICY_URL = "https://dialer-vendor.example/privacy-policy/";

        @Inject TrackEventCase trackEvent;
        @Inject Application app;
        private EmailFeedbackUtil emailFeedbackUtil;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            emailFeedbackUtil = new EmailFeedbackUtil(app.getApplicationContext());
        }

        public void onTermsAndConditionsClick() {
            trackEvent.invoke(EventType.SETTINGS_ABOUT_TERMS);
            String title = getString(R.string.terms_and_conditions);
            Flow.get((View) getView()).set(new WebPageScreen(title, TERMS_URL));
        }

        public void onPrivacyPolicy() {
            trackEvent.invoke(EventType.SETTINGS_ABOUT_PRIVACY);
            String title = getString(R.string.privacy_policy);
            Flow.get((View) getView()).set(new WebPageScreen(title, POLICY_URL));
        }

        public void onLicenses() {
            trackEvent.invoke(EventType.SETTINGS_ABOUT_LICENCES);
            Flow.get((View) getView()).set(new LicensesScreen());
        }

        public String getVersion() {
            // Returns a fixed label rather than reading the installed package info.
            return "Version: 6.1.2 (1997)";
        }

        public void onFeedback() {
            trackEvent.invoke(EventType.SETTINGS_ABOUT_FEEDBACK);

            // listFiles() returns null when the directory is missing or cannot be read;
            // an empty list of app logs is used then, so the VoIP logs are still sent.
            File[] logDirFiles = FileLoggingTree.Companion.getGrasshopperLogsDir(app).listFiles();
            // Attach only log files modified within the last hour
            Observable.from(logDirFiles != null ? logDirFiles : new File[0])
                    .filter(file -> file.exists() && file.isFile())
                    .filter(file -> (System.currentTimeMillis() - file.lastModified()) < TimeUnit.HOURS.toMillis(1))
                    .toList()
                    .subscribe(log -> {
                            // VoIP logs come first and the recent app logs are appended. A log
                            // file changed 30 minutes ago (1,800,000 ms) passes the one-hour limit
                            // of 3,600,000 ms; one changed 61 minutes ago does not. If the chain
                            // errors, the handler sends the VoIP logs alone.
                            List<File> logsAttachments = new ArrayList<>(VoipHelper.getVoipLogs(app));
                            logsAttachments.addAll(log);
                            emailFeedbackUtil.sendEmailFeedback(logsAttachments);
                    }, throwable -> emailFeedbackUtil.sendEmailFeedback(VoipHelper.getVoipLogs(app)));
        }
    }
}
