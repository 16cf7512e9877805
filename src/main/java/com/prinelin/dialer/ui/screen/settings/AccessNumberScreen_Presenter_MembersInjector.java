/*
 * Dagger members injector that fills the presenter's injected fields from providers. The
 * constructor, or create, keeps one provider per dependency. injectMembers then asks each provider
 * for a value and assigns it: first the four fields inherited from ScreenPresenter, through that
 * class's own injector helpers, then rxPreferences and trackEventData, through the static setters
 * here. The static setters can also be called on their own to set a single field.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class AccessNumberScreen_Presenter_MembersInjector implements
		MembersInjector<AccessNumberScreen.Presenter> {
	/**
	 * Providers are held instead of values, so each injectMembers call gets whatever the provider
	 * yields at that moment, which may be a new instance for each presenter.
	 */
	private final Provider<ActivityHelper> activityHelperProvider;
	private final Provider<Janet> janetProvider;
	private final Provider<ToastHelper> toastHelperProvider;
	private final Provider<InputMethodManager> immProvider;
	private final Provider<RxPreferences> rxPreferencesProvider;
	private final Provider<TrackEventDataCase> trackEventDataProvider;

	public AccessNumberScreen_Presenter_MembersInjector(
			Provider<ActivityHelper> activityHelperProvider,
			Provider<Janet> janetProvider,
			Provider<ToastHelper> toastHelperProvider,
			Provider<InputMethodManager> immProvider,
			Provider<RxPreferences> rxPreferencesProvider,
			Provider<TrackEventDataCase> trackEventDataProvider) {
		this.activityHelperProvider = activityHelperProvider;
		this.janetProvider = janetProvider;
		this.toastHelperProvider = toastHelperProvider;
		this.immProvider = immProvider;
		this.rxPreferencesProvider = rxPreferencesProvider;
		this.trackEventDataProvider = trackEventDataProvider;
	}

	public static MembersInjector<AccessNumberScreen.Presenter> create(
			Provider<ActivityHelper> activityHelperProvider,
			Provider<Janet> janetProvider,
			Provider<ToastHelper> toastHelperProvider,
			Provider<InputMethodManager> immProvider,
			Provider<RxPreferences> rxPreferencesProvider,
			Provider<TrackEventDataCase> trackEventDataProvider) {
		// Static factory with the same parameter order as the constructor.
		return new AccessNumberScreen_Presenter_MembersInjector(
				activityHelperProvider, janetProvider, toastHelperProvider,
				immProvider, rxPreferencesProvider, trackEventDataProvider);
	}

	@Override
	public void injectMembers(AccessNumberScreen.Presenter instance) {
		// Inherited fields are set first, then this presenter's own; each get runs once per
		// injected presenter.
		ScreenPresenter_MembersInjector.injectActivityHelper(instance,
				activityHelperProvider.get());
		ScreenPresenter_MembersInjector.injectJanet(instance,
				janetProvider.get());
		ScreenPresenter_MembersInjector.injectToastHelper(instance,
				toastHelperProvider.get());
		ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
		injectRxPreferences(instance, rxPreferencesProvider.get());
		injectTrackEventData(instance, trackEventDataProvider.get());
	}

	public static void injectRxPreferences(
			AccessNumberScreen.Presenter instance,
			RxPreferences rxPreferences) {
		// A direct field write, which is why the presenter's injected fields are package-private
		// and this class sits in the same package.
		instance.rxPreferences = rxPreferences;
	}

	public static void injectTrackEventData(
			AccessNumberScreen.Presenter instance,
			TrackEventDataCase trackEventData) {
		instance.trackEventData = trackEventData;
	}
}
