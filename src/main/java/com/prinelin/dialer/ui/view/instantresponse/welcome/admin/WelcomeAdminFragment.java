/*
 * Shows the admin welcome screen for instant response. onCreate builds an activity-scoped Dagger
 * component, injects the view model factory and obtains WelcomeAdminViewModel. onCreateView binds
 * the layout, observes three LiveData streams and asks the view model to load. View state drives a
 * progress dialog and switches between the add-texting container and the start-using button.
 * ENABLED and the navigate event send the host to messages, and the open-texting event sends it to
 * texting, each through the Welcome callback.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.ui.dialog.progressdialog.ProgressDialog;
import com.prinelin.dialer.ui.view.instantresponse.welcome.Welcome;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

public class WelcomeAdminFragment extends Fragment {
    /**
     * Filled by component.inject in onCreate and set back to null once the view model has been
     * obtained.
     */
    @Inject ViewModelFactoryModule.ViewModelFactory factory;
    private WelcomeAdminViewModel viewModel;
    private WelcomeAdminFragmentBinding binding;

    private ProgressDialog.DialogManager progressDialog;
    private Welcome welcome;

    /**
     * The Welcome callback is held only in a field, not in arguments; a fragment recreated by the
     * system takes it from its activity in onCreate.
     */
    public static WelcomeAdminFragment getInstance(Welcome welcome) {
        WelcomeAdminFragment fragment = new WelcomeAdminFragment();
        fragment.welcome = welcome;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be an RxAppCompatActivity and throws
        // ClassCastException otherwise.
        ActivityComponent component = DaggerService.createComponent(ActivityComponent.class,
                DaggerService.getDaggerComponent(getActivity().getApplication()), new ActivityModule((RxAppCompatActivity) getActivity()));
        component.inject(this);
        // Takes the host activity only when getInstance supplied no callback and the host
        // implements Welcome; otherwise welcome stays as it was.
        if (welcome == null && getActivity() instanceof Welcome) welcome = (Welcome) getActivity();
        // ViewModelProvider keeps one view model per fragment across configuration changes, so the
        // factory builds one only the first time.
        viewModel = new ViewModelProvider(this, factory).get(WelcomeAdminViewModel.class);
        factory = null;
    }

    private void onViewStateChanged(WelcomeAdminViewModel.ViewState viewState) {
        switch (viewState) {
            case LOADING:
                // progressDialog is created in onCreateView before the observers are registered,
                // so it exists when the first state arrives.
                progressDialog.show();
                break;
            case TEXTING_ENABLED:
                progressDialog.hide();
                binding.autoreplyWelcomeAdminAddTextingContainer.setVisibility(View.GONE);
                binding.autoreplyWelcomeAdminStartUsing.setVisibility(View.VISIBLE);
                break;
            case TEXTING_DISABLED:
                progressDialog.hide();
                binding.autoreplyWelcomeAdminAddTextingContainer.setVisibility(View.VISIBLE);
                binding.autoreplyWelcomeAdminStartUsing.setVisibility(View.GONE);
                break;
            case ENABLED:
                progressDialog.hide();
                welcome.openMessages(false);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_autoreply_admin, container, false);

        progressDialog = new ProgressDialog.DialogManager(getContext());
        // The lifecycle owner lets the binding observe LiveData, and the view model set here is
        // what the two click callbacks call into.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // getViewState returns a raw LiveData, hence the cast. The view lifecycle owner stops
        // delivery once this view is destroyed.
        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> onViewStateChanged((WelcomeAdminViewModel.ViewState) viewState));
        viewModel.getOpenTexting().observe(getViewLifecycleOwner(), it -> onOpenTextingEvent((Void) it));
        viewModel.getNavigateToMessageScreen().observe(getViewLifecycleOwner(), it -> welcome.openMessages(false));

        // Each newly created view starts a fresh load, which first posts LOADING.
        viewModel.update();

        return binding.getRoot();
    }

    private void onOpenTextingEvent(Void it) {
        welcome.openTexting();
    }
}
