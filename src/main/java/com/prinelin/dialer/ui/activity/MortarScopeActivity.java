package com.prinelin.dialer.ui.activity;

import android.os.Bundle;

import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.di.DaggerActivityComponent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.techery.presenta.mortar.DaggerService;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

/**
 * An activity that owns a Mortar scope: a child of the application's root scope holding the
 * activity's Dagger component (under {@link DaggerService#SERVICE_NAME}) and the bundle service
 * runner that saves and restores the state of the screen scopes below it. The scope's services are
 * the activity's system services.
 */
public abstract class MortarScopeActivity extends RxAppCompatActivity {

    /**
     * Built in onCreate from the application's component. Subclasses inject themselves from it
     * once super.onCreate has returned.
     */
    protected ActivityComponent component;
    /**
     * Null until onCreate runs, so getSystemService and onDestroy both check for null.
     */
    protected MortarScope activityScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = DaggerService.getDaggerComponent(getApplication());
        component = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build();
        // One scope per activity instance: its component holds this activity.
        activityScope = MortarScope.buildChild(getApplication())
                .withService(DaggerService.SERVICE_NAME, component)
                .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                .build(getClass().getName() + "@" + System.identityHashCode(this));
        // The scope is built before super.onCreate so that any service lookup made during it
        // already finds the scope's services.
        super.onCreate(savedInstanceState);
        // Restores the saved state of the screen scopes below this one. It needs the scope, so it
        // runs after the scope is built.
        BundleServiceRunner.getBundleServiceRunner(activityScope).onCreate(savedInstanceState);
    }

    public MortarScope getMortarScope() {
        return activityScope;
    }

    @Override
    public Object getSystemService(String name) {
        MortarScope scope = getMortarScope();
        // Before onCreate, and after the scope is destroyed, every name falls through to the
        // platform's services.
        if (scope != null && !scope.isDestroyed() && scope.hasService(name)) {
            return scope.getService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the scope also ends the child screen scopes under it.
        if (activityScope != null && !activityScope.isDestroyed()) {
            activityScope.destroy();
        }
    }
}
