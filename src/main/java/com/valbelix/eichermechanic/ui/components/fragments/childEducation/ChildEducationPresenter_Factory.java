/*
 * Creates ChildEducationPresenter objects from a Context and a DreamGiftChildEductionUseCase
 * supplied by two providers. get fetches both and hands them to newInstance, the single call site
 * of the presenter constructor. create is the static way to build the factory from those
 * providers. Nothing is cached, so each get returns a new presenter.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducation;

import android.content.Context;

import com.valbelix.eichermechanic.domain.DreamGiftChildEductionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildEducationPresenter_Factory implements Factory<ChildEducationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DreamGiftChildEductionUseCase> dreamGiftChildEducationUseCaseProvider;

  public ChildEducationPresenter_Factory(Provider<Context> contextProvider,
      Provider<DreamGiftChildEductionUseCase> dreamGiftChildEducationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dreamGiftChildEducationUseCaseProvider = dreamGiftChildEducationUseCaseProvider;
  }

  @Override
  public ChildEducationPresenter get() {
    // Each call asks both providers again, so the presenter receives whatever those providers
    // return at that moment.
    return newInstance(contextProvider.get(), dreamGiftChildEducationUseCaseProvider.get());
  }

  public static ChildEducationPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DreamGiftChildEductionUseCase> dreamGiftChildEducationUseCaseProvider) {
    return new ChildEducationPresenter_Factory(contextProvider, dreamGiftChildEducationUseCaseProvider);
  }

  public static ChildEducationPresenter newInstance(Context context,
      DreamGiftChildEductionUseCase dreamGiftChildEductionUseCase) {
    return new ChildEducationPresenter(context, dreamGiftChildEductionUseCase);
  }
}
