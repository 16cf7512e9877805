package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.prinelin.dialer.service.util.SimpleActionServiceWrapper;

import java.lang.reflect.InvocationTargetException;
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
 * bound into the set (the command service). Actions and commands are made with {@code new}, so the
 * command service hands each one, before it runs, to the application component's
 * {@code inject(<its class>)} (CommandsComponent) to fill its {@code @Inject} fields.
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
        return new SimpleActionServiceWrapper(new CommandActionService()) {
            @Override
            protected <A> boolean onInterceptSend(ActionHolder<A> holder) {
                inject(DaggerService.getDaggerComponent(context), holder.action());
                return false;
            }
        };
    }

    /**
     * Calls the component's inject method for the action's class (or its nearest superclass), as its
     * public interface declares it (the generated component class itself is not public).
     */
    static void inject(Object component, Object action) {
        for (Class<?> type = action.getClass(); type != Object.class; type = type.getSuperclass()) {
            Method method = null;
            for (Class<?> componentType : component.getClass().getInterfaces()) {
                try {
                    method = componentType.getMethod("inject", type);
                    break;
                } catch (NoSuchMethodException e) {
                    // not declared by this interface
                }
            }
            if (method == null) {
                continue;
            }
            try {
                method.invoke(component, action);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
    }
}
