/*
 * Wires a HospitalExpensesPresenter into a HospitalExpensesFragment through Dagger's
 * MembersInjector; injectMembers reads the stored Provider once, and the static setter stores the
 * result in the fragment.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HospitalExpensesFragment_MembersInjector implements MembersInjector<HospitalExpensesFragment> {
  private final Provider<HospitalExpensesPresenter> hospitalExpensesPresenterProvider;

  public HospitalExpensesFragment_MembersInjector(Provider<HospitalExpensesPresenter> hospitalExpensesPresenterProvider) {
    this.hospitalExpensesPresenterProvider = hospitalExpensesPresenterProvider;
  }

  public static MembersInjector<HospitalExpensesFragment> create(Provider<HospitalExpensesPresenter> hospitalExpensesPresenterProvider) {
    return new HospitalExpensesFragment_MembersInjector(hospitalExpensesPresenterProvider);
  }

  @Override
  public void injectMembers(HospitalExpensesFragment instance) {
    // If the provider throws, the exception propagates and the field stays as it was.
    injectHospitalExpensesPresenter(instance, hospitalExpensesPresenterProvider.get());
  }

  public static void injectHospitalExpensesPresenter(HospitalExpensesFragment instance, HospitalExpensesPresenter hospitalExpensesPresenter) {
    // Static, so the presenter can be assigned without an injector instance.
    instance.hospitalExpensesPresenter = hospitalExpensesPresenter;
  }
}
