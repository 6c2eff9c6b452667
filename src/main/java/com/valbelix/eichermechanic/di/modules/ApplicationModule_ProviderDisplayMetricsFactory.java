/*
 * Supplies Android DisplayMetrics from ApplicationModule.providerDisplayMetrics(); get() only
 * forwards to the static helper, which performs the checked module call.
 */
package com.valbelix.eichermechanic.di.modules;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderDisplayMetricsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DisplayMetrics get() {
    return providerDisplayMetrics(module);
  }

  public static ApplicationModule_ProviderDisplayMetricsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderDisplayMetricsFactory(module);
  }

  /**
   * checkNotNull turns a null result into a NullPointerException with this message, so injection
   * sites never receive null metrics.
   */
  public static DisplayMetrics providerDisplayMetrics(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providerDisplayMetrics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
