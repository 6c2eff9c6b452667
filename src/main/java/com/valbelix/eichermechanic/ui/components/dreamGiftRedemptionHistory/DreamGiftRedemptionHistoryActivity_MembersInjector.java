/*
 * Injects a DreamGiftRedemptionHistoryPresenter into the dreamGiftRedemptionHistoryPresenter field
 * of a DreamGiftRedemptionHistoryActivity that already exists. injectMembers takes a presenter
 * from the stored provider and hands it to the static inject method, which callers can also use
 * directly with a presenter of their choosing.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DreamGiftRedemptionHistoryActivity_MembersInjector implements MembersInjector<DreamGiftRedemptionHistoryActivity> {
  private final Provider<DreamGiftRedemptionHistoryPresenter> dreamGiftRedemptionHistoryPresenterProvider;

  public DreamGiftRedemptionHistoryActivity_MembersInjector(Provider<DreamGiftRedemptionHistoryPresenter> dreamGiftRedemptionHistoryPresenterProvider) {
    this.dreamGiftRedemptionHistoryPresenterProvider = dreamGiftRedemptionHistoryPresenterProvider;
  }

  /**
   * The return type is the interface, so callers depend only on MembersInjector and not on this
   * class.
   */
  public static MembersInjector<DreamGiftRedemptionHistoryActivity> create(
      Provider<DreamGiftRedemptionHistoryPresenter> dreamGiftRedemptionHistoryPresenterProvider) {
    return new DreamGiftRedemptionHistoryActivity_MembersInjector(dreamGiftRedemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(DreamGiftRedemptionHistoryActivity instance) {
    injectDreamGiftRedemptionHistoryPresenter(instance, dreamGiftRedemptionHistoryPresenterProvider.get());
  }

  public static void injectDreamGiftRedemptionHistoryPresenter(
      DreamGiftRedemptionHistoryActivity instance,
      DreamGiftRedemptionHistoryPresenter dreamGiftRedemptionHistoryPresenter) {
    // This is a plain assignment: a repeated injection overwrites the earlier presenter, and the
    // field must not be private for this write to compile.
    instance.dreamGiftRedemptionHistoryPresenter = dreamGiftRedemptionHistoryPresenter;
  }
}
