/*
 * Builds EGPRedemptionHistoryPresenter instances for Dagger by taking a Context and a
 * RedemptionListUseCase from two providers and passing them to the presenter's constructor. create
 * stores the providers. get fetches both values and delegates to the static newInstance, which
 * callers that already hold the values can use without providers. Nothing is cached, so each get
 * call builds a new presenter.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory;

import android.content.Context;

import com.valbelix.eichermechanic.domain.RedemptionListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGPRedemptionHistoryPresenter_Factory implements Factory<EGPRedemptionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RedemptionListUseCase> redemptionUseCaseProvider;

  public EGPRedemptionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUseCaseProvider = redemptionUseCaseProvider;
  }

  @Override
  public EGPRedemptionHistoryPresenter get() {
    // The context is fetched before the use case, which matches the constructor's parameter order.
    return newInstance(contextProvider.get(), redemptionUseCaseProvider.get());
  }

  public static EGPRedemptionHistoryPresenter_Factory create(
      Provider<Context> contextProvider, Provider<RedemptionListUseCase> redemptionUseCaseProvider) {
    return new EGPRedemptionHistoryPresenter_Factory(contextProvider, redemptionUseCaseProvider);
  }

  public static EGPRedemptionHistoryPresenter newInstance(Context context,
      RedemptionListUseCase redemptionUseCase) {
    return new EGPRedemptionHistoryPresenter(context, redemptionUseCase);
  }
}
