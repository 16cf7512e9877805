/*
 * Shows the numbers the user can pick for texting and lets them pay the monthly bill for the
 * selection. onCreate injects dependencies when needed, builds the list adapter and gets the view
 * model. onViewCreated wires the RecyclerView, the bottom button and the LiveData observers, then
 * hands the view model to the binding, which drives the button's text and enabled state. A button
 * click opens the monthly bill dialog, and its accept path asks the view model to pay. The
 * finished and error events show an alert where needed and leave the screen through the activity's
 * back handling.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.ui.view.instantresponse.welcome.Welcome;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.TextingListItem;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.TextingSelectNumbersAdapter;
import com.prinelin.dialer.util.Formatters;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.presenta.mortar.DaggerService;

import java.util.List;

import javax.inject.Inject;

public class TextingSelectNumbersFragment extends Fragment {

    @Inject
    ViewModelFactoryModule.ViewModelFactory factory;
    @Inject
    TrackEventCase trackEvent;

    private TextingSelectNumbersViewModel viewModel;
    private TextingSelectNumbersAdapter adapter;
    private TextingSelectNumbersActivityBinding binding;
    private Welcome welcome;

    /**
     * Called by the binding with the current sum price; it fills the texting_pay_button string
     * with Formatters.formatPrice(price) and sets it on the button.
     */
    public static void setButtonTextAdapter(TextView button, int price) {
        String string = button.getContext().getString(R.string.texting_pay_button, Formatters.formatPrice(price));
        button.setText(string);
    }

    public static TextingSelectNumbersFragment getInstance(Welcome welcome) {
        TextingSelectNumbersFragment fragment = new TextingSelectNumbersFragment();
        // welcome lives only in a field; a fragment recreated by the system takes it from its
        // activity in onCreate.
        fragment.welcome = welcome;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity injects the fragment it makes; one recreated by the system is injected
        // here, before the factory is used.
        if (factory == null) {
            DaggerService.<ActivityComponent>createComponent(ActivityComponent.class,
                    DaggerService.getDaggerComponent(getActivity().getApplication()),
                    new ActivityModule((AppCompatActivity) getActivity())).inject(this);
        }
        // Either getInstance or a Welcome host activity must supply welcome before onViewCreated,
        // which calls setTitle on it.
        if (welcome == null && getActivity() instanceof Welcome) welcome = (Welcome) getActivity();
        adapter = new TextingSelectNumbersAdapter(this::onSelectionChanged);
        // The provider is scoped to this fragment, so the view model is kept in the fragment's
        // ViewModelStore; the factory is needed only for this call and is dropped after it.
        viewModel = new ViewModelProvider(this, factory)
                .get(TextingSelectNumbersViewModel.class);
        factory = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_texting_select_numbers, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        welcome.setTitle(R.string.texting_select_number_title);
        binding.textingSelectNumbersRecyclerView.setAdapter(adapter);
        binding.textingSelectNumbersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        binding.textingSelectNumbersBottomBarButton.setOnClickListener(this::onBottomBarButtonClick);
        //bind event observable for notify from viewModel
        viewModel.getViewContent().observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.getFinishedEvent().observe(getViewLifecycleOwner(), this::onFinishEventChanged);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onError);
        // The lifecycle owner must be set for the binding to observe sumPrice and
        // hasSelectedNumber; setViewModel then marks both for a rebind.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    private void onBottomBarButtonClick(View v) {
        Integer sumPrice = viewModel.getSumPrice().getValue();
        // A sum not yet emitted counts as 0 for the dialog.
        sumPrice = sumPrice == null ? 0 : sumPrice;
        MonthlyBillDialogBinder monthlyBillDialog =
                MonthlyBillDialogFragment.show(getChildFragmentManager(), sumPrice);
        MonthlyBillDialogBinder finalMonthlyBillDialog = monthlyBillDialog;
        // Accept marks the dialog as loading and leaves it open while the view model handles
        // payment; only cancel closes the dialog here.
        monthlyBillDialog.setOnAcceptClickListener(() -> {
            trackEvent.invoke(EventType.INSTANT_RESPONSE_ADMIN_ACCEPT_MONTHLY_TEXTING_BILL_DIALOG_APPLY_CLICK);
            finalMonthlyBillDialog.setLoading(true);
            viewModel.onPayButtonPressed();
        });
        monthlyBillDialog.setOnCancelClickListener(() -> {
            trackEvent.invoke(EventType.INSTANT_RESPONSE_ADMIN_ACCEPT_MONTHLY_TEXTING_BILL_DIALOG_CANCEL_CLICK);
            finalMonthlyBillDialog.closeDialog();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onFinishEventChanged(boolean succeed) {
        // On failure the screen is left only once the user dismisses the alert; on success it is
        // left at once.
        if (!succeed) {
            new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse)
                    .setMessage(R.string.texting_monthly_bill_setting_failed_message)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener(
                            (dialog) -> finish()
                    ).show();
        } else {
            finish();
        }
    }

    private void onError(int message) {
        // The values 0 and -1 show nothing; any other value is used as a string resource id for
        // the message, and dismissing the alert leaves the screen.
        if (message != 0 && message != -1) {
            new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener(
                            (dialog) -> finish()
                    ).show();
        }
    }

    private void finish() {
        // Leaves the screen by running the activity's back handling; nothing happens if the
        // fragment is detached.
        onBackPressed(null);
    }

    private void onItemsChanged(List<TextingListItem.ViewContent> viewContents) {
        // Each new list from the view model replaces the adapter's content.
        adapter.submitList(viewContents);
    }

    private void onSelectionChanged() {
        // The adapter calls this when the user changes the selection; any update the view model
        // makes to sumPrice or hasSelectedNumber then reaches the button through the binding.
        viewModel.onSelectionChanged();
    }

    private void onBackPressed(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
