/*
 * Produces SendOTPUseCase objects. get() fetches a DataRepository from the provider and forwards
 * it to newInstance(), which calls the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOTPUseCase_Factory implements Factory<SendOTPUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SendOTPUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SendOTPUseCase get() {
    // Each call resolves the repository again and returns a separate SendOTPUseCase.
    return newInstance(dataRepositoryProvider.get());
  }

  public static SendOTPUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new SendOTPUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static construction path that takes a resolved repository instead of a Provider.
   */
  public static SendOTPUseCase newInstance(DataRepository dataRepository) {
    return new SendOTPUseCase(dataRepository);
  }
}
