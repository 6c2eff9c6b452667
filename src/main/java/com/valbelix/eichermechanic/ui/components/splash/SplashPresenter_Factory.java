/*
 * Builds SplashPresenter objects that need an Android Context: create wraps the Context provider
 * in a new factory, and get forwards its value to newInstance.
 */
package com.valbelix.eichermechanic.ui.components.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // Nothing is cached here; each call fetches a Context and builds a new presenter.
    return newInstance(contextProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(contextProvider);
  }

  public static SplashPresenter newInstance(Context context) {
    return new SplashPresenter(context);
  }
}
