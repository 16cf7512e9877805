/*
 * Builds an ActionPipe<p> for injection by giving CachedPipeModule.provideUrbanPutChannelAction a
 * Janet taken from janetProvider whenever get() runs.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.a.p;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideUrbanPutChannelActionFactory implements c_2<ActionPipe<p>> {
    private final CachedPipeModule module;
    /**
     * Holding the Provider defers obtaining a Janet until the first get(), not the moment this
     * factory is built.
     */
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideUrbanPutChannelActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<p> get() {
        // The module result goes to f.a together with the non-null message before it is returned.
        return f.a(this.module.provideUrbanPutChannelAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<p>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideUrbanPutChannelActionFactory(module, janetProvider);
    }

    /**
     * Unlike get(), this path neither consults a Provider nor passes the result through f.a.
     */
    public static ActionPipe<p> proxyProvideUrbanPutChannelAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideUrbanPutChannelAction(janet);
    }
}
