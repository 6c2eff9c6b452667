/*
 * Fills the giftPresenter field of a GiftActivity. injectMembers asks the stored provider for a
 * GiftPresenter on each call and passes it to injectGiftPresenter, which assigns the field
 * directly, so the activity's field must be reachable from this package.
 */
package com.valbelix.eichermechanic.ui.components.gift;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftActivity_MembersInjector implements MembersInjector<GiftActivity> {
  private final Provider<GiftPresenter> giftPresenterProvider;

  public GiftActivity_MembersInjector(Provider<GiftPresenter> giftPresenterProvider) {
    this.giftPresenterProvider = giftPresenterProvider;
  }

  public static MembersInjector<GiftActivity> create(
      Provider<GiftPresenter> giftPresenterProvider) {
    return new GiftActivity_MembersInjector(giftPresenterProvider);
  }

  @Override
  public void injectMembers(GiftActivity instance) {
    injectGiftPresenter(instance, giftPresenterProvider.get());
  }

  public static void injectGiftPresenter(GiftActivity instance, GiftPresenter giftPresenter) {
    instance.giftPresenter = giftPresenter;
  }
}
