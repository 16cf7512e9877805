/*
 * Settings screen presenter that stores the user's choice of access number type in a preference
 * and reports each choice as a tracking event. onLoad binds the preference, which yields Default
 * when nothing is stored; accessNumberTypeSelected writes the new value and then sends the event,
 * and getSelectedNumberType reads the stored value back, so both rely on onLoad having run first.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.settings.AccessNumberView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Layout(R.layout.settings_access_number_view)
@WithPresenter(AccessNumberScreen.Presenter.class)
public class AccessNumberScreen extends Path {
	public static class Presenter extends ScreenPresenter<AccessNumberView> {

		@Inject
		RxPreferences rxPreferences;

		@Inject
		TrackEventDataCase trackEventData;

		private Preference accessNumberPreference;

		public Presenter(InjectablePresenter.PresenterInjector injector) {
			super(injector);
		}

		@Override
		public void onLoad(Bundle savedInstanceState) {
			super.onLoad(savedInstanceState);
			// The key and enum class decide where the value is persisted; changing the key loses
			// any stored choice and reads fall back to Default.
			accessNumberPreference = rxPreferences.getEnum("callout_number_type_key",
					CreatePSTNCallCommand.AccessNumberType.class, CreatePSTNCallCommand.AccessNumberType.Default);
		}

		public void accessNumberTypeSelected(CreatePSTNCallCommand.AccessNumberType selectedAccessNumberType) {
			accessNumberPreference.set(selectedAccessNumberType);
			trackAccessNumberSelected(selectedAccessNumberType);
		}

		private void trackAccessNumberSelected(CreatePSTNCallCommand.AccessNumberType selectedAccessNumberType) {
			Map<String, String> eventParams = new HashMap<String, String>();
			// Stays empty for any enum value not listed in the switch, so such a selection is
			// tracked with an empty option.
			String option = "";
			// Switching on a null enum throws NullPointerException, and by then
			// accessNumberTypeSelected has already written the value to the preference.
			switch (selectedAccessNumberType) {
			case Default:
				option = "let_gh_choose";
				break;
			case Local:
				option = "local_number";
				break;
			case TollFree:
				option = "toll_free_number";
				break;
			default:
				break;
			}

			eventParams.put("option", option);

			trackEventData.invoke(EventType.SETTINGS_CALL_ACCESS_NUMBER, eventParams);
		}

		public CreatePSTNCallCommand.AccessNumberType getSelectedNumberType() {
			// The cast is needed because the preference field is a raw type whose get returns
			// Object.
			return (CreatePSTNCallCommand.AccessNumberType) accessNumberPreference.get();
		}

	}

}
