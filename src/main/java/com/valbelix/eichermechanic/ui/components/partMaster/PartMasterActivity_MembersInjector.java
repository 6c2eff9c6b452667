/*
 * Dagger-style members injector that fills the presenter field of a PartMasterActivity: create
 * wraps a provider, and injectMembers asks that provider for a presenter on each call and writes
 * it into the activity's partMasterPresenter field.
 */
package com.valbelix.eichermechanic.ui.components.partMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartMasterActivity_MembersInjector implements MembersInjector<PartMasterActivity> {
  private final Provider<PartMasterPresenter> partMasterPresenterProvider;

  public PartMasterActivity_MembersInjector(
      Provider<PartMasterPresenter> partMasterPresenterProvider) {
    this.partMasterPresenterProvider = partMasterPresenterProvider;
  }

  public static MembersInjector<PartMasterActivity> create(
      Provider<PartMasterPresenter> partMasterPresenterProvider) {
    return new PartMasterActivity_MembersInjector(partMasterPresenterProvider);
  }

  @Override
  public void injectMembers(PartMasterActivity instance) {
    // Each call pulls a value from the provider, so whether the presenter is new or shared depends
    // on the provider's binding.
    injectPartMasterPresenter(instance, partMasterPresenterProvider.get());
  }

  public static void injectPartMasterPresenter(
      PartMasterActivity instance, PartMasterPresenter partMasterPresenter) {
    instance.partMasterPresenter = partMasterPresenter;
  }
}
