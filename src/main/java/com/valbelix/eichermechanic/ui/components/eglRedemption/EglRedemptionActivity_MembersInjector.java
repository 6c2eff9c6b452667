package com.valbelix.eichermechanic.ui.components.eglRedemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EglRedemptionActivity_MembersInjector implements MembersInjector<EglRedemptionActivity> {
  private final Provider<EglRedemptionPresenter> transactionHistoryPresenterProvider;

  public EglRedemptionActivity_MembersInjector(
      Provider<EglRedemptionPresenter> transactionHistoryPresenterProvider) {
    this.transactionHistoryPresenterProvider = transactionHistoryPresenterProvider;
  }

  public static MembersInjector<EglRedemptionActivity> create(
      Provider<EglRedemptionPresenter> transactionHistoryPresenterProvider) {
    return new EglRedemptionActivity_MembersInjector(transactionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(EglRedemptionActivity instance) {
    // Each call pulls a fresh value from the provider, so whether the activity shares a presenter
    // depends on the provider's scope, not on this injector.
    injectTransactionHistoryPresenter(instance, transactionHistoryPresenterProvider.get());
  }

  public static void injectTransactionHistoryPresenter(EglRedemptionActivity instance,
      EglRedemptionPresenter transactionHistoryPresenter) {
    // Writes the field directly, so it must stay non-private in the activity; the name
    // transactionHistoryPresenter is kept here although the type is EglRedemptionPresenter.
    instance.transactionHistoryPresenter = transactionHistoryPresenter;
  }
}
