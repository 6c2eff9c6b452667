/*
 * Produces ForgotPasswordPresenter objects from three dependencies, a Context, a SendOTPUseCase
 * and a VerifyOTPUseCase, each held as a provider. get resolves all three in constructor order and
 * passes them to newInstance, which alone calls the presenter constructor. create builds the
 * factory from the same three providers. No result is stored, so each get call yields a separate
 * presenter.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword;

import android.content.Context;

import com.valbelix.eichermechanic.domain.SendOTPUseCase;
import com.valbelix.eichermechanic.domain.VerifyOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SendOTPUseCase> sendOTPUseCaseProvider;

  private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  public ForgotPasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<SendOTPUseCase> sendOTPUseCaseProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sendOTPUseCaseProvider = sendOTPUseCaseProvider;
    this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // The providers are resolved left to right: the context first, then the send use case, then
    // the verify use case. If any get throws, no presenter is built.
    return newInstance(contextProvider.get(), sendOTPUseCaseProvider.get(), verifyOTPUseCaseProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SendOTPUseCase> sendOTPUseCaseProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider) {
    return new ForgotPasswordPresenter_Factory(contextProvider, sendOTPUseCaseProvider, verifyOTPUseCaseProvider);
  }

  public static ForgotPasswordPresenter newInstance(Context context, SendOTPUseCase sendOTPUseCase,
      VerifyOTPUseCase verifyOTPUseCase) {
    return new ForgotPasswordPresenter(context, sendOTPUseCase, verifyOTPUseCase);
  }
}
