/*
 * Wraps an AppCompatActivity. onCreate installs the root layout, binds the view fields and starts
 * a layout listener, so it must run before any method that touches those views. The other methods
 * switch translucent bars, the progress spinner and the root background, and save and restore the
 * volume stream.
 */
package com.prinelin.dialer.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.flow.AppMortarFramePathContainerView;
import com.prinelin.dialer.ui.util.CircleProgressBar;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import timber.log.Timber;

public class ActivityHelper {
    @BindView(R.id.container)
    AppMortarFramePathContainerView container;
    @BindView(R.id.circle_progress)
    CircleProgressBar circleProgress;
    @BindView(R.id.root_container)
    View rootContainer;
    @BindView(R.id.snackbar_container)
    FrameLayout internetStateContainer;
    @BindString(R.string.offset_view_tag)
    String offsetViewTag;

    private AppCompatActivity activity;
    private int drawableRes;
    private int cacheStream;

    public ActivityHelper(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    public void onCreate() {
        activity.setContentView(R.layout.root_layout);
        ButterKnife.bind(this, activity);
        setMainBackground(R.drawable.radial_bg);

        // On each layout change of the container, this finds the view carrying offsetViewTag and
        // takes its height, or 0 if no such view is present. distinctUntilChanged lets only new
        // heights through, and the subscription ends with the container's lifecycle. For example,
        // a tagged view 120 px tall gives the snackbar container a 120 px bottom margin, and
        // removing that view sets the margin back to 0.
        RxView.layoutChanges(container)
                .map(unused -> container.<View>findViewWithTag(offsetViewTag))
                .map(view -> view == null ? 0 : view.getHeight())
                .distinctUntilChanged()
                .compose(RxLifecycle.bindView(container))
                .subscribe(integer -> {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) internetStateContainer.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, integer);
                    internetStateContainer.requestLayout();
                }, Timber::e);
    }

    public void setTranslucentStatus(boolean on) {
        setTranslucent(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, on);
    }

    public void setTranslucentNavigation(boolean on) {
        setTranslucent(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, on);
    }

    @SuppressLint("WrongConstant")
    private void setTranslucent(final int bits, boolean on) {
        Window win = activity.getWindow();
        if (on) {
            // Setting both the mask and the value to bits turns just those flags on.
            win.setFlags(bits, bits);
        } else {
            WindowManager.LayoutParams winParams = win.getAttributes();
            // Clears only the given bits and leaves every other window flag as it was.
            winParams.flags &= ~bits;
            win.setAttributes(winParams);
            win.clearFlags(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void showCircleProgress(boolean show) {
        circleProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isCircleProgressShown() {
        return circleProgress.getVisibility() == View.VISIBLE;
    }

    public void setMainBackground(int emptyViewResId) {
        // drawableRes starts at 0, so a first call with 0 does nothing, and a repeat call with the
        // current id skips the reload.
        if (emptyViewResId == drawableRes) return;
        rootContainer.setBackgroundResource(emptyViewResId);
        drawableRes = emptyViewResId;
    }

    public AppMortarFramePathContainerView getContainer() {
        return container;
    }

    public void setVolumeControlStream(int streamType) {
        // Remembers the stream in use before the change so dropView can put it back; a second call
        // before dropView overwrites that saved value.
        cacheStream = activity.getVolumeControlStream();
        activity.setVolumeControlStream(streamType);
    }

    /**
     * Returns true when the package's last update time differs from its first install time, and
     * false when they match or the package lookup fails.
     */
    public boolean isInstallFromUpdate() {
        boolean wasUpdate = false;
        try {
            String pkgName = activity.getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo pi1 = packageManager.getPackageInfo(pkgName, 0);
            PackageInfo pi2 = packageManager.getPackageInfo(pkgName, 0);
            if (pi1.firstInstallTime != pi2.lastUpdateTime) {
                wasUpdate = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return wasUpdate;
    }

    /**
     * Clears the activity reference, so dropView and every other call that uses the activity must
     * come before this.
     */
    public void onDestroy() {
        activity = null;
    }

    public void dropView(){
        activity.setVolumeControlStream(cacheStream);
    }
}
