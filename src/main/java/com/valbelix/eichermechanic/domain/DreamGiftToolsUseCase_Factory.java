/*
 * Produces DreamGiftToolsUseCase objects. get() resolves the DataRepository from its provider and
 * passes it to newInstance(), which calls the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftToolsUseCase_Factory implements Factory<DreamGiftToolsUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftToolsUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftToolsUseCase get() {
    // Every call resolves the repository again and returns a separate use-case object.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftToolsUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftToolsUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static construction path for callers already holding a DataRepository.
   */
  public static DreamGiftToolsUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftToolsUseCase(dataRepository);
  }
}
