/*
 * Produces GftListUseCase objects. get() pulls a DataRepository from the provider and forwards it
 * to newInstance(), which calls the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GftListUseCase_Factory implements Factory<GftListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public GftListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public GftListUseCase get() {
    // Repository lookup and construction both repeat on every call; nothing is reused between
    // calls.
    return newInstance(dataRepositoryProvider.get());
  }

  public static GftListUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new GftListUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller supplies, with no Provider.
   */
  public static GftListUseCase newInstance(DataRepository dataRepository) {
    return new GftListUseCase(dataRepository);
  }
}
