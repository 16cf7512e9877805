/*
 * Supplies an ActionPipe<bz> by taking a Janet from the injected Provider and passing it to
 * CachedPipeModule.providePutDefaultSBLSettingsCommand, while the static proxy makes the same
 * module call with a Janet the caller already holds.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.b.bz;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvidePutDefaultSBLSettingsCommandFactory implements c_2<ActionPipe<bz>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvidePutDefaultSBLSettingsCommandFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null module or
        // provider is stored, and the first get() throws NullPointerException.
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<bz> get() {
        // Each call fetches a Janet and invokes the module again, so this class keeps no pipe of
        // its own.
        return f.a(this.module.providePutDefaultSBLSettingsCommand(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<bz>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvidePutDefaultSBLSettingsCommandFactory(module, janetProvider);
    }

    public static ActionPipe<bz> proxyProvidePutDefaultSBLSettingsCommand(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.providePutDefaultSBLSettingsCommand(janet);
    }
}
