/*
 * Produces DreamGiftDreamDestinationUseCase objects. get() fetches the single DataRepository
 * dependency from its provider, and newInstance() passes it straight to the use case's
 * constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftDreamDestinationUseCase_Factory implements Factory<DreamGiftDreamDestinationUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftDreamDestinationUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftDreamDestinationUseCase get() {
    // The repository is looked up per call and a new use case is created around it each time.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftDreamDestinationUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftDreamDestinationUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static path for code that already has a repository; no provider is involved.
   */
  public static DreamGiftDreamDestinationUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftDreamDestinationUseCase(dataRepository);
  }
}
