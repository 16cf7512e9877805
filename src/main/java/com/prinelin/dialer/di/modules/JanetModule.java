package com.prinelin.dialer.di.modules;

import android.content.Context;

import java.util.Set;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import io.techery.janet.ActionService;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;

/**
 * Builds the one Janet that runs every action and command of the app, from the action services
 * bound into the set (the command service).
 */
@Module
public class JanetModule {

    @Provides
    @Singleton
    public Janet provideJanet(Set<ActionService> services) {
        Janet.Builder builder = new Janet.Builder();
        for (ActionService service : services) {
            builder.addService(service);
        }
        return builder.build();
    }

    @Provides
    @IntoSet
    public ActionService provideCommandService(Context context) {
        return new CommandActionService();
    }
}
