/*
 * Produces RedemptionListUseCase objects. get() resolves a DataRepository through the provider and
 * passes it to newInstance(), which calls the constructor directly.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionListUseCase_Factory implements Factory<RedemptionListUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public RedemptionListUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RedemptionListUseCase get() {
    // The provider is consulted each time, and each call returns a separate use case.
    return newInstance(dataRepositoryProvider.get());
  }

  public static RedemptionListUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new RedemptionListUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Lets code that already has a DataRepository build the use case without going through a
   * Provider.
   */
  public static RedemptionListUseCase newInstance(DataRepository dataRepository) {
    return new RedemptionListUseCase(dataRepository);
  }
}
