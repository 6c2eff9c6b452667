/*
 * Creates AuthorizePresenter objects for Dagger from two providers, one for an Android Context and
 * one for an AuthenticateUserCaseCase. get pulls one value from each provider and passes them to
 * the constructor in that order. The static create method wraps the providers in a new factory,
 * and newInstance builds the presenter from values already obtained.
 */
package com.valbelix.eichermechanic.ui.components.auth;

import android.content.Context;

import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizePresenter_Factory implements Factory<AuthorizePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public AuthorizePresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public AuthorizePresenter get() {
    // Both providers are queried on every call, so each get builds a separate presenter from
    // whatever the providers return.
    return new AuthorizePresenter(contextProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static AuthorizePresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new AuthorizePresenter_Factory(contextProvider, authenticateUserCaseCaseProvider);
  }

  public static AuthorizePresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new AuthorizePresenter(context, authenticateUserCaseCase);
  }
}
