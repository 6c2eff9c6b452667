/*
 * Sets the dreamGiftPresenter field on a DreamGiftActivity that already exists, taking the
 * presenter from the stored provider each time injectMembers runs. The static
 * injectDreamGiftPresenter performs the write and can be called with any presenter.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DreamGiftActivity_MembersInjector implements MembersInjector<DreamGiftActivity> {
  private final Provider<DreamGiftPresenter> dreamGiftPresenterProvider;

  public DreamGiftActivity_MembersInjector(Provider<DreamGiftPresenter> dreamGiftPresenterProvider) {
    this.dreamGiftPresenterProvider = dreamGiftPresenterProvider;
  }

  public static MembersInjector<DreamGiftActivity> create(
      Provider<DreamGiftPresenter> dreamGiftPresenterProvider) {
    return new DreamGiftActivity_MembersInjector(dreamGiftPresenterProvider);
  }

  @Override
  public void injectMembers(DreamGiftActivity instance) {
    // The provider is read once per injection, and injecting the same activity twice replaces the
    // field.
    injectDreamGiftPresenter(instance, dreamGiftPresenterProvider.get());
  }

  public static void injectDreamGiftPresenter(DreamGiftActivity instance,
      DreamGiftPresenter dreamGiftPresenter) {
    instance.dreamGiftPresenter = dreamGiftPresenter;
  }
}
