/*
 * Returns the module's set of read pipes; checkNotNullFromProvides throws if providePipes returns
 * null.
 */
package com.prinelin.dialer.di.modules;

import io.techery.janet.ReadActionPipe;
import java.util.Set;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvidePipesFactory {
  public static Set<ReadActionPipe> providePipes(CachedPipeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePipes());
  }
}
