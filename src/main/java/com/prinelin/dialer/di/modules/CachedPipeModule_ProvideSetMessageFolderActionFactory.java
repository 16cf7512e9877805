/*
 * Provides an ActionPipe<dp> by giving CachedPipeModule.provideSetMessageFolderAction a Janet that
 * is fetched from the injected Provider each time get() runs.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.b.dp;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideSetMessageFolderActionFactory implements c_2<ActionPipe<dp>> {
    private final CachedPipeModule module;
    /**
     * Kept as a Provider rather than a Janet, so the Janet is looked up only when a pipe is
     * requested.
     */
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideSetMessageFolderActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<dp> get() {
        // No result is cached, so two get() calls make two module calls and two Provider lookups.
        return f.a(this.module.provideSetMessageFolderAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<dp>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideSetMessageFolderActionFactory(module, janetProvider);
    }

    /**
     * The same module call as get(), but the caller supplies the Janet directly.
     */
    public static ActionPipe<dp> proxyProvideSetMessageFolderAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideSetMessageFolderAction(janet);
    }
}
