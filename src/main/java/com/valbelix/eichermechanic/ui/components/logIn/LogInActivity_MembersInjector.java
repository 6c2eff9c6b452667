/*
 * Sets the logInPresenter field of a LogInActivity from a stored Provider. injectMembers fetches
 * one presenter per call and the static injectLogInPresenter assigns it directly, so the field
 * must not be private and injection must come before any use of it.
 */
package com.valbelix.eichermechanic.ui.components.logIn;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<LogInPresenter> logInPresenterProvider;

  public LogInActivity_MembersInjector(Provider<LogInPresenter> logInPresenterProvider) {
    this.logInPresenterProvider = logInPresenterProvider;
  }

  public static MembersInjector<LogInActivity> create(
      Provider<LogInPresenter> logInPresenterProvider) {
    return new LogInActivity_MembersInjector(logInPresenterProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    injectLogInPresenter(instance, logInPresenterProvider.get());
  }

  public static void injectLogInPresenter(LogInActivity instance, LogInPresenter logInPresenter) {
    instance.logInPresenter = logInPresenter;
  }
}
