/*
 * Builds EGLHomePresenter objects for Dagger from a Context provider and a ReLoginUseCase
 * provider. get reads both providers on each call and passes the values to the constructor,
 * Context first. The static create method wraps the providers in a new factory, and newInstance
 * builds the presenter from values already resolved.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EGLHomePresenter_Factory implements Factory<EGLHomePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public EGLHomePresenter_Factory(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public EGLHomePresenter get() {
    // A new presenter is made on every call, and this factory holds no instance between calls.
    return new EGLHomePresenter(contextProvider.get(), reLoginUseCaseProvider.get());
  }

  public static EGLHomePresenter_Factory create(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new EGLHomePresenter_Factory(contextProvider, reLoginUseCaseProvider);
  }

  public static EGLHomePresenter newInstance(Context context, ReLoginUseCase reLoginUseCase) {
    return new EGLHomePresenter(context, reLoginUseCase);
  }
}
