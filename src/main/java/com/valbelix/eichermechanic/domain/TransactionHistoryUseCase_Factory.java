/*
 * Produces TransactionHistoryUseCase objects. get() obtains the DataRepository from the injected
 * provider and hands it to newInstance(), which calls the use case's constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryUseCase_Factory implements Factory<TransactionHistoryUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public TransactionHistoryUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TransactionHistoryUseCase get() {
    // Nothing is cached between calls, so each get() resolves a repository and builds a separate
    // history use case around it.
    return newInstance(dataRepositoryProvider.get());
  }

  public static TransactionHistoryUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new TransactionHistoryUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider lookup.
   */
  public static TransactionHistoryUseCase newInstance(DataRepository dataRepository) {
    return new TransactionHistoryUseCase(dataRepository);
  }
}
