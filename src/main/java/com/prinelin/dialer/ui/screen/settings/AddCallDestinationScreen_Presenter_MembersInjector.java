/*
 * Dagger members injector for the call-destination presenter. It holds one provider per injected
 * dependency, and in injectMembers it pulls a value from each provider and writes it into the
 * presenter. The four ScreenPresenter fields are set through that class's own injector helpers.
 * Then the phone helper, the user data helper and the save and delete pipes are set through the
 * static setters below, which write the package-private fields directly. The target is an inner,
 * non-static Presenter, so the instance passed in already belongs to one particular screen.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class AddCallDestinationScreen_Presenter_MembersInjector
		implements
		MembersInjector<AddCallDestinationScreen.Presenter> {
	private final Provider<ActivityHelper> activityHelperProvider;
	private final Provider<Janet> janetProvider;
	private final Provider<ToastHelper> toastHelperProvider;
	private final Provider<InputMethodManager> immProvider;
	private final Provider<PhoneHelper> phoneHelperProvider;
	private final Provider<UserDataHelper> userDataHelperProvider;
	/**
	 * The pipes are provided per action type; the presenter both binds them in onLoad and sends
	 * actions on them.
	 */
	private final Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider;
	private final Provider<ActionPipe<DeleteCallDestinationAction>> deleteCallDestinationPipeProvider;

	public AddCallDestinationScreen_Presenter_MembersInjector(
			Provider<ActivityHelper> activityHelperProvider,
			Provider<Janet> janetProvider,
			Provider<ToastHelper> toastHelperProvider,
			Provider<InputMethodManager> immProvider,
			Provider<PhoneHelper> phoneHelperProvider,
			Provider<UserDataHelper> userDataHelperProvider,
			Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
			Provider<ActionPipe<DeleteCallDestinationAction>> deleteCallDestinationPipeProvider) {
		this.activityHelperProvider = activityHelperProvider;
		this.janetProvider = janetProvider;
		this.toastHelperProvider = toastHelperProvider;
		this.immProvider = immProvider;
		this.phoneHelperProvider = phoneHelperProvider;
		this.userDataHelperProvider = userDataHelperProvider;
		this.saveCallDestinationPipeProvider = saveCallDestinationPipeProvider;
		this.deleteCallDestinationPipeProvider = deleteCallDestinationPipeProvider;
	}

	/**
	 * Static factory equivalent to the constructor, taking the providers in the same order.
	 */
	public static MembersInjector<AddCallDestinationScreen.Presenter> create(
			Provider<ActivityHelper> activityHelperProvider,
			Provider<Janet> janetProvider,
			Provider<ToastHelper> toastHelperProvider,
			Provider<InputMethodManager> immProvider,
			Provider<PhoneHelper> phoneHelperProvider,
			Provider<UserDataHelper> userDataHelperProvider,
			Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
			Provider<ActionPipe<DeleteCallDestinationAction>> deleteCallDestinationPipeProvider) {
		return new AddCallDestinationScreen_Presenter_MembersInjector(
				activityHelperProvider,
				janetProvider,
				toastHelperProvider,
				immProvider,
				phoneHelperProvider,
				userDataHelperProvider,
				saveCallDestinationPipeProvider,
				deleteCallDestinationPipeProvider);
	}

	@Override
	public void injectMembers(AddCallDestinationScreen.Presenter instance) {
		// Inherited fields are set before this class's own, following the order of the provider
		// parameters.
		ScreenPresenter_MembersInjector.injectActivityHelper(
				instance,
				activityHelperProvider.get());
		ScreenPresenter_MembersInjector.injectJanet(
				instance,
				janetProvider.get());
		ScreenPresenter_MembersInjector.injectToastHelper(
				instance,
				toastHelperProvider.get());
		ScreenPresenter_MembersInjector.injectImm(
				instance,
				immProvider.get());
		injectPhoneHelper(
				instance,
				phoneHelperProvider.get());
		injectUserDataHelper(
				instance,
				userDataHelperProvider.get());
		// Each get runs once per injected presenter; whether separate screens share one pipe
		// depends on what this provider returns.
		injectSaveCallDestinationPipe(
				instance,
				saveCallDestinationPipeProvider.get());
		injectDeleteCallDestinationPipe(
				instance,
				deleteCallDestinationPipeProvider.get());
	}

	public static void injectPhoneHelper(
			AddCallDestinationScreen.Presenter instance,
			PhoneHelper phoneHelper) {
		instance.phoneHelper = phoneHelper;
	}

	public static void injectUserDataHelper(
			AddCallDestinationScreen.Presenter instance,
			UserDataHelper userDataHelper) {
		instance.userDataHelper = userDataHelper;
	}

	public static void injectSaveCallDestinationPipe(
			AddCallDestinationScreen.Presenter instance,
			ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe) {
		// onLoad binds this pipe and registers its callbacks, so injection has to run before
		// onLoad.
		instance.saveCallDestinationPipe = saveCallDestinationPipe;
	}

	public static void injectDeleteCallDestinationPipe(
			AddCallDestinationScreen.Presenter instance,
			ActionPipe<DeleteCallDestinationAction> deleteCallDestinationPipe) {
		instance.deleteCallDestinationPipe = deleteCallDestinationPipe;
	}
}
