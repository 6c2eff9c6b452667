/*
 * Constructs TdsCertificatePresenter objects from a Context provider and a ReLoginUseCase
 * provider: create keeps both in a new factory, get reads both on each call, and newInstance
 * passes the two values to the presenter constructor in that order.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate;

import android.content.Context;

import com.valbelix.eichermechanic.domain.ReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TdsCertificatePresenter_Factory
    implements Factory<TdsCertificatePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReLoginUseCase> reLoginUseCaseProvider;

  public TdsCertificatePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.reLoginUseCaseProvider = reLoginUseCaseProvider;
  }

  @Override
  public TdsCertificatePresenter get() {
    // Context is fetched before the use case on every call; if either provider throws, no
    // presenter is built.
    return newInstance(contextProvider.get(), reLoginUseCaseProvider.get());
  }

  public static TdsCertificatePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ReLoginUseCase> reLoginUseCaseProvider) {
    return new TdsCertificatePresenter_Factory(contextProvider, reLoginUseCaseProvider);
  }

  public static TdsCertificatePresenter newInstance(Context context, ReLoginUseCase reLoginUseCase) {
    return new TdsCertificatePresenter(context, reLoginUseCase);
  }
}
