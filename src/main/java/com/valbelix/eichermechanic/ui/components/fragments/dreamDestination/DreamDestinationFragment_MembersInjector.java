/*
 * Assigns a DreamDestinationFragment's presenter through Dagger's MembersInjector: injectMembers
 * takes one presenter from the stored Provider and passes it to the static setter, which writes
 * the field.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestination;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DreamDestinationFragment_MembersInjector implements MembersInjector<DreamDestinationFragment> {
  private final Provider<DreamDestinationPresenter> dreamDestinationPresenterProvider;

  public DreamDestinationFragment_MembersInjector(Provider<DreamDestinationPresenter> dreamDestinationPresenterProvider) {
    this.dreamDestinationPresenterProvider = dreamDestinationPresenterProvider;
  }

  public static MembersInjector<DreamDestinationFragment> create(Provider<DreamDestinationPresenter> dreamDestinationPresenterProvider) {
    return new DreamDestinationFragment_MembersInjector(dreamDestinationPresenterProvider);
  }

  @Override
  public void injectMembers(DreamDestinationFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice may swap in a
    // different presenter.
    injectDreamDestinationPresenter(instance, dreamDestinationPresenterProvider.get());
  }

  public static void injectDreamDestinationPresenter(DreamDestinationFragment instance, DreamDestinationPresenter dreamDestinationPresenter) {
    // Overwrites the field without checks.
    instance.dreamDestinationPresenter = dreamDestinationPresenter;
  }
}
