/*
 * Gives a GiftTypeSelectionFragment its presenter through Dagger's MembersInjector: the stored
 * Provider supplies one presenter per injectMembers call, and the static setter assigns it to the
 * fragment's field.
 */
package com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftTypeSelectionFragment_MembersInjector implements MembersInjector<GiftTypeSelectionFragment> {
  private final Provider<GiftTypeSelectionPresenter> giftTypeSelectionPresenterProvider;

  public GiftTypeSelectionFragment_MembersInjector(Provider<GiftTypeSelectionPresenter> giftTypeSelectionPresenterProvider) {
    this.giftTypeSelectionPresenterProvider = giftTypeSelectionPresenterProvider;
  }

  public static MembersInjector<GiftTypeSelectionFragment> create(Provider<GiftTypeSelectionPresenter> giftTypeSelectionPresenterProvider) {
    return new GiftTypeSelectionFragment_MembersInjector(giftTypeSelectionPresenterProvider);
  }

  @Override
  public void injectMembers(GiftTypeSelectionFragment instance) {
    // Each call fetches again, so repeated injection can replace the presenter the fragment
    // already uses.
    injectGiftTypeSelectionPresenter(instance, giftTypeSelectionPresenterProvider.get());
  }

  public static void injectGiftTypeSelectionPresenter(GiftTypeSelectionFragment instance, GiftTypeSelectionPresenter giftTypeSelectionPresenter) {
    // A direct field write, so the field must be visible from this package.
    instance.giftTypeSelectionPresenter = giftTypeSelectionPresenter;
  }
}
