package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.prinelin.dialer.service.util.SimpleActionServiceWrapper;

import java.lang.reflect.Method;
import java.util.Set;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import io.techery.janet.ActionHolder;
import io.techery.janet.ActionService;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;
import io.techery.presenta.mortar.DaggerService;

/**
 * Builds the one Janet that runs every action and command of the app, from the action services
 * bound into the set: the command service, which injects each command through the app component's
 * inject(...) for its class (CommandsComponent) before it runs.
 */
@Module
public class JanetModule {

    @Provides
    @Singleton
    public Janet provideJanet(Set<ActionService> services) {
        Janet.Builder builder = new Janet.Builder();
        // Every service bound with @IntoSet is added. An empty set builds a Janet with no
        // services.
        for (ActionService service : services) {
            builder.addService(service);
        }
        return builder.build();
    }

    @Provides
    @IntoSet
    public ActionService provideCommandService(Context context) {
        return new SimpleActionServiceWrapper(new CommandActionService()) {
            @Override
            protected <A> boolean onInterceptSend(ActionHolder<A> holder) {
                // Runs before the command executes, so its injected fields are set by the time it
                // runs.
                inject(DaggerService.getDaggerComponent(context), holder.action());
                // false means the send is not intercepted, so it goes on to the wrapped
                // CommandActionService.
                return false;
            }
        };
    }

    /** Calls the component's inject method whose parameter is the action's class (or its nearest superclass). */
    static void inject(Object component, Object action) {
        // Walks up from the action's own class, stopping before Object. If no class has an inject
        // method, the action runs uninjected and no error is raised.
        for (Class<?> type = action.getClass(); type != Object.class; type = type.getSuperclass()) {
            try {
                // getMethod finds only public methods, and it matches the parameter type exactly.
                Method inject = component.getClass().getMethod("inject", type);
                inject.invoke(component, action);
                return;
            } catch (NoSuchMethodException e) {
                // no inject method for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                // The method exists but could not be called or threw. The failure is rethrown
                // unchecked.
                throw new IllegalStateException("Cannot inject " + action.getClass().getName(), e);
            }
        }
    }
}
