/*
 * Builds a ViewModelFactory straight through its Inject constructor, taking the class-to-ViewModel
 * map from the held provider on each get. Unlike the module-method factory, it needs no module
 * instance and no null check, since a constructor call cannot yield null.
 */
package com.prinelin.dialer.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ViewModelFactoryModule_ViewModelFactory_Factory implements Provider<ViewModelFactoryModule.ViewModelFactory> {

    private final javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider;

    public ViewModelFactoryModule_ViewModelFactory_Factory(javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelFactoryModule.ViewModelFactory get() {
        // A new ViewModelFactory is created on every call; none is kept between calls.
        return newInstance(viewModelsProvider.get());
    }

    public static ViewModelFactoryModule_ViewModelFactory_Factory create(javax.inject.Provider<Map<Class<? extends ViewModel>, ViewModel>> viewModelsProvider) {
        return new ViewModelFactoryModule_ViewModelFactory_Factory(viewModelsProvider);
    }

    public static ViewModelFactoryModule.ViewModelFactory newInstance(Map<Class<? extends ViewModel>, ViewModel> viewModels) {
        return new ViewModelFactoryModule.ViewModelFactory(viewModels);
    }

}
