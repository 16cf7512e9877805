/*
 * Yields an ActionPipe<fs> by feeding a Janet from the injected Provider into
 * CachedPipeModule.provideSendSmsMessageAction, either through get() or through the static proxy.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.fs;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideSendSmsMessageActionFactory implements c_2<ActionPipe<fs>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideSendSmsMessageActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<fs> get() {
        // janetProvider.get() is evaluated first, so if the Provider throws,
        // provideSendSmsMessageAction is never reached.
        return f.a(this.module.provideSendSmsMessageAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<fs>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideSendSmsMessageActionFactory(module, janetProvider);
    }

    /**
     * Takes a ready Janet rather than a Provider and returns the module's pipe directly, without
     * the f.a wrapper that get() applies.
     */
    public static ActionPipe<fs> proxyProvideSendSmsMessageAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideSendSmsMessageAction(janet);
    }
}
