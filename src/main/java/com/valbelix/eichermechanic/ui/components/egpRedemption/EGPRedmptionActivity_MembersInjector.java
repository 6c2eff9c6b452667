/*
 * Injects an EGPRedemptionPresenter into the egpRedemption field of an EGPRedmptionActivity:
 * injectMembers fetches the presenter from the stored Dagger Provider and delegates to the static
 * setter.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGPRedmptionActivity_MembersInjector implements MembersInjector<EGPRedmptionActivity> {
  /**
   * Asked for one presenter each time injectMembers runs; the injector itself keeps no presenter.
   */
  private final Provider<EGPRedemptionPresenter> egpRedemptionProvider;

  public EGPRedmptionActivity_MembersInjector(
      Provider<EGPRedemptionPresenter> egpRedemptionProvider) {
    this.egpRedemptionProvider = egpRedemptionProvider;
  }

  public static MembersInjector<EGPRedmptionActivity> create(
      Provider<EGPRedemptionPresenter> egpRedemptionProvider) {
    return new EGPRedmptionActivity_MembersInjector(egpRedemptionProvider);
  }

  @Override
  public void injectMembers(EGPRedmptionActivity instance) {
    injectEgpRedemption(instance, egpRedemptionProvider.get());
  }

  public static void injectEgpRedemption(EGPRedmptionActivity instance,
      EGPRedemptionPresenter egpRedemption) {
    instance.egpRedemption = egpRedemption;
  }
}
