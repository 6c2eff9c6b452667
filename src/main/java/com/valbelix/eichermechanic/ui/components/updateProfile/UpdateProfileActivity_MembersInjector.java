/*
 * Injects UpdateProfileActivity's presenter with Dagger's MembersInjector; injectMembers takes one
 * presenter from the stored Provider, and the static setter stores it in the activity.
 */
package com.valbelix.eichermechanic.ui.components.updateProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  private final Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

  public UpdateProfileActivity_MembersInjector(Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    this.updateProfilePresenterProvider = updateProfilePresenterProvider;
  }

  public static MembersInjector<UpdateProfileActivity> create(Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    return new UpdateProfileActivity_MembersInjector(updateProfilePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // The provider is read on every call, so repeated injection can change the presenter.
    injectUpdateProfilePresenter(instance, updateProfilePresenterProvider.get());
  }

  public static void injectUpdateProfilePresenter(UpdateProfileActivity instance, UpdateProfilePresenter updateProfilePresenter) {
    // Overwrites the field directly without validation.
    instance.updateProfilePresenter = updateProfilePresenter;
  }
}
