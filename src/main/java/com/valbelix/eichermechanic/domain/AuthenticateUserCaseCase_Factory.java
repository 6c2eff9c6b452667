/*
 * Creates AuthenticateUserCaseCase objects for Dagger. get() resolves a DataRepository from the
 * provider and hands it to newInstance(), which calls the constructor directly.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUserCaseCase_Factory implements Factory<AuthenticateUserCaseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AuthenticateUserCaseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AuthenticateUserCaseCase get() {
    // Nothing is cached: every call fetches a repository and returns a new use-case object.
    return newInstance(dataRepositoryProvider.get());
  }

  public static AuthenticateUserCaseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AuthenticateUserCaseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider.
   */
  public static AuthenticateUserCaseCase newInstance(DataRepository dataRepository) {
    return new AuthenticateUserCaseCase(dataRepository);
  }
}
