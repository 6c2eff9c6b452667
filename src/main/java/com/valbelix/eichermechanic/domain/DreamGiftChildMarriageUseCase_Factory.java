/*
 * Produces DreamGiftChildMarriageUseCase objects. get() obtains a DataRepository from the injected
 * provider and forwards it to newInstance(), which invokes the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftChildMarriageUseCase_Factory implements Factory<DreamGiftChildMarriageUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftChildMarriageUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftChildMarriageUseCase get() {
    // Each invocation resolves the repository again and creates a separate use-case instance.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftChildMarriageUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftChildMarriageUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so it can be called without any Provider wiring.
   */
  public static DreamGiftChildMarriageUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftChildMarriageUseCase(dataRepository);
  }
}
