/*
 * Supplies VerifyOTPUseCase instances to Dagger, each built from the DataRepository its stored
 * provider yields. The static create method wraps a provider in a new factory, and newInstance
 * skips providers entirely.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOTPUseCase_Factory implements Factory<VerifyOTPUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public VerifyOTPUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public VerifyOTPUseCase get() {
    // There is no caching here: every get calls the provider and the constructor anew.
    return new VerifyOTPUseCase(dataRepositoryProvider.get());
  }

  public static VerifyOTPUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new VerifyOTPUseCase_Factory(dataRepositoryProvider);
  }

  public static VerifyOTPUseCase newInstance(DataRepository dataRepository) {
    return new VerifyOTPUseCase(dataRepository);
  }
}
