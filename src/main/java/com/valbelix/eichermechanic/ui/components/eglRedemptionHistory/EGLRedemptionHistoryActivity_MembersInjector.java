/*
 * Sets the presenter field of an EGLRedemptionHistoryActivity from a Dagger Provider held by the
 * injector instance. injectMembers takes one presenter from the provider and passes it to the
 * static setter, which callers that already hold a presenter can use directly.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGLRedemptionHistoryActivity_MembersInjector implements MembersInjector<EGLRedemptionHistoryActivity> {
  private final Provider<EGLRedemptionHistoryPresenter> eglRedemptionHistoryPresenterProvider;

  public EGLRedemptionHistoryActivity_MembersInjector(
      Provider<EGLRedemptionHistoryPresenter> eglRedemptionHistoryPresenterProvider) {
    this.eglRedemptionHistoryPresenterProvider = eglRedemptionHistoryPresenterProvider;
  }

  public static MembersInjector<EGLRedemptionHistoryActivity> create(
      Provider<EGLRedemptionHistoryPresenter> eglRedemptionHistoryPresenterProvider) {
    return new EGLRedemptionHistoryActivity_MembersInjector(eglRedemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(EGLRedemptionHistoryActivity instance) {
    injectEglRedemptionHistoryPresenter(instance, eglRedemptionHistoryPresenterProvider.get());
  }

  public static void injectEglRedemptionHistoryPresenter(EGLRedemptionHistoryActivity instance,
      EGLRedemptionHistoryPresenter eglRedemptionHistoryPresenter) {
    // This is a plain field write, so the field must be reachable from this package, and any
    // earlier value is overwritten.
    instance.eglRedemptionHistoryPresenter = eglRedemptionHistoryPresenter;
  }
}
