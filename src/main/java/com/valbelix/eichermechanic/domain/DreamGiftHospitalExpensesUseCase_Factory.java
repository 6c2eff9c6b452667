/*
 * Produces DreamGiftHospitalExpensesUseCase objects. get() resolves a DataRepository through the
 * provider and hands it to newInstance(), which calls the constructor directly.
 */
package com.valbelix.eichermechanic.domain;

import com.valbelix.eichermechanic.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftHospitalExpensesUseCase_Factory implements Factory<DreamGiftHospitalExpensesUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DreamGiftHospitalExpensesUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DreamGiftHospitalExpensesUseCase get() {
    // The provider lookup happens on every call, and every call builds a separate use-case object.
    return newInstance(dataRepositoryProvider.get());
  }

  public static DreamGiftHospitalExpensesUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DreamGiftHospitalExpensesUseCase_Factory(dataRepositoryProvider);
  }

  /**
   * Usable without Dagger's Provider when a DataRepository has already been obtained elsewhere.
   */
  public static DreamGiftHospitalExpensesUseCase newInstance(DataRepository dataRepository) {
    return new DreamGiftHospitalExpensesUseCase(dataRepository);
  }
}
