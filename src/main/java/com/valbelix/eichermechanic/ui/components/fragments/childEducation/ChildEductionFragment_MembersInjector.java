/*
 * Injects a ChildEducationPresenter into the childEducationPresenter field of a
 * ChildEductionFragment via Dagger's MembersInjector. The stored provider is queried once per
 * injectMembers call, and the result goes to the static setter. That setter does the only write
 * and can be used without a provider.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildEductionFragment_MembersInjector implements MembersInjector<ChildEductionFragment> {
  private final Provider<ChildEducationPresenter> childEducationPresenterProvider;

  public ChildEductionFragment_MembersInjector(
      Provider<ChildEducationPresenter> childEducationPresenterProvider) {
    this.childEducationPresenterProvider = childEducationPresenterProvider;
  }

  public static MembersInjector<ChildEductionFragment> create(
      Provider<ChildEducationPresenter> childEducationPresenterProvider) {
    return new ChildEductionFragment_MembersInjector(childEducationPresenterProvider);
  }

  @Override
  public void injectMembers(ChildEductionFragment instance) {
    injectChildEducationPresenter(instance, childEducationPresenterProvider.get());
  }

  public static void injectChildEducationPresenter(ChildEductionFragment instance,
      ChildEducationPresenter childEducationPresenter) {
    // This is a plain field assignment, so a repeated injection replaces the earlier presenter.
    instance.childEducationPresenter = childEducationPresenter;
  }
}
