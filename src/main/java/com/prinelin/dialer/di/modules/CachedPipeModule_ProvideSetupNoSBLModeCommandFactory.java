/*
 * Produces an ActionPipe<ck> by calling CachedPipeModule.provideSetupNoSBLModeCommand with a Janet
 * obtained from janetProvider, via get() or the static proxy.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.b.ck;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideSetupNoSBLModeCommandFactory implements c_2<ActionPipe<ck>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    /**
     * Both references are fixed here and are final, so a factory can never be pointed at another
     * module or Provider afterwards.
     */
    public CachedPipeModule_ProvideSetupNoSBLModeCommandFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<ck> get() {
        // The module's pipe is passed through f.a with the non-null message before it reaches the
        // caller.
        return f.a(this.module.provideSetupNoSBLModeCommand(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<ck>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideSetupNoSBLModeCommandFactory(module, janetProvider);
    }

    /**
     * Skips the Provider and f.a entirely.
     */
    public static ActionPipe<ck> proxyProvideSetupNoSBLModeCommand(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideSetupNoSBLModeCommand(janet);
    }
}
