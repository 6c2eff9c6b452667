/*
 * Injects the presenter into a GarageRenovationPaymentConfirmationFragment through Dagger's
 * MembersInjector. create wraps the given Provider in a new injector. injectMembers pulls a
 * presenter from it each time, and the static setter stores that presenter in the fragment's
 * field.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarageRenovationPaymentConfirmationFragment_MembersInjector implements MembersInjector<GarageRenovationPaymentConfirmationFragment> {
  // Final, so one injector always serves the same provider.
  private final Provider<GarageRenovationPaymentConfirmationPresenter> garageRenovationPaymentConfirmationPresenterProvider;

  public GarageRenovationPaymentConfirmationFragment_MembersInjector(Provider<GarageRenovationPaymentConfirmationPresenter> garageRenovationPaymentConfirmationPresenterProvider) {
    this.garageRenovationPaymentConfirmationPresenterProvider = garageRenovationPaymentConfirmationPresenterProvider;
  }

  public static MembersInjector<GarageRenovationPaymentConfirmationFragment> create(Provider<GarageRenovationPaymentConfirmationPresenter> garageRenovationPaymentConfirmationPresenterProvider) {
    // Returns a new injector on every call; no instance is cached.
    return new GarageRenovationPaymentConfirmationFragment_MembersInjector(garageRenovationPaymentConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(GarageRenovationPaymentConfirmationFragment instance) {
    // get() runs before the write, so if it throws, the fragment keeps its old field value.
    injectGarageRenovationPaymentConfirmationPresenter(instance, garageRenovationPaymentConfirmationPresenterProvider.get());
  }

  public static void injectGarageRenovationPaymentConfirmationPresenter(GarageRenovationPaymentConfirmationFragment instance, GarageRenovationPaymentConfirmationPresenter garageRenovationPaymentConfirmationPresenter) {
    // Overwrites without checking the value.
    instance.garageRenovationPaymentConfirmationPresenter = garageRenovationPaymentConfirmationPresenter;
  }
}
