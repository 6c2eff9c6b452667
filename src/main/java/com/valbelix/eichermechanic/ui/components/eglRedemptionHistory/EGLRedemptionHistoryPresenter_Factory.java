/*
 * Dagger factory for EGLRedemptionHistoryPresenter that holds providers for a context and a
 * redemption list use case. get resolves both providers each time it runs and constructs a new
 * presenter, whereas newInstance builds one from values the caller already has.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory;

import android.content.Context;

import com.valbelix.eichermechanic.domain.RedemptionListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGLRedemptionHistoryPresenter_Factory implements Factory<EGLRedemptionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RedemptionListUseCase> redemptionUseCaseProvider;

  public EGLRedemptionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUseCaseProvider = redemptionUseCaseProvider;
  }

  @Override
  public EGLRedemptionHistoryPresenter get() {
    // Each call yields a new presenter object; whether its context and use case are shared depends
    // on how the providers were bound.
    return new EGLRedemptionHistoryPresenter(contextProvider.get(), redemptionUseCaseProvider.get());
  }

  public static EGLRedemptionHistoryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider) {
    return new EGLRedemptionHistoryPresenter_Factory(contextProvider, redemptionUseCaseProvider);
  }

  public static EGLRedemptionHistoryPresenter newInstance(Context context,
      RedemptionListUseCase redemptionUseCase) {
    return new EGLRedemptionHistoryPresenter(context, redemptionUseCase);
  }
}
