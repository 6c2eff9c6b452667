/*
 * Sets a RedemptionHistoryActivity's presenter through Dagger's MembersInjector: injectMembers
 * fetches one presenter from the stored Provider, and the static setter writes it to the
 * activity's field.
 */
package com.valbelix.eichermechanic.ui.components.redemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionHistoryActivity_MembersInjector implements MembersInjector<RedemptionHistoryActivity> {
  private final Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider;

  public RedemptionHistoryActivity_MembersInjector(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    this.redemptionHistoryPresenterProvider = redemptionHistoryPresenterProvider;
  }

  public static MembersInjector<RedemptionHistoryActivity> create(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    return new RedemptionHistoryActivity_MembersInjector(redemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionHistoryActivity instance) {
    // Each injection makes a new provider call, so repeating it can replace the presenter.
    injectRedemptionHistoryPresenter(instance, redemptionHistoryPresenterProvider.get());
  }

  public static void injectRedemptionHistoryPresenter(RedemptionHistoryActivity instance,
      RedemptionHistoryPresenter redemptionHistoryPresenter) {
    // No null check; the value passed is stored as is.
    instance.redemptionHistoryPresenter = redemptionHistoryPresenter;
  }
}
