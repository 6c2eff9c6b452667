/*
 * Dagger factory that turns NetworkModule's provideApiService method into a Provider. get() asks
 * retrofitProvider for a Retrofit and passes it, with the module instance, to the static
 * provideApiService.
 */
package com.valbelix.eichermechanic.di.modules;

import com.valbelix.eichermechanic.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for the ApiService binding on NetworkModule; the service is created from the Retrofit
 * that retrofitProvider returns on each get().
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This method is static so component code can call the module directly, without a factory
   * object. A null from the module method throws NullPointerException here instead of being
   * injected.
   */
  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
