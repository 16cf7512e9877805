/*
 * Supplies objects tied to one activity for ActivityComponent, each built from the single
 * AppCompatActivity captured at construction. Every provider except the popup presenter is scoped
 * to the screen, so one instance is shared per component. The popup presenter is unscoped, so each
 * request gets a new SimplePopupPresenter. The included modules add view-model, file system,
 * authentication, network and WAF bindings to the same graph.
 */
package com.prinelin.dialer.di;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prinelin.data.android.filesystem.AndroidFileSystemModule;
import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.WAFModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.di.modules.ViewModelModule;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Provides;

import io.techery.presenta.di.ScreenScope;

import mortar.PopupPresenter;

@dagger.Module(includes = {
        ViewModelModule.class,
        ViewModelFactoryModule.class,
        AndroidFileSystemModule.class,
        AuthenticationModule.class,
        NetworkModule.class,
        WAFModule.class
})

public class ActivityModule {

    // Every provider that builds from the activity reads this field, so it must be non-null when
    // the graph first asks for those objects.
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    // getActivity returns null for a fragment that is not attached, and the cast fails if the host
    // is not an AppCompatActivity. Build the module only from an attached fragment.
    public ActivityModule(Fragment fragment) {
        this.activity = (AppCompatActivity) fragment.getActivity();
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public ActivityResultPresenter provideActivityResultPresenter() {
        return new ActivityResultPresenter();
    }

    @Provides
    public PopupPresenter providePopupPresenter() {
        return new SimplePopupPresenter();
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public MakeCallHelper provideMakeCallPresenterHelper(ActivityResultPresenter activityResultPresenter) {
        return new MakeCallHelper(activity, activityResultPresenter);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public ToastHelper provideToastHelper(Context context) {
        return new ToastHelper(context);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public RxPermissions provideRxPermissions() {
        return new RxPermissions(activity);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public AppCompatActivity provideAppCompatActivity() {
        return activity;
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public ActivityHelper provideActivityOwnerHelper() {
        return new ActivityHelper(activity);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public CNameLoader provideUserNameLoader() {
        return new CNameLoader(activity);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public ScreenLocker provideScreenLocker() {
        return new ScreenLocker(activity);
    }

    @Provides
    @ScreenScope(AppCompatActivity.class)
    public FragmentManager provideSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
