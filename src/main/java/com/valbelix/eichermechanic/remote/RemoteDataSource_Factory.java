package com.valbelix.eichermechanic.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RemoteDataSource; each get() builds a new data source around the ApiService
 * that its provider returns on that call.
 */
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A new RemoteDataSource on every call. Callers that need a single instance must scope or cache
   * it.
   */
  @Override
  public RemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteDataSource_Factory(apiServiceProvider);
  }

  /**
   * Builds directly from the given service, with no scoping.
   */
  public static RemoteDataSource newInstance(ApiService apiService) {
    return new RemoteDataSource(apiService);
  }
}
