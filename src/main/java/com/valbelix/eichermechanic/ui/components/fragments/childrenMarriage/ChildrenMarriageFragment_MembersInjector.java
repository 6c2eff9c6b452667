/*
 * Dagger members injector for ChildrenMarriageFragment. injectMembers takes a presenter from the
 * provider and assigns it to the fragment's childrenMarriagePresenter field, so that field must
 * not be private. create and the static inject method let component code build the injector or
 * bypass it.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenMarriageFragment_MembersInjector implements MembersInjector<ChildrenMarriageFragment> {
  private final Provider<ChildrenMarriagePresenter> childrenMarriagePresenterProvider;

  public ChildrenMarriageFragment_MembersInjector(Provider<ChildrenMarriagePresenter> childrenMarriagePresenterProvider) {
    this.childrenMarriagePresenterProvider = childrenMarriagePresenterProvider;
  }

  public static MembersInjector<ChildrenMarriageFragment> create(Provider<ChildrenMarriagePresenter> childrenMarriagePresenterProvider) {
    return new ChildrenMarriageFragment_MembersInjector(childrenMarriagePresenterProvider);
  }

  @Override
  public void injectMembers(ChildrenMarriageFragment instance) {
    // Each injection asks the provider again, so a new presenter is made unless its binding is
    // scoped.
    injectChildrenMarriagePresenter(instance, childrenMarriagePresenterProvider.get());
  }

  public static void injectChildrenMarriagePresenter(ChildrenMarriageFragment instance, ChildrenMarriagePresenter childrenMarriagePresenter) {
    instance.childrenMarriagePresenter = childrenMarriagePresenter;
  }
}
