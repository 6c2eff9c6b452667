/*
 * Produces ReLoginUseCase objects. get() asks the provider for a DataRepository, then
 * newInstance() constructs the use case with it.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLoginUseCase_Factory implements Factory<ReLoginUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ReLoginUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ReLoginUseCase get() {
    // A separate ReLoginUseCase is built on each call, wrapping whatever repository the provider
    // returns.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ReLoginUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new ReLoginUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static path for callers with a repository already in hand, skipping the provider.
   */
  public static ReLoginUseCase newInstance(DataRepository dataRepository) {
    return new ReLoginUseCase(dataRepository);
  }
}
