/*
 * Builds EglRedemptionPresenter instances for Dagger from three Providers, for a context, a
 * redemption list use case and a re-login use case. get asks each provider for a value on every
 * call and passes the values to the presenter's constructor. newInstance takes values that are
 * already resolved and skips the providers, and create is a static shortcut for the constructor.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemption;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;
import com.valbelix.eichermechanic.domain.RedemptionListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EglRedemptionPresenter_Factory implements Factory<EglRedemptionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RedemptionListUseCase> redemptionUseCaseProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public EglRedemptionPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.redemptionUseCaseProvider = redemptionUseCaseProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public EglRedemptionPresenter get() {
    // Constructor arguments go by position, so this order must match the presenter's constructor:
    // context, then redemption use case, then re-login use case.
    return new EglRedemptionPresenter(contextProvider.get(), redemptionUseCaseProvider.get(), reLoginUseCaseProvider.get());
  }

  public static EglRedemptionPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RedemptionListUseCase> redemptionUseCaseProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new EglRedemptionPresenter_Factory(contextProvider, redemptionUseCaseProvider, reLoginUseCaseProvider);
  }

  public static EglRedemptionPresenter newInstance(Context context,
      RedemptionListUseCase redemptionUseCase, ReLoginUseCase reLoginUseCase) {
    return new EglRedemptionPresenter(context, redemptionUseCase, reLoginUseCase);
  }
}
