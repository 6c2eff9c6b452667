/*
 * Produces EGLTransactionHistoryPresenter objects for Dagger from a context provider and a
 * transaction history use case provider. get pulls a value from both providers on every call, and
 * create wraps the given providers in a new factory. newInstance constructs a presenter directly
 * from resolved arguments without touching any provider.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory;

import android.content.Context;

import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGLTransactionHistoryPresenter_Factory implements Factory<EGLTransactionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionUseCaseProvider;

  public EGLTransactionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
  }

  @Override
  public EGLTransactionHistoryPresenter get() {
    // Context is passed first and the use case second, matching the presenter's two-argument
    // constructor.
    return new EGLTransactionHistoryPresenter(contextProvider.get(), transactionUseCaseProvider.get());
  }

  public static EGLTransactionHistoryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionUseCaseProvider) {
    return new EGLTransactionHistoryPresenter_Factory(contextProvider, transactionUseCaseProvider);
  }

  public static EGLTransactionHistoryPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionUseCase) {
    return new EGLTransactionHistoryPresenter(context, transactionUseCase);
  }
}
