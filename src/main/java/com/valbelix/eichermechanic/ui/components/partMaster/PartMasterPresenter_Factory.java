/*
 * Factory for PartMasterPresenter that needs no dependencies, so create returns one shared static
 * instance while every get builds a new presenter through newInstance.
 */
package com.valbelix.eichermechanic.ui.components.partMaster;

import dagger.internal.Factory;

public final class PartMasterPresenter_Factory implements Factory<PartMasterPresenter> {
  private static final PartMasterPresenter_Factory INSTANCE = new PartMasterPresenter_Factory();

  @Override
  public PartMasterPresenter get() {
    return newInstance();
  }

  public static PartMasterPresenter_Factory create() {
    return INSTANCE;
  }

  public static PartMasterPresenter newInstance() {
    return new PartMasterPresenter();
  }
}
