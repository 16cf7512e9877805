/*
 * Supplies an ActionPipe<r> by calling CachedPipeModule.provideUrbanUpdateChannelAction with a
 * Janet that the injected Provider returns at each get().
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.a.r;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideUrbanUpdateChannelActionFactory implements c_2<ActionPipe<r>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    /**
     * Null checks apply only when assertions are enabled; otherwise a null argument surfaces as a
     * NullPointerException on the first get().
     */
    public CachedPipeModule_ProvideUrbanUpdateChannelActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<r> get() {
        // Runs the Provider lookup, then the module call, then f.a, in that order, and repeats all
        // three on every invocation.
        return f.a(this.module.provideUrbanUpdateChannelAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<r>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideUrbanUpdateChannelActionFactory(module, janetProvider);
    }

    /**
     * Accepts an existing Janet and returns the module's pipe unchanged.
     */
    public static ActionPipe<r> proxyProvideUrbanUpdateChannelAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideUrbanUpdateChannelAction(janet);
    }
}
