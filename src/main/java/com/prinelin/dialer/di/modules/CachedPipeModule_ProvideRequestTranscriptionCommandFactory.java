/*
 * Produces an ActionPipe<ee> on each get() by handing a Janet from janetProvider to
 * CachedPipeModule.provideRequestTranscriptionCommand; create and the static proxy are the other
 * entry points.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.ee;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideRequestTranscriptionCommandFactory implements c_2<ActionPipe<ee>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideRequestTranscriptionCommandFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        // With assertions off, which is the JVM default, both null checks are skipped and no
        // argument is validated here.
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<ee> get() {
        // The module's result is passed to f.a together with the non-null message before it is
        // returned.
        return f.a(this.module.provideRequestTranscriptionCommand(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<ee>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideRequestTranscriptionCommandFactory(module, janetProvider);
    }

    /**
     * Bypasses both the Provider and the f.a step, returning exactly what the module method
     * yields.
     */
    public static ActionPipe<ee> proxyProvideRequestTranscriptionCommand(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideRequestTranscriptionCommand(janet);
    }
}
