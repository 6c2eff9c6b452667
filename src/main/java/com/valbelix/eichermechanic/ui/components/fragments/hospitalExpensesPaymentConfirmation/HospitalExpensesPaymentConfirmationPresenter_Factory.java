/*
 * Builds HospitalExpensesPaymentConfirmationPresenter instances from two providers, one for an
 * Android Context and one for a DreamGiftPaymentConfirmationUseCase. get resolves both providers
 * in that order on every call and passes the results to newInstance, which calls the presenter
 * constructor. create simply wraps this factory's constructor. newInstance can also be called
 * directly with ready-made arguments when no providers are at hand.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation;

import android.content.Context;

import com.valbelix.eichermechanic.domain.DreamGiftPaymentConfirmationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HospitalExpensesPaymentConfirmationPresenter_Factory implements Factory<HospitalExpensesPaymentConfirmationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider;

  public HospitalExpensesPaymentConfirmationPresenter_Factory(Provider<Context> contextProvider,
      Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dreamGiftPaymentConfirmationUseCaseProvider = dreamGiftPaymentConfirmationUseCaseProvider;
  }

  @Override
  public HospitalExpensesPaymentConfirmationPresenter get() {
    // Each call asks both providers again, so whether presenters share a Context or use case
    // depends only on how those providers are bound.
    return newInstance(contextProvider.get(), dreamGiftPaymentConfirmationUseCaseProvider.get());
  }

  public static HospitalExpensesPaymentConfirmationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<DreamGiftPaymentConfirmationUseCase> dreamGiftPaymentConfirmationUseCaseProvider) {
    return new HospitalExpensesPaymentConfirmationPresenter_Factory(contextProvider, dreamGiftPaymentConfirmationUseCaseProvider);
  }

  public static HospitalExpensesPaymentConfirmationPresenter newInstance(Context context,
      DreamGiftPaymentConfirmationUseCase dreamGiftPaymentConfirmationUseCase) {
    return new HospitalExpensesPaymentConfirmationPresenter(context, dreamGiftPaymentConfirmationUseCase);
  }
}
