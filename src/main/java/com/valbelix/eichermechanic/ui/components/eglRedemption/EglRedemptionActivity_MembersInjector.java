/*
 * Fills the presenter field of an EglRedemptionActivity from a Dagger Provider: create wraps a
 * provider in an injector, and injectMembers pulls one presenter from it and hands it to the
 * static setter, which can also be called on its own with a ready presenter.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EglRedemptionActivity_MembersInjector implements MembersInjector<EglRedemptionActivity> {
  /**
   * Source of the presenter, asked once per injectMembers call.
   */
  private final Provider<EglRedemptionPresenter> eglRedemptionPresenterProvider;

  public EglRedemptionActivity_MembersInjector(
      Provider<EglRedemptionPresenter> eglRedemptionPresenterProvider) {
    this.eglRedemptionPresenterProvider = eglRedemptionPresenterProvider;
  }

  public static MembersInjector<EglRedemptionActivity> create(
      Provider<EglRedemptionPresenter> eglRedemptionPresenterProvider) {
    return new EglRedemptionActivity_MembersInjector(eglRedemptionPresenterProvider);
  }

  @Override
  public void injectMembers(EglRedemptionActivity instance) {
    injectEglRedemptionPresenter(instance, eglRedemptionPresenterProvider.get());
  }

  public static void injectEglRedemptionPresenter(EglRedemptionActivity instance,
      EglRedemptionPresenter eglRedemptionPresenter) {
    // Writes the field directly, so it must stay non-private in the activity.
    instance.eglRedemptionPresenter = eglRedemptionPresenter;
  }
}
