/*
 * Builds DataRepository objects for Dagger. get() resolves a RemoteDataSource from the injected
 * provider and passes it to newInstance(), which calls the repository's constructor directly.
 */
package com.valbelix.eichermechanic.data;

import com.valbelix.eichermechanic.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public DataRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // Nothing is cached here, so each call asks the provider for a source and returns a new
    // repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new DataRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Callers that already hold a RemoteDataSource can use this static path, which skips the
   * provider.
   */
  public static DataRepository newInstance(RemoteDataSource remoteDataSource) {
    return new DataRepository(remoteDataSource);
  }
}
