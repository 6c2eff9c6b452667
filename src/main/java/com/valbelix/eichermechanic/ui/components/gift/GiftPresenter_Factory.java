/*
 * Produces GiftPresenter instances that need only a GftListUseCase. get resolves the use case from
 * the provider on every call and hands it to newInstance, which calls the presenter constructor.
 * create wraps this factory's constructor for callers holding just the provider.
 */
package com.valbelix.eichermechanic.ui.components.gift;

import com.valbelix.eichermechanic.domain.GftListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftPresenter_Factory implements Factory<GiftPresenter> {
  private final Provider<GftListUseCase> giftListUseCaseProvider;

  public GiftPresenter_Factory(Provider<GftListUseCase> giftListUseCaseProvider) {
    this.giftListUseCaseProvider = giftListUseCaseProvider;
  }

  @Override
  public GiftPresenter get() {
    return newInstance(giftListUseCaseProvider.get());
  }

  public static GiftPresenter_Factory create(Provider<GftListUseCase> giftListUseCaseProvider) {
    return new GiftPresenter_Factory(giftListUseCaseProvider);
  }

  public static GiftPresenter newInstance(GftListUseCase giftListUseCase) {
    return new GiftPresenter(giftListUseCase);
  }
}
