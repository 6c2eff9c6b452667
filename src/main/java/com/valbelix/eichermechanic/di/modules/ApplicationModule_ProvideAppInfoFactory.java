/*
 * Supplies AppInfo by delegating to ApplicationModule.provideAppInfo(); get() and the static
 * helper end in the same checked module call.
 */
package com.valbelix.eichermechanic.di.modules;

import com.valbelix.eichermechanic.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(module);
  }

  public static ApplicationModule_ProvideAppInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppInfoFactory(module);
  }

  /**
   * If provideAppInfo() returns null, checkNotNull throws a NullPointerException carrying the
   * message below, so a null AppInfo is never injected.
   */
  public static AppInfo provideAppInfo(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
