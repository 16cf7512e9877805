/*
 * Adds five ViewModel bindings to the class-to-ViewModel map that ViewModelFactory reads, each
 * entry keyed by the class given in its ViewModelKey. A ViewModel class missing from this module
 * has no map entry, so asking ViewModelFactory for it throws an IllegalStateException.
 */
package com.prinelin.dialer.di.modules;

import androidx.lifecycle.ViewModel;

import com.prinelin.dialer.di.ViewModelKey;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivityViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * The key must match the bound class, because ViewModelFactory looks up entries by the class
     * it is asked for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InstantResponseMessageViewModel.class)
    public abstract ViewModel bindInstantResponseMessageViewModel(InstantResponseMessageViewModel messageViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TextingSelectNumbersViewModel.class)
    public abstract ViewModel bindTextingSelectNumbersViewModel(TextingSelectNumbersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeAdminViewModel.class)
    public abstract ViewModel bindWelcomeAdminViewModel(WelcomeAdminViewModel welcomeAdminViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeNonAdminFragmentViewModel.class)
    public abstract ViewModel bindWelcomeNonAdminViewModel(WelcomeNonAdminFragmentViewModel welcomeNonAdminFragmentViewModel);

    /**
     * The key and parameter type agree here as well, so a request for WelcomeActivityViewModel
     * resolves to this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeActivityViewModel.class)
    public abstract ViewModel bindWelcomeActivityViewModel(WelcomeActivityViewModel activityViewModel);

}
