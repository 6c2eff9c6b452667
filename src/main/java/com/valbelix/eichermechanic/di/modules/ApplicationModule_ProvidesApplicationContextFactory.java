/*
 * Exposes the Context returned by ApplicationModule.providesApplicationContext() as a Dagger
 * Factory, so any request for Context is answered through the module.
 */
package com.valbelix.eichermechanic.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static ApplicationModule_ProvidesApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationContextFactory(module);
  }

  /**
   * The module's return value is checked before it is handed out; null raises a
   * NullPointerException with the message below, so downstream code need not guard against a
   * missing Context.
   */
  public static Context providesApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
