/*
 * Produces CaptureSaleCase instances. get() pulls a DataRepository from the provider and passes it
 * to newInstance(), which calls the constructor.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureSaleCase_Factory implements Factory<CaptureSaleCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CaptureSaleCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CaptureSaleCase get() {
    // Each call yields a new CaptureSaleCase, built around whichever repository the provider
    // returns at that moment.
    return newInstance(dataRepositoryProvider.get());
  }

  public static CaptureSaleCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new CaptureSaleCase_Factory(dataRepositoryProvider);
  }

  /**
   * Lets callers with a repository in hand build the use case without a Provider.
   */
  public static CaptureSaleCase newInstance(DataRepository dataRepository) {
    return new CaptureSaleCase(dataRepository);
  }
}
