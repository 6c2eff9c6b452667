package com.valbelix.eichermechanic.ui.components.tdsCertificate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The field and provider use the transactionHistoryPresenter name though they carry a
 * TdsCertificatePresenter; renaming must match the activity field.
 */
public final class TdsCertificateActivity_MembersInjector
    implements MembersInjector<TdsCertificateActivity> {
  private final Provider<TdsCertificatePresenter> transactionHistoryPresenterProvider;

  public TdsCertificateActivity_MembersInjector(
      Provider<TdsCertificatePresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<TdsCertificateActivity> create(
      Provider<TdsCertificatePresenter> transactionHistoryPresenterProvider) {
    return new TdsCertificateActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TdsCertificateActivity instance) {
    // A new provider lookup per injection means repeat calls can replace the presenter.
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(
      TdsCertificateActivity instance, TdsCertificatePresenter transactionHistoryPresenter) {
    // Writes directly to the field, so it must stay non-private in the activity.
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
