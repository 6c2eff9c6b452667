/*
 * Sets the eglPresenter field on an EGLHomeActivity that already exists, using an EGLHomePresenter
 * drawn from the stored provider. The static injectEglPresenter performs the assignment and can be
 * called on its own with any presenter.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGLHomeActivity_MembersInjector implements MembersInjector<EGLHomeActivity> {
  private final Provider<EGLHomePresenter> eglPresenterProvider;

  public EGLHomeActivity_MembersInjector(Provider<EGLHomePresenter> eglPresenterProvider) {
    this.eglPresenterProvider = eglPresenterProvider;
  }

  public static MembersInjector<EGLHomeActivity> create(
      Provider<EGLHomePresenter> eglPresenterProvider) {
    return new EGLHomeActivity_MembersInjector(eglPresenterProvider);
  }

  @Override
  public void injectMembers(EGLHomeActivity instance) {
    // The provider is read once per injection, and a second injection overwrites the field.
    injectEglPresenter(instance, eglPresenterProvider.get());
  }

  public static void injectEglPresenter(EGLHomeActivity instance,
      EGLHomePresenter eglPresenter) {
    instance.eglPresenter = eglPresenter;
  }
}
