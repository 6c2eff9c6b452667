/*
 * Builds ChildEducationPaymentConfirmationPresenter objects from a Context and a
 * DreamGiftPaymentConfirmationUseCase. The factory keeps one provider per dependency. get pulls
 * both, context first, and passes them to newInstance, the only place the presenter constructor is
 * called. create offers a static path to the factory constructor. No presenter is stored, so each
 * get call returns a new one.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation;

import android.content.Context;

import com.valbelix.eichermechanic.domain.DreamGiftPaymentConfirmationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildEducationPaymentConfirmationPresenter_Factory implements Factory<ChildEducationPaymentConfirmationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider;

  public ChildEducationPaymentConfirmationPresenter_Factory(Provider<Context> contextProvider,
      Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dreamGiftPaymentConfirmationUseCaseProvider = dreamGiftPaymentConfirmationUseCaseProvider;
  }

  @Override
  public ChildEducationPaymentConfirmationPresenter get() {
    return newInstance(contextProvider.get(), dreamGiftPaymentConfirmationUseCaseProvider.get());
  }

  public static ChildEducationPaymentConfirmationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider) {
    return new ChildEducationPaymentConfirmationPresenter_Factory(contextProvider, dreamGiftPaymentConfirmationUseCaseProvider);
  }

  public static ChildEducationPaymentConfirmationPresenter newInstance(Context context,
      DreamGiftPaymentConfirmationUseCase dreamGiftPaymentConfirmationUseCase) {
    // The arguments reach the presenter constructor in the order newInstance receives them: the
    // context, then the use case.
    return new ChildEducationPaymentConfirmationPresenter(context, dreamGiftPaymentConfirmationUseCase);
  }
}
