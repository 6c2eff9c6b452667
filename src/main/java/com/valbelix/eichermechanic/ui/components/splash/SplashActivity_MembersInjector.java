/*
 * Fills the splashPresenter field of a SplashActivity: injectMembers takes one presenter from the
 * stored provider and passes it to the static injectSplashPresenter, which does the assignment.
 */
package com.valbelix.eichermechanic.ui.components.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked at injection time rather than when the injector is built.
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(
      SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
