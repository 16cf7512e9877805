/*
 * Supplies a ViewModelFactory through the module's provider method: get takes the
 * class-to-ViewModel map from the held provider and the static getViewModelFactory helper passes
 * it to ViewModelFactoryModule.getViewModelFactory. A second factory in this package builds the
 * same type through its Inject constructor, so either path ends in a ViewModelFactory wrapping the
 * map.
 */
package com.prinelin.dialer.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ViewModelFactoryModule_GetViewModelFactoryFactory implements Provider<ViewModelFactoryModule.ViewModelFactory> {

    private final ViewModelFactoryModule module;

    private final javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider;

    public ViewModelFactoryModule_GetViewModelFactoryFactory(ViewModelFactoryModule module, javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelFactoryModule.ViewModelFactory get() {
        // The map is fetched on each call, so each new ViewModelFactory wraps whatever map the
        // provider returns at that moment.
        return getViewModelFactory(module, viewModelsProvider.get());
    }

    public static ViewModelFactoryModule_GetViewModelFactoryFactory create(ViewModelFactoryModule module, javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider) {
        return new ViewModelFactoryModule_GetViewModelFactoryFactory(module, viewModelsProvider);
    }

    public static ViewModelFactoryModule.ViewModelFactory getViewModelFactory(ViewModelFactoryModule instance, Map<Class<? extends ViewModel>, ViewModel> viewModels) {
        // A null from the module method raises an exception here.
        return Preconditions.checkNotNullFromProvides(instance.getViewModelFactory(viewModels));
    }

}
