/*
 * Builds ProductMasterPresenter objects with a no-argument constructor; because the factory has
 * nothing to hold, create hands back one static INSTANCE, while get and newInstance each construct
 * a new presenter.
 */
package com.valbelix.eichermechanic.ui.components.productMaster;

import dagger.internal.Factory;

public final class ProductMasterPresenter_Factory implements Factory<ProductMasterPresenter> {
  private static final ProductMasterPresenter_Factory INSTANCE =
      new ProductMasterPresenter_Factory();

  @Override
  public ProductMasterPresenter get() {
    return newInstance();
  }

  public static ProductMasterPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProductMasterPresenter newInstance() {
    return new ProductMasterPresenter();
  }
}
