/*
 * Provides an ActionPipe<n> by passing a Janet from the injected Provider to
 * CachedPipeModule.provideUrbanChannelAction, either on each get() or through the static proxy.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.a.n;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideUrbanChannelActionFactory implements c_2<ActionPipe<n>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    /**
     * Assertions are off by default in the JVM, so in that case these lines only store their
     * arguments.
     */
    public CachedPipeModule_ProvideUrbanChannelActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<n> get() {
        // Calls the module afresh every time; any sharing of one pipe between callers would have
        // to come from the module itself.
        return f.a(this.module.provideUrbanChannelAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a separate factory over the same module and Provider.
     */
    public static c_2<ActionPipe<n>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideUrbanChannelActionFactory(module, janetProvider);
    }

    public static ActionPipe<n> proxyProvideUrbanChannelAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideUrbanChannelAction(janet);
    }
}
