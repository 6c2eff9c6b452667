/*
 * Supplies EGPTransactionHistoryPresenter objects by combining a Context and a
 * TransactionHistoryUseCase, each taken from its own provider. get asks both providers on every
 * call and forwards the pair to newInstance, the one place the presenter constructor is called.
 * create is a static shortcut to the factory constructor. No instance is kept, so every get
 * returns a new presenter.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory;

import android.content.Context;

import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGPTransactionHistoryPresenter_Factory implements Factory<EGPTransactionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionUseCaseProvider;

  public EGPTransactionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
  }

  @Override
  public EGPTransactionHistoryPresenter get() {
    // Whether the same Context or use case is reused across presenters depends on those providers,
    // not on this class.
    return newInstance(contextProvider.get(), transactionUseCaseProvider.get());
  }

  public static EGPTransactionHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
    return new EGPTransactionHistoryPresenter_Factory(contextProvider, transactionUseCaseProvider);
  }

  public static EGPTransactionHistoryPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionUseCase) {
    return new EGPTransactionHistoryPresenter(context, transactionUseCase);
  }
}
