/*
 * Hosts the instant response message editor as a pager of card fragments fed by
 * InstantResponseMessageViewModel, and serves as the cards' ParentView and the swipe dialog's
 * listener. onCreate injects dependencies when needed, gets the view model and finds the Welcome
 * host. onCreateView inflates the layout and observes messages, errors and loading, and
 * onViewCreated, when an activity is present, builds the adapter and swipe handler that
 * updateAdapter and the edit-mode calls rely on. Every resume reloads the messages. While editing,
 * the pager's own swiping is off, page changes go through the dialog swipe handler, and page moves
 * arrive through navigateToNext.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.common.entities.InstantResponseMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ToolbarInstantResponseBinding;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.ui.dialog.progressdialog.ProgressDialog;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.Adapter;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.DialogSwipeHandler;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.SwipeHandler;
import com.prinelin.dialer.ui.view.instantresponse.welcome.Welcome;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.presenta.mortar.DaggerService;

import java.util.List;

import javax.inject.Inject;

public class InstantResponseMessageFragment extends Fragment implements InstantResponseMessageCardFragment.ParentView, DialogSwipeHandler.DialogListener {

    @Inject
    ViewModelFactoryModule.ViewModelFactory factory;
    @Inject
    TrackEventCase trackEvent;

    private InstantResponseMessageViewModel viewModel;
    private ProgressDialog.DialogManager progressDialog;
    private InstantResponseMessageActivityBinding binding;
    private Adapter adapter;
    private Welcome welcome;
    private SwipeHandler swipeHandler;
    /**
     * Set only by setEditMode; it gates back-press handling and setValidity.
     */
    private boolean isInEditMode = false;

    /**
     * welcome is set here; when the fragment is recreated through its no-argument constructor,
     * onCreate looks it up from the parent fragment or the activity.
     */
    public static InstantResponseMessageFragment getInstance(Welcome welcome){
        InstantResponseMessageFragment instantResponseMessageFragment = new InstantResponseMessageFragment();
        instantResponseMessageFragment.welcome = welcome;
        return instantResponseMessageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity injects the fragments it makes; one recreated by the system is injected
        // here, before the factory is used.
        if (factory == null) {
            DaggerService.<ActivityComponent>createComponent(ActivityComponent.class,
                    DaggerService.getDaggerComponent(getActivity().getApplication()),
                    new ActivityModule((AppCompatActivity) getActivity())).inject(this);
        }
        // ViewModelProvider keeps the instance from the factory in this fragment's ViewModelStore,
        // so later get calls return the same one.
        viewModel = new ViewModelProvider(this, factory).get(InstantResponseMessageViewModel.class);
        progressDialog = new ProgressDialog.DialogManager(getContext());
        // welcome is null here when the fragment was recreated rather than made through
        // getInstance.
        if (welcome == null) welcome = findWelcome();
        // The listener is cleared again in onDestroy, so the host keeps no reference to a
        // destroyed fragment.
        welcome.setBackPressListener(this::onBackPressed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the load the view model starts in its
        // constructor.
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        welcome.setBackPressListener(null);
    }

    private Welcome findWelcome() {
        Object parent = getParentFragment();
        if (parent instanceof Welcome) return (Welcome) parent;
        Object activity = getActivity();
        return activity instanceof Welcome ? (Welcome) activity : null;
    }

    /**
     * In edit mode back is routed to the swipe handler as a synthetic swipe and reported as
     * consumed; otherwise false lets the host handle it.
     */
    private boolean onBackPressed() {
        if(isInEditMode) {
            swipeHandler.triggerOnSwiped();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_instant_response_message, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, and
        // LiveData delivers only once that lifecycle has started, after onViewCreated has built
        // the adapter that updateAdapter uses.
        viewModel.getMessages().observe(getViewLifecycleOwner(), messages -> updateAdapter((List) messages));
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> onError((String) message));
        viewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> loading((Boolean) isLoading));
        binding.instantResponseSettingsMessageApplyAll.setOnClickListener(this::onApplyAllClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity, the adapter and swipe handler are never created.
        FragmentActivity activity = getActivity();
        if (activity != null) prepareViewPager((AppCompatActivity)activity);
        welcome.setTitle(R.string.instant_response_message_title);
    }

    /**
     * Root touches are forwarded to the swipe handler, and its return value decides whether the
     * event is consumed.
     */
    public boolean onTouchEvent(View view, MotionEvent event){
        return swipeHandler.onTouchEvent(event);
    }

    private void prepareViewPager(AppCompatActivity activity) {
        adapter = new Adapter(getChildFragmentManager(), this);
        binding.instantResponseSettingsMessagePager.setAdapter(adapter);
        // The handler reports back through this fragment's DialogListener methods.
        swipeHandler = new DialogSwipeHandler(activity, this);
        binding.getRoot().setOnTouchListener(this::onTouchEvent);
    }

    private void updateAdapter(List<InstantResponseMessage> instantResponseMessages) {
        // Apply-all and the page indicator show only with two or more messages, since a single
        // card has nothing to apply to or page between.
        if (instantResponseMessages.size() > 1) {
            binding.instantResponseSettingsMessageApplyAll.setVisibility(View.VISIBLE);
            binding.instantResponseSettingsMessagePagerIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.instantResponseSettingsMessageApplyAll.setVisibility(View.GONE);
            binding.instantResponseSettingsMessagePagerIndicator.setVisibility(View.GONE);
        }

        adapter.update(instantResponseMessages);
        // An offscreen limit equal to the message count keeps every card page alive: with 3
        // messages, up to 3 pages on each side of the current one are retained.
        binding.instantResponseSettingsMessagePager.setOffscreenPageLimit(instantResponseMessages.size());
        // setupWithViewPager rebuilds the tabs, so the touch blockers below must be reapplied on
        // every update; the tab views sit in the TabLayout's first child.
        binding.instantResponseSettingsMessagePagerIndicator.setupWithViewPager(binding.instantResponseSettingsMessagePager);
        LinearLayout tabStrip = (LinearLayout) binding.instantResponseSettingsMessagePagerIndicator.getChildAt(0);

        // Tabs only indicate the page; swallow touches so they can't switch pages
        int i = 0;
        while (i < tabStrip.getChildCount()) {
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> true);
            i++;
        }
    }

    @Override
    public LiveData getInstantResponseMessages() {
        return viewModel.getMessages();
    }

    private void onApplyAllClicked(View view){
        trackEvent.invoke(EventType.INSTANT_RESPONSE_EDITOR_APPLY_TO_ALL_BUTTON_CLICK);
        // The visible card does the work; this fragment only routes the click to it.
        getCurrentFragment().onApplyAllPressed();
    }

    /**
     * Skipped when detached. Pressing OK leaves the screen through welcome.back, unless the error
     * came from a swipe dialog, in which case the user stays on the card.
     */
    private void onError(String message, boolean forDialogSwipe){
        if(getContext() != null) {
            new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        if(!forDialogSwipe) welcome.back();
                    })
                    .show();
        }
    }

    private void onError(String message){
        onError( message, false);
    }

    @Override
    public void reload(){
        viewModel.load();
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        // While editing, swipes move from the pager to the dialog handler, and they move back when
        // editing ends.
        swipeHandler.setEnabled(isEditMode);
        binding.instantResponseSettingsMessagePager.setSwipeEnabled(!isEditMode);
        this.isInEditMode = isEditMode;
    }

    @Override
    public void enableApplyAllButton(boolean enable) {
        binding.instantResponseSettingsMessageApplyAll.setEnabled(enable);
    }

    @Override
    public void setValidity(boolean valid) {
        // Outside edit mode validity changes are ignored, leaving apply-all as
        // enableApplyAllButton last set it.
        if(isInEditMode) {
            binding.instantResponseSettingsMessageApplyAll.setEnabled(valid);
            swipeHandler.setValid(valid);
        }
    }

    @Override
    public void onNegativeButtonPressed() {

    }

    @Override
    public void onPositiveButtonPressed(SwipeHandler.SwipeDirection swipeDirection) {
        // The card on screen handles the confirmed swipe direction.
        getCurrentFragment().onSwipeDialogPositiveButtonPressed(swipeDirection);
    }

    @Override
    public void loading(boolean visible) {
        if(visible) progressDialog.show();
        else progressDialog.hide();
    }

    @Override
    public void showErrorMessage(String message) {
        onError(message);
    }

    @Override
    public void showErrorMessage(String message, boolean forDialogSwipe) {
        onError(message, forDialogSwipe);
    }

    @Override
    public void navigateToNext(SwipeHandler.SwipeDirection swipeDirection) {
        // BACK_BUTTON leaves the screen and NO_DIRECTION stays put; LEFT moves to the previous
        // card and any other direction to the next.
        if(swipeDirection == SwipeHandler.SwipeDirection.BACK_BUTTON) welcome.back();
        else if(swipeDirection == SwipeHandler.SwipeDirection.NO_DIRECTION) return;
        else {
                  int newPosition = binding.instantResponseSettingsMessagePager.getCurrentItem();
                  if(swipeDirection == SwipeHandler.SwipeDirection.LEFT) newPosition--;
                  else newPosition++;
                  // Example: at item 0, LEFT gives -1 and nothing happens; at item 1 of 3, another
                  // direction gives 2 and the pager moves there.
                  if(newPosition >= 0 && newPosition <= adapter.getCount()) {
            binding.instantResponseSettingsMessagePager.setCurrentItem(newPosition);
        }
      }
    }

    @Override
    public void setTitle(String title) {
        if(title == null) title = getString(R.string.instant_response_message_title);
        // The title goes wherever it is currently shown: the centered text while centerTitle is in
        // effect, otherwise the toolbar title.
        if(welcome.getToolbar().centerText.getVisibility() == View.VISIBLE){
            welcome.getToolbar().centerText.setText(title);
        } else {
            welcome.getToolbar().toolbar.setTitle(title);
        }
    }

    @Override
    public void centerTitle() {
        ToolbarInstantResponseBinding toolbar = welcome.getToolbar();
        toolbar.centerText.setText(toolbar.toolbar.getTitle());
        toolbar.toolbar.setTitle("");
        toolbar.centerText.setVisibility(View.VISIBLE);
        toolbar.toolbar.setNavigationIcon(null);
    }

    @Override
    public void startTitle() {
        ToolbarInstantResponseBinding toolbar = welcome.getToolbar();
        // Read before hiding, so the centered text carries back into the toolbar title.
        String currentTitle = toolbar.centerText.getText().toString();
        toolbar.centerText.setVisibility(View.GONE);
        toolbar.toolbar.setTitle(currentTitle);
        toolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    private InstantResponseMessageCardFragment getCurrentFragment(){
        // Relies on the adapter having registered a card at the pager's current position.
        return adapter.getRegisteredFragment(binding.instantResponseSettingsMessagePager.getCurrentItem());
    }
}
