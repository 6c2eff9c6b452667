/*
 * Builds LogInPresenter instances from a Context provider and an AuthenticateUserCaseCase
 * provider. get resolves the Context, then the authentication use case, and gives both to
 * newInstance, which invokes the presenter constructor. create is a static wrapper around this
 * factory's constructor.
 */
package com.valbelix.eichermechanic.ui.components.logIn;

import android.content.Context;

import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogInPresenter_Factory implements Factory<LogInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public LogInPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public LogInPresenter get() {
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static LogInPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new LogInPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider);
  }

  // Lets callers construct a presenter from values they already hold, skipping the providers;
  // arguments are passed through unchecked.
  public static LogInPresenter newInstance(Context context, AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new LogInPresenter(context, authenticateUserCaseCase);
  }
}
