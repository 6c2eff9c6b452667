/*
 * Assigns a ScanCodePresenter to a ScanCodeActivity: the constructor keeps a provider,
 * injectMembers fetches a presenter from it, and injectScanCodePresenter writes that presenter
 * into the activity's field.
 */
package com.valbelix.eichermechanic.ui.components.scanCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeActivity_MembersInjector implements MembersInjector<ScanCodeActivity> {
  private final Provider<ScanCodePresenter> scanCodePresenterProvider;

  public ScanCodeActivity_MembersInjector(Provider<ScanCodePresenter> scanCodePresenterProvider) {
    this.scanCodePresenterProvider = scanCodePresenterProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(
      Provider<ScanCodePresenter> scanCodePresenterProvider) {
    return new ScanCodeActivity_MembersInjector(scanCodePresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    injectScanCodePresenter(instance, scanCodePresenterProvider.get());
  }

  public static void injectScanCodePresenter(
      ScanCodeActivity instance, ScanCodePresenter scanCodePresenter) {
    // Overwrites any presenter the activity already holds; the static form lets callers inject a
    // presenter without a provider.
    instance.scanCodePresenter = scanCodePresenter;
  }
}
