/*
 * Gives a TermsActivity its TermsPresenter: injectMembers pulls a presenter from the stored
 * provider and hands it to the static injectTermsPresenter, which assigns the activity's
 * termsPresenter field.
 */
package com.valbelix.eichermechanic.ui.components.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<TermsPresenter> termsPresenterProvider;

  public TermsActivity_MembersInjector(Provider<TermsPresenter> termsPresenterProvider) {
    this.termsPresenterProvider = termsPresenterProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<TermsPresenter> termsPresenterProvider) {
    return new TermsActivity_MembersInjector(termsPresenterProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectTermsPresenter(instance, termsPresenterProvider.get());
  }

  public static void injectTermsPresenter(TermsActivity instance, TermsPresenter termsPresenter) {
    // The field must be visible from this package, since it is written directly rather than
    // through a setter.
    instance.termsPresenter = termsPresenter;
  }
}
