/*
 * Shows the instant-response welcome screen for a user who is not an admin. onCreate injects a
 * view-model factory through a Dagger activity component, obtains WelcomeNonAdminFragmentViewModel
 * from it and observes its load-error event. That event opens a dialog which goes back through the
 * Welcome host when dismissed. onCreateView inflates the data-bound layout and hands the same view
 * model to the root binding and to its three included state layouts. The view model must exist
 * before onCreateView runs, and the fragment lifecycle calls onCreate first.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.ui.view.instantresponse.welcome.Welcome;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WelcomeNonAdminFragment extends Fragment {
    private WelcomeNonAdminFragmentViewModel viewModel;
    private WelcomeNonAdminFragmentBinding binding;

    @Inject
    ViewModelFactoryModule.ViewModelFactory factory;
    private Welcome welcome;

    /**
     * The Welcome reference is stored in a field rather than arguments; a fragment recreated by
     * the system takes it from its activity in onCreate.
     */
    public static Fragment getInstance(Welcome welcome) {
        WelcomeNonAdminFragment fragment = new WelcomeNonAdminFragment();
        fragment.welcome = welcome;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system has a null welcome field, so the host activity is
        // used when it implements Welcome.
        if (welcome == null && getActivity() instanceof Welcome) welcome = (Welcome) getActivity();

        // The activity cast requires the host to be an RxAppCompatActivity; inject fills the
        // factory field before it is read below.
        DaggerService.createComponent(
                ActivityComponent.class,
                DaggerService.getDaggerComponent(getActivity().getApplication()),
                new ActivityModule((RxAppCompatActivity) getActivity())
        ).inject(this);

        viewModel = new ViewModelProvider(this, factory)
                .get(WelcomeNonAdminFragmentViewModel.class);
        // The factory is needed only for the view-model lookup above, so the reference is dropped;
        // a later onCreate injects a fresh one before using it.
        factory = null;

        // Observed with the fragment as lifecycle owner, so the observer belongs to the fragment
        // rather than to one view instance.
        viewModel.getErrorOnLoad().observe(this, errorEvent -> errorEvent.getAndHandle(errorOnLoadChanged()));
    }

    private Function1<Object, Unit> errorOnLoadChanged() {
        return (ignored) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse);
            builder.setTitle(R.string.error).setMessage(R.string.instant_response_non_admin_load_failed);
            builder.setPositiveButton(R.string.ok, null);
            // Dismissing the dialog, by the OK button or any other way, calls welcome.back().
            builder.setOnDismissListener((x) -> welcome.back());
            builder.show();
            return Unit.INSTANCE;
        };
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_autoreply_welcome_non_admin, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        // Each included state layout also gets the view model, since its expressions read the view
        // model from its own binding.
        binding.instantResponseWelcomeNonAdminActivated.setLifecycleOwner(getViewLifecycleOwner());
        binding.instantResponseWelcomeNonAdminActivated.setViewModel(viewModel);

        binding.instantResponseWelcomeNonAdminRequestAccess.setLifecycleOwner(getViewLifecycleOwner());
        binding.instantResponseWelcomeNonAdminRequestAccess.setViewModel(viewModel);

        binding.instantResponseWelcomeNonAdminEmailSent.setLifecycleOwner(getViewLifecycleOwner());
        binding.instantResponseWelcomeNonAdminEmailSent.setViewModel(viewModel);

        return binding.getRoot();
    }
}
