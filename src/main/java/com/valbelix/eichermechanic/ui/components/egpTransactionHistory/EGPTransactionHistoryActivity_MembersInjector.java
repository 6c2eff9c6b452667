/*
 * Assigns an EGPTransactionHistoryPresenter to the transactionHistoryPresenter field of an
 * EGPTransactionHistoryActivity through Dagger's MembersInjector contract. The instance method
 * asks the stored provider for a presenter on every call and passes it to the static injector.
 * That injector does the single field write and can also be used on its own.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGPTransactionHistoryActivity_MembersInjector implements MembersInjector<EGPTransactionHistoryActivity> {
  private final Provider<EGPTransactionHistoryPresenter> transactionHistoryPresenterProvider;

  public EGPTransactionHistoryActivity_MembersInjector(
      Provider<EGPTransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<EGPTransactionHistoryActivity> create(
      Provider<EGPTransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    return new EGPTransactionHistoryActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(EGPTransactionHistoryActivity instance) {
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(EGPTransactionHistoryActivity instance,
      EGPTransactionHistoryPresenter transactionHistoryPresenter) {
    // This is a direct field assignment, so the field cannot be private, and a second injection
    // replaces the first presenter.
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
