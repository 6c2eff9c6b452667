/*
 * Produces DreamGiftPaymentConfirmationUseCase objects. get() fetches the DataRepository
 * dependency from the injected provider, and newInstance() passes it to the use case's
 * constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftPaymentConfirmationUseCase_Factory implements Factory<DreamGiftPaymentConfirmationUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftPaymentConfirmationUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftPaymentConfirmationUseCase get() {
    // Each get() queries the provider again and returns a separate confirmation use case built
    // around that repository.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftPaymentConfirmationUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftPaymentConfirmationUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static path that takes a resolved repository, so tests or manual wiring can skip the Provider.
   */
  public static DreamGiftPaymentConfirmationUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftPaymentConfirmationUseCase(dataRepository);
  }
}
