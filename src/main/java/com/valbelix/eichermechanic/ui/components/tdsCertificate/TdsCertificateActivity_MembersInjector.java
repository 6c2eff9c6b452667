/*
 * Supplies a TdsCertificateActivity with its presenter: the injector keeps a provider of
 * TdsCertificatePresenter, and injectMembers fetches one from it and passes it to the static
 * injectTdsCertificatePresenter, which writes the activity's tdsCertificatePresenter field.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TdsCertificateActivity_MembersInjector
    implements MembersInjector<TdsCertificateActivity> {
  private final Provider<TdsCertificatePresenter> tdsCertificatePresenterProvider;

  public TdsCertificateActivity_MembersInjector(
      Provider<TdsCertificatePresenter> tdsCertificatePresenterProvider) {
    this.tdsCertificatePresenterProvider = tdsCertificatePresenterProvider;
  }

  public static MembersInjector<TdsCertificateActivity> create(
      Provider<TdsCertificatePresenter> tdsCertificatePresenterProvider) {
    return new TdsCertificateActivity_MembersInjector(tdsCertificatePresenterProvider);
  }

  @Override
  public void injectMembers(TdsCertificateActivity instance) {
    injectTdsCertificatePresenter(instance, tdsCertificatePresenterProvider.get());
  }

  public static void injectTdsCertificatePresenter(
      TdsCertificateActivity instance, TdsCertificatePresenter tdsCertificatePresenter) {
    // Direct assignment with no check, so a presenter already in the field is replaced and a null
    // argument is stored unchanged.
    instance.tdsCertificatePresenter = tdsCertificatePresenter;
  }
}
