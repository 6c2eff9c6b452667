/*
 * Produces DreamGiftRedemptionUseCase objects. get() obtains a DataRepository from the provider
 * and forwards it to newInstance(), which calls the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftRedemptionUseCase_Factory implements Factory<DreamGiftRedemptionUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftRedemptionUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftRedemptionUseCase get() {
    // No instance is kept, so repeated calls yield separate use cases, each with a freshly
    // resolved repository.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftRedemptionUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftRedemptionUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Takes a repository directly, bypassing the provider lookup that get() performs.
   */
  public static DreamGiftRedemptionUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftRedemptionUseCase(dataRepository);
  }
}
