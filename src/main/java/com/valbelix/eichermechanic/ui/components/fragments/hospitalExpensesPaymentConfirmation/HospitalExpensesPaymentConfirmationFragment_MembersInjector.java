/*
 * Sets the presenter field of a HospitalExpensesPaymentConfirmationFragment from a Provider held
 * since construction. create is a static shortcut for the constructor. injectMembers pulls one
 * presenter from the provider on each call and hands it to the static setter, which writes the
 * field directly. The fragment's field must therefore be visible within this package, and
 * injection has to happen before the fragment reads its presenter.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HospitalExpensesPaymentConfirmationFragment_MembersInjector implements MembersInjector<HospitalExpensesPaymentConfirmationFragment> {
  // Queried once for every injectMembers call; the presenter it yields is not cached in this
  // class.
  private final Provider<HospitalExpensesPaymentConfirmationPresenter> hospitalExpensesPaymentConfirmationPresenterProvider;

  public HospitalExpensesPaymentConfirmationFragment_MembersInjector(
      Provider<HospitalExpensesPaymentConfirmationPresenter> hospitalExpensesPaymentConfirmationPresenterProvider) {
    this.hospitalExpensesPaymentConfirmationPresenterProvider = hospitalExpensesPaymentConfirmationPresenterProvider;
  }

  public static MembersInjector<HospitalExpensesPaymentConfirmationFragment> create(
      Provider<HospitalExpensesPaymentConfirmationPresenter> hospitalExpensesPaymentConfirmationPresenterProvider) {
    return new HospitalExpensesPaymentConfirmationFragment_MembersInjector(hospitalExpensesPaymentConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(HospitalExpensesPaymentConfirmationFragment instance) {
    injectHospitalExpensesPaymentConfirmationPresenter(instance, hospitalExpensesPaymentConfirmationPresenterProvider.get());
  }

  public static void injectHospitalExpensesPaymentConfirmationPresenter(
      HospitalExpensesPaymentConfirmationFragment instance,
      HospitalExpensesPaymentConfirmationPresenter hospitalExpensesPaymentConfirmationPresenter) {
    instance.hospitalExpensesPaymentConfirmationPresenter = hospitalExpensesPaymentConfirmationPresenter;
  }
}
