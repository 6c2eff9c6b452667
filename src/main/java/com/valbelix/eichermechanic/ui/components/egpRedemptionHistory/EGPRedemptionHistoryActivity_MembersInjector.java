/*
 * Sets the egpredemptionHistoryPresenter field of an EGPRedemptionHistoryActivity from a Provider,
 * so the activity gets its presenter through Dagger's MembersInjector interface instead of
 * building one. create wraps a provider. injectMembers pulls one presenter per call and hands it
 * to the static setter, which can also be called directly with a presenter the caller already has.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGPRedemptionHistoryActivity_MembersInjector implements MembersInjector<EGPRedemptionHistoryActivity> {
  private final Provider<EGPRedemptionHistoryPresenter> egpredemptionHistoryPresenterProvider;

  public EGPRedemptionHistoryActivity_MembersInjector(
      Provider<EGPRedemptionHistoryPresenter> egpredemptionHistoryPresenterProvider) {
    this.egpredemptionHistoryPresenterProvider = egpredemptionHistoryPresenterProvider;
  }

  public static MembersInjector<EGPRedemptionHistoryActivity> create(
      Provider<EGPRedemptionHistoryPresenter> egpredemptionHistoryPresenterProvider) {
    return new EGPRedemptionHistoryActivity_MembersInjector(egpredemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(EGPRedemptionHistoryActivity instance) {
    injectEgpredemptionHistoryPresenter(instance, egpredemptionHistoryPresenterProvider.get());
  }

  public static void injectEgpredemptionHistoryPresenter(EGPRedemptionHistoryActivity instance,
      EGPRedemptionHistoryPresenter egpredemptionHistoryPresenter) {
    // This writes the field directly, so the field cannot be private, and any earlier value is
    // overwritten.
    instance.egpredemptionHistoryPresenter = egpredemptionHistoryPresenter;
  }
}
