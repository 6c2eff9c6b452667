/*
 * Creates EGPRedemptionPresenter objects for Dagger and needs only a context: get reads the stored
 * context provider and builds a new presenter on each call, while newInstance takes the context
 * straight from the caller.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemption;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGPRedemptionPresenter_Factory implements Factory<EGPRedemptionPresenter> {
  private final Provider<Context> contextProvider;

  public EGPRedemptionPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EGPRedemptionPresenter get() {
    // The provider is read anew on every call.
    return new EGPRedemptionPresenter(contextProvider.get());
  }

  public static EGPRedemptionPresenter_Factory create(Provider<Context> contextProvider) {
    return new EGPRedemptionPresenter_Factory(contextProvider);
  }

  public static EGPRedemptionPresenter newInstance(Context context) {
    return new EGPRedemptionPresenter(context);
  }
}
