/*
 * Builds a ViewModelProvider.Factory that serves ViewModel instances from an injected map keyed by
 * class, instead of constructing them itself. The module's provider method and the Inject
 * constructor both take that same map.
 */
package com.prinelin.dialer.di.modules;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Inject;

@Module
public class ViewModelFactoryModule {

    @Provides
    public ViewModelFactory getViewModelFactory(Map<Class<? extends ViewModel>, ViewModel> viewModels) {
        return new ViewModelFactory(viewModels);
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {

        /**
         * The factory only looks up entries in this map; it never adds to it.
         */
        private final Map<Class<? extends ViewModel>, ViewModel> viewModels;

        @Inject
        public ViewModelFactory(Map<Class<? extends ViewModel>, ViewModel> viewModels) {
            this.viewModels = viewModels;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // A class with no entry in the map gets a null here and is then rejected with an
            // exception.
            ViewModel viewModel = viewModels.get(modelClass);
            if (viewModel == null) {
                throw new IllegalStateException("ViewModel class is not injected");
            } else if (viewModel.getClass().isAssignableFrom(modelClass)) {
                return (T) viewModel;
            } else {
                throw new IllegalStateException("ViewModel class cannot be casted to " + modelClass.getCanonicalName());
            }
        }

    }


}
