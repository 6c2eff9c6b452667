/*
 * Makes HomePresenter objects from a Context provider and a ReLoginUseCase provider. get resolves
 * the Context and then the use case on every call, and forwards both to newInstance, which calls
 * the presenter constructor with them in that order.
 */
package com.valbelix.eichermechanic.ui.components.home;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public HomePresenter_Factory(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // No instance is cached in this factory; each get builds a new HomePresenter from fresh
    // provider lookups.
    return newInstance(contextProvider.get(), reLoginUseCaseProvider.get());
  }

  public static HomePresenter_Factory create(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new HomePresenter_Factory(contextProvider, reLoginUseCaseProvider);
  }

  public static HomePresenter newInstance(Context context, ReLoginUseCase reLoginUseCase) {
    return new HomePresenter(context, reLoginUseCase);
  }
}
