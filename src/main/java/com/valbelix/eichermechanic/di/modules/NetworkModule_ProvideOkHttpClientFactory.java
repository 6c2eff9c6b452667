/*
 * Builds the OkHttpClient by asking the Cache provider for a cache and passing it to
 * NetworkModule.provideOkHttpClient(). The cache is therefore resolved before the client, and the
 * module method decides how the two are combined.
 */
package com.valbelix.eichermechanic.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A Cache is fetched on each get(), so whether clients share one cache depends on how the
    // injected provider behaves.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * A null client from the module surfaces as a NullPointerException with the message below.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
