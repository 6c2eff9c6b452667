/*
 * Provides a TransactionHistoryActivity with its presenter through Dagger's MembersInjector: the
 * Provider kept by the constructor is read in injectMembers, and the static setter assigns the
 * result.
 */
package com.valbelix.eichermechanic.ui.components.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider;

  public TransactionHistoryActivity_MembersInjector(Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider) {
    // Each call builds a separate injector around the same provider.
    return new TransactionHistoryActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    // get() runs before the write, so a throwing provider leaves the activity's field unchanged.
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(TransactionHistoryActivity instance, TransactionHistoryPresenter transactionHistoryPresenter) {
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
