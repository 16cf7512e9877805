/*
 * Dagger factory for BlockNumberAPI. get() takes a context and an IBlockNumberAPI from its two
 * providers on every call and hands them to newInstance, which runs the constructor. create wraps
 * the providers without reading them.
 */
package com.common.dacmobile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockNumberAPI_Factory implements Factory<BlockNumberAPI> {
  public final Provider<Context> contextProvider;

  public final Provider<BlockNumberAPI.IBlockNumberAPI> blockNumberAPIProvider;

  public BlockNumberAPI_Factory(
      Provider<Context> contextProvider,
      Provider<BlockNumberAPI.IBlockNumberAPI> blockNumberAPIProvider) {
    this.contextProvider = contextProvider;
    this.blockNumberAPIProvider = blockNumberAPIProvider;
  }

  @Override
  public BlockNumberAPI get() {
    return newInstance(contextProvider.get(), blockNumberAPIProvider.get());
  }

  public static BlockNumberAPI_Factory create(
      Provider<Context> contextProvider,
      Provider<BlockNumberAPI.IBlockNumberAPI> blockNumberAPIProvider) {
    return new BlockNumberAPI_Factory(contextProvider, blockNumberAPIProvider);
  }

  /**
   * newInstance can also be called directly with values already in hand, which skips the providers
   * entirely.
   */
  public static BlockNumberAPI newInstance(
      Context context, BlockNumberAPI.IBlockNumberAPI iBlockNumberAPI) {
    return new BlockNumberAPI(context, iBlockNumberAPI);
  }
}
