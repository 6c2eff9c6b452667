/*
 * Creates ToolsPresenter objects from a Context provider and a DreamGiftToolsUseCase provider. get
 * fetches the Context first, then the use case, and forwards both to newInstance, which runs the
 * presenter constructor. create is a static alias for this factory's constructor.
 */
package com.valbelix.eichermechanic.ui.components.fragments.tools;

import android.content.Context;

import com.valbelix.eichermechanic.domain.DreamGiftToolsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsPresenter_Factory implements Factory<ToolsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DreamGiftToolsUseCase> dreamGiftToolsUseCaseProvider;

  public ToolsPresenter_Factory(Provider<Context> contextProvider,
      Provider<DreamGiftToolsUseCase> dreamGiftToolsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dreamGiftToolsUseCaseProvider = dreamGiftToolsUseCaseProvider;
  }

  @Override
  public ToolsPresenter get() {
    return newInstance(contextProvider.get(), dreamGiftToolsUseCaseProvider.get());
  }

  public static ToolsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DreamGiftToolsUseCase> dreamGiftToolsUseCaseProvider) {
    return new ToolsPresenter_Factory(contextProvider, dreamGiftToolsUseCaseProvider);
  }

  // Takes already resolved arguments, so the presenter can be built without any provider; no null
  // checks are done before the constructor runs.
  public static ToolsPresenter newInstance(Context context, DreamGiftToolsUseCase dreamGiftToolsUseCase) {
    return new ToolsPresenter(context, dreamGiftToolsUseCase);
  }
}
