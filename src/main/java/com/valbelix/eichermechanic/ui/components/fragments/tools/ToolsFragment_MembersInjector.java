/*
 * Assigns a ToolsPresenter, taken from the stored provider, to the toolsPresenter field of a
 * ToolsFragment. injectMembers fetches one presenter per call, and the static injectToolsPresenter
 * writes it straight into the field, so that field cannot be private.
 */
package com.valbelix.eichermechanic.ui.components.fragments.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsFragment_MembersInjector implements MembersInjector<ToolsFragment> {
  private final Provider<ToolsPresenter> toolsPresenterProvider;

  public ToolsFragment_MembersInjector(Provider<ToolsPresenter> toolsPresenterProvider) {
    this.toolsPresenterProvider = toolsPresenterProvider;
  }

  public static MembersInjector<ToolsFragment> create(
      Provider<ToolsPresenter> toolsPresenterProvider) {
    return new ToolsFragment_MembersInjector(toolsPresenterProvider);
  }

  @Override
  public void injectMembers(ToolsFragment instance) {
    injectToolsPresenter(instance, toolsPresenterProvider.get());
  }

  // Can be used on its own to set a presenter without going through a provider.
  public static void injectToolsPresenter(ToolsFragment instance, ToolsPresenter toolsPresenter) {
    instance.toolsPresenter = toolsPresenter;
  }
}
