/*
 * Supplies DreamDestinationPaymentConfirmationFragment with its presenter through Dagger's
 * MembersInjector. create and the constructor only store the Provider. Nothing is fetched until
 * injectMembers, which takes one presenter and passes it to the static setter.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DreamDestinationPaymentConfirmationFragment_MembersInjector implements MembersInjector<DreamDestinationPaymentConfirmationFragment> {
  // Held for the injector's lifetime and read once per injection.
  private final Provider<DreamDestinationPaymentConfirmationPresenter> dreamDestinationPaymentConfirmationPresenterProvider;

  public DreamDestinationPaymentConfirmationFragment_MembersInjector(Provider<DreamDestinationPaymentConfirmationPresenter> dreamDestinationPaymentConfirmationPresenterProvider) {
    this.dreamDestinationPaymentConfirmationPresenterProvider = dreamDestinationPaymentConfirmationPresenterProvider;
  }

  public static MembersInjector<DreamDestinationPaymentConfirmationFragment> create(Provider<DreamDestinationPaymentConfirmationPresenter> dreamDestinationPaymentConfirmationPresenterProvider) {
    return new DreamDestinationPaymentConfirmationFragment_MembersInjector(dreamDestinationPaymentConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(DreamDestinationPaymentConfirmationFragment instance) {
    // The provider runs before the assignment, so a provider that throws leaves the field unset.
    injectDreamDestinationPaymentConfirmationPresenter(instance, dreamDestinationPaymentConfirmationPresenterProvider.get());
  }

  public static void injectDreamDestinationPaymentConfirmationPresenter(DreamDestinationPaymentConfirmationFragment instance, DreamDestinationPaymentConfirmationPresenter dreamDestinationPaymentConfirmationPresenter) {
    // Plain assignment to the fragment's lateinit field, overwriting any earlier value.
    instance.dreamDestinationPaymentConfirmationPresenter = dreamDestinationPaymentConfirmationPresenter;
  }
}
