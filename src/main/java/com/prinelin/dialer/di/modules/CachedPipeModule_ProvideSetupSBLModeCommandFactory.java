/*
 * Supplies an ActionPipe<cp> by handing a Janet from the injected Provider to
 * CachedPipeModule.provideSetupSBLModeCommand whenever get() is called.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.b.cp;

import dagger.a.c_2;
import dagger.a.f;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideSetupSBLModeCommandFactory implements c_2<ActionPipe<cp>> {
    private final CachedPipeModule module;
    private final Provider<Janet> janetProvider;

    /**
     * The null asserts are active only under -ea; without that flag, a null is detected only when
     * get() dereferences the field.
     */
    public CachedPipeModule_ProvideSetupSBLModeCommandFactory(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        assert module != null;
        this.module = module;
        assert janetProvider != null;
        this.janetProvider = janetProvider;
    }

    public ActionPipe<cp> get() {
        return f.a(this.module.provideSetupSBLModeCommand(this.janetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the two arguments in a new instance and returns it as c_2<ActionPipe<cp>>, without
     * calling the module.
     */
    public static c_2<ActionPipe<cp>> create(final CachedPipeModule module, final Provider<Janet> janetProvider) {
        return new CachedPipeModule_ProvideSetupSBLModeCommandFactory(module, janetProvider);
    }

    /**
     * Gives direct access to the module method with a Janet the caller already has.
     */
    public static ActionPipe<cp> proxyProvideSetupSBLModeCommand(final CachedPipeModule cachedPipeModule, final Janet janet) {
        return cachedPipeModule.provideSetupSBLModeCommand(janet);
    }
}
