/*
 * Creates DreamGiftRedemptionHistoryPresenter objects for Dagger from a Context provider and a
 * DreamGiftRedemptionUseCase provider. get reads one value from each provider and passes them to
 * the constructor, Context first. The static create method wraps the two providers in a new
 * factory, and newInstance takes values already resolved and calls the constructor directly.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory;

import android.content.Context;

import com.valbelix.eichermechanic.domain.DreamGiftRedemptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftRedemptionHistoryPresenter_Factory implements Factory<DreamGiftRedemptionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DreamGiftRedemptionUseCase> dreamGiftRedemptionUseCaseProvider;

  public DreamGiftRedemptionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<DreamGiftRedemptionUseCase> dreamGiftRedemptionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dreamGiftRedemptionUseCaseProvider = dreamGiftRedemptionUseCaseProvider;
  }

  @Override
  public DreamGiftRedemptionHistoryPresenter get() {
    // Both providers are asked again on every call, so this factory never reuses a presenter.
    return new DreamGiftRedemptionHistoryPresenter(contextProvider.get(), dreamGiftRedemptionUseCaseProvider.get());
  }

  public static DreamGiftRedemptionHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<DreamGiftRedemptionUseCase> dreamGiftRedemptionUseCaseProvider) {
    return new DreamGiftRedemptionHistoryPresenter_Factory(contextProvider, dreamGiftRedemptionUseCaseProvider);
  }

  public static DreamGiftRedemptionHistoryPresenter newInstance(Context context,
      DreamGiftRedemptionUseCase dreamGiftRedemptionUseCase) {
    // This performs the same construction as get, for callers that already hold a Context and a
    // use case.
    return new DreamGiftRedemptionHistoryPresenter(context, dreamGiftRedemptionUseCase);
  }
}
