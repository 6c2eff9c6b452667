/*
 * Produces DreamGiftChildEductionUseCase objects. get() resolves the DataRepository dependency
 * through the provider, then newInstance() calls the use case's constructor with it.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftChildEductionUseCase_Factory implements Factory<DreamGiftChildEductionUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftChildEductionUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftChildEductionUseCase get() {
    // The provider is queried on every call, and a new use case wraps the repository it returns.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftChildEductionUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftChildEductionUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static constructor path that needs only the repository, with no provider lookup.
   */
  public static DreamGiftChildEductionUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftChildEductionUseCase(dataRepository);
  }
}
