/*
 * Builds DreamGiftPresenter objects for Dagger from a Context provider and a ReLoginUseCase
 * provider, reading both on every get and passing them to the constructor in that order. The
 * static create method wraps the two providers in a new factory, and newInstance constructs the
 * presenter from values already obtained, bypassing providers.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DreamGiftPresenter_Factory implements Factory<DreamGiftPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public DreamGiftPresenter_Factory(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public DreamGiftPresenter get() {
    // Nothing is cached, so each get yields a new presenter.
    return new DreamGiftPresenter(contextProvider.get(), reLoginUseCaseProvider.get());
  }

  public static DreamGiftPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new DreamGiftPresenter_Factory(contextProvider, reLoginUseCaseProvider);
  }

  public static DreamGiftPresenter newInstance(Context context, ReLoginUseCase reLoginUseCase) {
    return new DreamGiftPresenter(context, reLoginUseCase);
  }
}
