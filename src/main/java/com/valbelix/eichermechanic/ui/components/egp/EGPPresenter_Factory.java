/*
 * Dagger factory for EGPPresenter, which needs a context and a re-login use case. get resolves
 * both stored providers and constructs a new presenter on each call, newInstance does the same
 * from values the caller passes in, and create builds the factory itself.
 */
package com.valbelix.eichermechanic.ui.components.egp;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGPPresenter_Factory implements Factory<EGPPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public EGPPresenter_Factory(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public EGPPresenter get() {
    // The argument order, context then use case, must follow the presenter's constructor.
    return new EGPPresenter(contextProvider.get(), reLoginUseCaseProvider.get());
  }

  public static EGPPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new EGPPresenter_Factory(contextProvider, reLoginUseCaseProvider);
  }

  public static EGPPresenter newInstance(Context context, ReLoginUseCase reLoginUseCase) {
    return new EGPPresenter(context, reLoginUseCase);
  }
}
