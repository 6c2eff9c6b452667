/*
 * Assigns an EGPPresenter to an EGPActivity: injectMembers reads one presenter from the stored
 * Dagger Provider and passes it to the static setter, which writes the activity field directly.
 */
package com.valbelix.eichermechanic.ui.components.egp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGPActivity_MembersInjector implements MembersInjector<EGPActivity> {
  private final Provider<EGPPresenter> egpPresenterProvider;

  public EGPActivity_MembersInjector(Provider<EGPPresenter> egpPresenterProvider) {
    this.egpPresenterProvider = egpPresenterProvider;
  }

  public static MembersInjector<EGPActivity> create(Provider<EGPPresenter> egpPresenterProvider) {
    return new EGPActivity_MembersInjector(egpPresenterProvider);
  }

  @Override
  public void injectMembers(EGPActivity instance) {
    injectEgpPresenter(instance, egpPresenterProvider.get());
  }

  public static void injectEgpPresenter(EGPActivity instance, EGPPresenter egpPresenter) {
    // Replaces whatever presenter the field held before, so a second injection swaps it out.
    instance.egpPresenter = egpPresenter;
  }
}
