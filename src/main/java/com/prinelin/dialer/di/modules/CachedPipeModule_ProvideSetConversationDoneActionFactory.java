/*
 * Supplies an ActionPipe<fy> by passing a Janet, taken from janetProvider on each get(), to
 * CachedPipeModule.provideSetConversationDoneAction.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.fy;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideSetConversationDoneActionFactory implements c_2<ActionPipe<fy>> {
    private final CachedPipeModule module;
    /**
     * Queried anew on every get(), so a Provider that hands out different Janet instances leads to
     * pipes built from different Janets.
     */
    private final Provider<Janet> janetProvider;

    public CachedPipeModule_ProvideSetConversationDoneActionFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<fy> get() {
        // Two steps run in order: the Janet lookup, then the module call, whose result goes to f.a
        // with the non-null message.
        return f.a(this.module.provideSetConversationDoneAction(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<ActionPipe<fy>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideSetConversationDoneActionFactory(module, janetProvider);
    }

    /**
     * Lets a caller obtain the pipe without a Provider; nothing is checked or wrapped here.
     */
    public static ActionPipe<fy> proxyProvideSetConversationDoneAction(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideSetConversationDoneAction(janet);
    }
}
