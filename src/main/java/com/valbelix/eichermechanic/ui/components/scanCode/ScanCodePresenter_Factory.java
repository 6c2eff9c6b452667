/*
 * Creates ScanCodePresenter objects from a Context provider and a CaptureSaleCase provider; create
 * stores both in a new factory, and each get reads them and passes the values to newInstance,
 * which calls the two-argument constructor.
 */
package com.valbelix.eichermechanic.ui.components.scanCode;

import android.content.Context;

import com.valbelix.eichermechanic.domain.CaptureSaleCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CaptureSaleCase> captureCaseSaleProvider;

  public ScanCodePresenter_Factory(
      Provider<Context> contextProvider, Provider<CaptureSaleCase> captureCaseSaleProvider) {
    this.contextProvider = contextProvider;
    this.captureCaseSaleProvider = captureCaseSaleProvider;
    }

  @Override
  public ScanCodePresenter get() {
    // Both providers are read on every call, context first, so each presenter gets whatever they
    // return at that moment.
    return newInstance(contextProvider.get(), captureCaseSaleProvider.get());
  }

  public static ScanCodePresenter_Factory create(
      Provider<Context> contextProvider, Provider<CaptureSaleCase> captureCaseSaleProvider) {
    return new ScanCodePresenter_Factory(contextProvider, captureCaseSaleProvider);
  }

  public static ScanCodePresenter newInstance(Context context, CaptureSaleCase captureCaseSale) {
    return new ScanCodePresenter(context, captureCaseSale);
  }
}
