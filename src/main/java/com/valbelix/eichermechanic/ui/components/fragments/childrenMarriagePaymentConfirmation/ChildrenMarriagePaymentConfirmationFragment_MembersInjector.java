/*
 * Sets the presenter on a ChildrenMarriagePaymentConfirmationFragment through Dagger's
 * MembersInjector. The instance keeps a Provider. Each injectMembers call asks it for one
 * presenter and hands that to the static setter, which writes the fragment's field directly.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenMarriagePaymentConfirmationFragment_MembersInjector implements MembersInjector<ChildrenMarriagePaymentConfirmationFragment> {
  // Queried on each injectMembers call; whether that yields a fresh presenter depends on how the
  // presenter is bound.
  private final Provider<ChildrenMarriagePaymentConfirmationPresenter> childrenMarriagePaymentConfirmationPresenterProvider;

  public ChildrenMarriagePaymentConfirmationFragment_MembersInjector(Provider<ChildrenMarriagePaymentConfirmationPresenter> childrenMarriagePaymentConfirmationPresenterProvider) {
    this.childrenMarriagePaymentConfirmationPresenterProvider = childrenMarriagePaymentConfirmationPresenterProvider;
  }

  public static MembersInjector<ChildrenMarriagePaymentConfirmationFragment> create(Provider<ChildrenMarriagePaymentConfirmationPresenter> childrenMarriagePaymentConfirmationPresenterProvider) {
    return new ChildrenMarriagePaymentConfirmationFragment_MembersInjector(childrenMarriagePaymentConfirmationPresenterProvider);
  }

  @Override
  public void injectMembers(ChildrenMarriagePaymentConfirmationFragment instance) {
    injectChildrenMarriagePaymentConfirmationPresenter(instance, childrenMarriagePaymentConfirmationPresenterProvider.get());
  }

  public static void injectChildrenMarriagePaymentConfirmationPresenter(ChildrenMarriagePaymentConfirmationFragment instance, ChildrenMarriagePaymentConfirmationPresenter childrenMarriagePaymentConfirmationPresenter) {
    // Writes the field directly with no check, replacing any presenter already set; being static,
    // it needs no injector instance.
    instance.childrenMarriagePaymentConfirmationPresenter = childrenMarriagePaymentConfirmationPresenter;
  }
}
