/*
 * Hands out whatever RxBus ApplicationModule.providerRxBus() returns; the factory keeps no state
 * of its own beyond the module reference.
 */
package com.valbelix.eichermechanic.di.modules;

import com.valbelix.eichermechanic.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return providerRxBus(module);
  }

  public static ApplicationModule_ProviderRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderRxBusFactory(module);
  }

  /**
   * A null bus from the module fails here with a NullPointerException and the message below,
   * instead of reaching code that subscribes or posts.
   */
  public static RxBus providerRxBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providerRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
