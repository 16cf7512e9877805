/*
 * Produces an ActionPipe<t> by handing a Janet, fetched from janetProvider on every get(), to
 * CachedPipeModule.provideUrbanUserAction; the static proxy takes the Janet directly.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.a.t;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideUrbanUserActionFactory implements c_2<ActionPipe<t>> {
    private final CachedPipeModule module;
    /**
     * Consulted once per get() call, so it may yield a different Janet each time if the Provider
     * does.
     */
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideUrbanUserActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<t> get() {
        // Nothing is memoized, so every call reaches provideUrbanUserAction again, and its result
        // goes through f.a with the non-null message.
        return f.a(this.module.provideUrbanUserAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory and returns it typed as c_2<ActionPipe<t>>.
     */
    public static c_2<ActionPipe<t>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideUrbanUserActionFactory(module, janetProvider);
    }

    public static ActionPipe<t> proxyProvideUrbanUserAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideUrbanUserAction(janet);
    }
}
