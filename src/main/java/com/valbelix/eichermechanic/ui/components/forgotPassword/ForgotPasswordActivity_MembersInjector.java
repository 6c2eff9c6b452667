/*
 * Gives a ForgotPasswordActivity its ForgotPasswordPresenter by writing the activity's
 * forgotPasswordPresenter field. injectMembers takes one presenter from the stored provider per
 * call and routes it through the static setter. Other callers can use that setter with a presenter
 * they already have.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter forgotPasswordPresenter) {
    // This overwrites any presenter already in the field.
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
