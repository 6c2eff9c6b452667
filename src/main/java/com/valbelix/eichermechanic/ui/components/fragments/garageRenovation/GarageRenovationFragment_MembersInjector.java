/*
 * Fills a GarageRenovationFragment's presenter field through Dagger's MembersInjector; the stored
 * Provider is called in injectMembers, and the static setter assigns the result.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarageRenovationFragment_MembersInjector implements MembersInjector<GarageRenovationFragment> {
  private final Provider<GarageRenovationPresenter> garageRenovationPresenterProvider;

  public GarageRenovationFragment_MembersInjector(Provider<GarageRenovationPresenter> garageRenovationPresenterProvider) {
    this.garageRenovationPresenterProvider = garageRenovationPresenterProvider;
  }

  public static MembersInjector<GarageRenovationFragment> create(Provider<GarageRenovationPresenter> garageRenovationPresenterProvider) {
    return new GarageRenovationFragment_MembersInjector(garageRenovationPresenterProvider);
  }

  @Override
  public void injectMembers(GarageRenovationFragment instance) {
    // One provider call per injection; a second call on the same fragment overwrites the first
    // presenter.
    injectGarageRenovationPresenter(instance, garageRenovationPresenterProvider.get());
  }

  public static void injectGarageRenovationPresenter(GarageRenovationFragment instance, GarageRenovationPresenter garageRenovationPresenter) {
    // Static, so a presenter can be assigned without building an injector.
    instance.garageRenovationPresenter = garageRenovationPresenter;
  }
}
