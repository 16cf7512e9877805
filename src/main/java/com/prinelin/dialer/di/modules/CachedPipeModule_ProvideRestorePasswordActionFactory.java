/*
 * Builds an ActionPipe<ei> for injection: every get() pulls a Janet from janetProvider and passes
 * it to CachedPipeModule.provideRestorePasswordAction.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.ei;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideRestorePasswordActionFactory implements c_2<ActionPipe<ei>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    /**
     * These checks vanish unless assertions are enabled, so null arguments can reach the fields
     * unnoticed.
     */
    public CachedPipeModule_ProvideRestorePasswordActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<ei> get() {
        return f.a(this.module.provideRestorePasswordAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on every call; it captures the module and the provider but calls
     * neither until get().
     */
    public static c_2<ActionPipe<ei>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideRestorePasswordActionFactory(module, janetProvider);
    }

    public static ActionPipe<ei> proxyProvideRestorePasswordAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideRestorePasswordAction(janet);
    }
}
