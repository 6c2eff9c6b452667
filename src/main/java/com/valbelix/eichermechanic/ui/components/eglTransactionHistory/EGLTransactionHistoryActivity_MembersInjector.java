/*
 * Supplies EGLTransactionHistoryActivity with its presenter through Dagger. The injector keeps a
 * Provider, and each injectMembers call fetches one presenter and stores it through the static
 * setter, which can also be used alone with a presenter in hand.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGLTransactionHistoryActivity_MembersInjector implements MembersInjector<EGLTransactionHistoryActivity> {
  private final Provider<EGLTransactionHistoryPresenter> transactionHistoryPresenterProvider;

  public EGLTransactionHistoryActivity_MembersInjector(
      Provider<EGLTransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<EGLTransactionHistoryActivity> create(
      Provider<EGLTransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    return new EGLTransactionHistoryActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(EGLTransactionHistoryActivity instance) {
    // Nothing is cached here, so injecting the same activity twice asks the provider again and
    // replaces the field.
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(EGLTransactionHistoryActivity instance,
      EGLTransactionHistoryPresenter transactionHistoryPresenter) {
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
