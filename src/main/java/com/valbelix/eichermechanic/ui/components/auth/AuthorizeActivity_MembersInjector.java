/*
 * Fills the mPresenter field of an AuthorizeActivity that already exists, using a presenter taken
 * from the stored provider, so injection happens after the activity object is constructed.
 */
package com.valbelix.eichermechanic.ui.components.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizeActivity_MembersInjector implements MembersInjector<AuthorizeActivity> {
  private final Provider<AuthorizePresenter> mPresenterProvider;

  public AuthorizeActivity_MembersInjector(Provider<AuthorizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthorizeActivity> create(
      Provider<AuthorizePresenter> mPresenterProvider) {
    return new AuthorizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthorizeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AuthorizeActivity instance, AuthorizePresenter mPresenter) {
    // This is a direct field write, so mPresenter must not be private, and any earlier value is
    // overwritten.
    instance.mPresenter = mPresenter;
  }
}
