/*
 * Supplies UpdateProfileUseCase instances to Dagger by reading a DataRepository from its stored
 * provider. The static create method wraps a provider in a new factory, while newInstance builds
 * the use case from a repository already in hand.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public UpdateProfileUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Each call asks the provider again and runs the constructor anew, so this factory never
    // caches or reuses a use case.
    return new UpdateProfileUseCase(dataRepositoryProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new UpdateProfileUseCase_Factory(dataRepositoryProvider);
  }

  public static UpdateProfileUseCase newInstance(DataRepository dataRepository) {
    return new UpdateProfileUseCase(dataRepository);
  }
}
