/*
 * Supplies the OkHttp Cache from NetworkModule.provideOkHttpCache();
 * NetworkModule_ProvideOkHttpClientFactory takes its Cache through a Provider of this type.
 */
package com.valbelix.eichermechanic.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module);
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module);
  }

  /**
   * A null Cache from the module becomes a NullPointerException carrying the message below.
   */
  public static Cache provideOkHttpCache(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
