/*
 * Stateless factory for ProfilePresenter: create returns a single shared instance, and get
 * delegates to newInstance, which calls the no-argument constructor every time.
 */
package com.valbelix.eichermechanic.ui.components.profile;

import dagger.internal.Factory;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private static final ProfilePresenter_Factory INSTANCE = new ProfilePresenter_Factory();

  @Override
  public ProfilePresenter get() {
    return newInstance();
  }

  public static ProfilePresenter_Factory create() {
    return INSTANCE;
  }

  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}
