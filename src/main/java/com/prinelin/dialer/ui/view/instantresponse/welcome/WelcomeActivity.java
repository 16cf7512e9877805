/*
 * Hosts the instant response welcome flow. A view model reports a view state, and each state
 * either closes the screen, places an admin or non-admin welcome fragment in the container, or
 * opens the message list directly. While resumed it listens to connectivity, passes each value to
 * the view model and shows a no-internet bar when offline. Fragments reach it through Welcome to
 * open texting or messages, set the title or take over back presses. Back falls through to the
 * fragment back stack or, when that is empty, returns to BaseActivity.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ToolbarInstantResponseBinding;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class WelcomeActivity extends RxAppCompatActivity implements Welcome {

    public static final String TAG = "WelcomeActivity";
    /**
     * Tag under which setFragment stores the current welcome fragment, used to find and remove it
     * before the next one is added.
     */
    public static final String FRAGMENT_TAG = TAG + "Fragment";

    @Inject
    ViewModelFactoryModule.ViewModelFactory factory;
    @Inject
    ConnectivityUtil connectivityUtil;

    private WelcomeActivityViewModel viewModel;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set when a view state arrives before the binding exists; onResume then replays the latest
     * state and clears the flag.
     */
    private boolean pending;
    private WelcomeActivityBinding binding;
    private OnBackPressListener onBackPressListener;

    public static Intent createStartIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills factory and connectivityUtil, so it must come before the view model
        // lookup that uses factory and before the subscription in onResume.
        DaggerService.<ActivityComponent>createComponent(ActivityComponent.class,
                DaggerService.getDaggerComponent(getApplication()), new ActivityModule(this)).inject(this);

        viewModel = new ViewModelProvider(this, factory).get(WelcomeActivityViewModel.class);
        // Observation starts before the layout is set. If a state reaches onViewStateChange while
        // binding is still null, it is deferred through the pending flag.
        viewModel.getViewStateLiveData().observe(this, this::onViewStateChange);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_instant_response_welcome);

        Toolbar appBarLayout = binding.appBarLayout.toolbar;
        setSupportActionBar(appBarLayout);
        // setTitle(int) is Activity's own method, and it also serves as the Welcome interface's
        // setTitle(int).
        setTitle(R.string.autoreply_welcome_title);
        appBarLayout.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        appBarLayout.setNavigationOnClickListener(this::onBackPressed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on each resume and cleared in onPause, so one connectivity subscription is live at
        // a time, and its results are handled on the main thread.
        compositeSubscription.add(connectivityUtil.isConnectedObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    viewModel.update(isConnected);
                    binding.noInternetBar.setVisibility(isConnected ? View.GONE : View.VISIBLE);
                }));

        if (pending) {
            pending = false;
            // Reads the LiveData's current value; onViewStateChange ignores a null value.
            onViewStateChange(viewModel.getViewStateLiveData().getValue());
        }
    }

    private void onViewStateChange(WelcomeActivityViewModel.ViewState viewState) {
        if (viewState == null) return;

        // NOT_AVAILABLE closes the screen before the binding check, so it works even when no
        // layout is set yet.
        if (viewState == WelcomeActivityViewModel.ViewState.NOT_AVAILABLE) {
            finish();
            return;
        }

        if (binding == null) {
            pending = true;
        } else {
            setFragment(getFragmentForState(viewState));
        }
    }

    private Fragment getFragmentForState(WelcomeActivityViewModel.ViewState viewState) {
        Fragment fragment;
        switch (viewState) {
            case DISABLED_ADMIN:
                fragment = WelcomeAdminFragment.getInstance(this);
                break;
            case DISABLED_NON_ADMIN:
                fragment = WelcomeNonAdminFragment.getInstance(this);
                break;
            // These states return null after openMessages(false) has replaced the container, so
            // setFragment does nothing and no back stack entry is added.
            case EMPTY:
            case ENABLED:
                fragment = null;
                openMessages(false);
                break;
            // Any state without a case here fails at once with an IllegalStateException.
            default:
                throw new IllegalStateException("Fragment not found for Autoreply Welcome Screen,"
                        + " ViewState is: " + viewState.toString()
                        + " Are you handle all view state?");
        }
        return fragment;
    }

    @Override
    public void onPause() {
        compositeSubscription.clear();
        // Suppresses the window transition animation when the screen is paused.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void onBackPressed(View view) {
        onBackPressed();
    }

    private void setFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previousFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        // Removing the tagged fragment and adding the new one in a single transaction keeps one
        // welcome fragment under FRAGMENT_TAG.
        if (previousFragment != null) transaction.remove(previousFragment);
        transaction.add(binding.instantResponseWelcomeFragmentContainer.getId(), fragment, FRAGMENT_TAG);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openTexting() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TextingSelectNumbersFragment fragment = TextingSelectNumbersFragment.getInstance(this);

        // The fragment gets its own component and is injected before the transaction commits.
        DaggerService.<ActivityComponent>createComponent(ActivityComponent.class,
                DaggerService.getDaggerComponent(getApplication()), new ActivityModule(this)).inject(fragment);

        transaction.replace(binding.instantResponseWelcomeFragmentContainer.getId(), fragment);
        // A back stack entry lets closeScreen pop back to the earlier fragment instead of leaving
        // the screen.
        transaction.addToBackStack("");
        transaction.commit();
    }

    @Override
    public void openMessages(boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InstantResponseMessageFragment fragment = InstantResponseMessageFragment.getInstance(this);

        DaggerService.<ActivityComponent>createComponent(ActivityComponent.class,
                DaggerService.getDaggerComponent(getApplication()), new ActivityModule(this)).inject(fragment);

        transaction.replace(binding.instantResponseWelcomeFragmentContainer.getId(), fragment);
        if (addToBackStack) transaction.addToBackStack("");
        transaction.commit();
    }

    @Override
    public void setTitle(String title) {
        binding.appBarLayout.toolbar.setTitle(title);
    }

    @Override
    public ToolbarInstantResponseBinding getToolbar() {
        return binding.appBarLayout;
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (onBackPressListener != null) {
            // A listener that returns true has handled the press, so closeScreen is skipped.
            boolean overrideImplementation = onBackPressListener.onBackPressed();
            if (!overrideImplementation) closeScreen();
        } else closeScreen();
    }

    private void closeScreen() {
        // Example: after openTexting the count is 1, so super pops back. With no entries, as when
        // the message list was opened from a state, BaseActivity starts and this screen finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        }
    }

    @Override
    public void setBackPressListener(Welcome.OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }
}
