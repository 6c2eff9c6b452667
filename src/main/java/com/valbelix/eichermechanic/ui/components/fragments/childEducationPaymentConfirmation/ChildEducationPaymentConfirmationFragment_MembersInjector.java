/*
 * Places a ChildEducationPaymentConfirmationPresenter into the matching field of a
 * ChildEducationPaymentConfirmationFragment under Dagger's MembersInjector interface. create wraps
 * the presenter provider in a new injector. injectMembers draws one presenter from it per call and
 * hands it to the static method. That method does the field write and can also be called with a
 * presenter obtained elsewhere.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildEducationPaymentConfirmationFragment_MembersInjector implements MembersInjector<ChildEducationPaymentConfirmationFragment> {
  private final Provider<ChildEducationPaymentConfirmationPresenter> childEducationPaymentConfirmationPresenterProvider;

  public ChildEducationPaymentConfirmationFragment_MembersInjector(
      Provider<ChildEducationPaymentConfirmationPresenter> childEducationPaymentConfirmationPresenterProvider) {
    this.childEducationPaymentConfirmationPresenterProvider = childEducationPaymentConfirmationPresenterProvider;
  }

  public static MembersInjector<ChildEducationPaymentConfirmationFragment> create(
      Provider<ChildEducationPaymentConfirmationPresenter> childEducationPaymentConfirmationPresenterProvider) {
    return new ChildEducationPaymentConfirmationFragment_MembersInjector(childEducationPaymentConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(ChildEducationPaymentConfirmationFragment instance) {
    // The provider is looked up afresh on every injection, so injecting the same fragment twice
    // may leave it with a different presenter than before.
    injectChildEducationPaymentConfirmationPresenter(instance, childEducationPaymentConfirmationPresenterProvider.get());
  }

  public static void injectChildEducationPaymentConfirmationPresenter(
      ChildEducationPaymentConfirmationFragment instance,
      ChildEducationPaymentConfirmationPresenter childEducationPaymentConfirmationPresenter) {
    instance.childEducationPaymentConfirmationPresenter = childEducationPaymentConfirmationPresenter;
  }
}
