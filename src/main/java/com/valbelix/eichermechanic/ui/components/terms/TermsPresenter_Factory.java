/*
 * Creates TermsPresenter objects that take an Android Context: create wraps the Context provider
 * in a new factory, and get reads that provider and passes its value to newInstance.
 */
package com.valbelix.eichermechanic.ui.components.terms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final Provider<Context> contextProvider;

  public TermsPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsPresenter get() {
    // A fresh presenter is built on every call.
    return newInstance(contextProvider.get());
  }

  public static TermsPresenter_Factory create(Provider<Context> contextProvider) {
    return new TermsPresenter_Factory(contextProvider);
  }

  public static TermsPresenter newInstance(Context context) {
    return new TermsPresenter(context);
  }
}
