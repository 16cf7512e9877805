/*
 * Yields an ActionPipe<b_2> by passing a Janet, freshly taken from janetProvider, to
 * CachedPipeModule.provideUrbanAuthCommand on each get().
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.a.b_2;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideUrbanAuthCommandFactory implements c_2<ActionPipe<b_2>> {
    private final CachedPipeModule module;
    /**
     * Read only inside get(), once per call, and never at construction time.
     */
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideUrbanAuthCommandFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<b_2> get() {
        // The Janet lookup happens before the module call, and the module's result is handed to
        // f.a with the non-null message.
        return f.a(this.module.provideUrbanAuthCommand(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<b_2>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideUrbanAuthCommandFactory(module, janetProvider);
    }

    /**
     * Returns the module's result as is, with no Provider and no f.a step.
     */
    public static ActionPipe<b_2> proxyProvideUrbanAuthCommand(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideUrbanAuthCommand(janet);
    }
}
