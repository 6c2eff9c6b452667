/*
 * Produces DreamGiftGarageRenovationUseCase objects. get() asks the provider for a DataRepository,
 * then newInstance() constructs the use case with that repository as its only argument.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftGarageRenovationUseCase_Factory implements Factory<DreamGiftGarageRenovationUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftGarageRenovationUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftGarageRenovationUseCase get() {
    // Each call resolves a repository and returns a separate use-case instance, because
    // newInstance() always calls the constructor.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftGarageRenovationUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftGarageRenovationUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a repository, bypassing the provider.
   */
  public static DreamGiftGarageRenovationUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftGarageRenovationUseCase(dataRepository);
  }
}
