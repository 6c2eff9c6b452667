/*
 * Injects a ProductMasterPresenter into a ProductMasterActivity: the provider given to create or
 * the constructor is stored, and each injectMembers call fetches one presenter from it and hands
 * it to the static injectProductMasterPresenter, which assigns the field directly.
 */
package com.valbelix.eichermechanic.ui.components.productMaster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMasterActivity_MembersInjector
    implements MembersInjector<ProductMasterActivity> {
  private final Provider<ProductMasterPresenter> productMasterPresenterProvider;

  public ProductMasterActivity_MembersInjector(
      Provider<ProductMasterPresenter> productMasterPresenterProvider) {
    this.productMasterPresenterProvider = productMasterPresenterProvider;
  }

  public static MembersInjector<ProductMasterActivity> create(
      Provider<ProductMasterPresenter> productMasterPresenterProvider) {
    return new ProductMasterActivity_MembersInjector(productMasterPresenterProvider);
  }

  @Override
  public void injectMembers(ProductMasterActivity instance) {
    injectProductMasterPresenter(instance, productMasterPresenterProvider.get());
  }

  public static void injectProductMasterPresenter(
      ProductMasterActivity instance, ProductMasterPresenter productMasterPresenter) {
    // Plain field write with no null check, so the activity's field must be visible to this
    // package, and a null presenter would be stored as is.
    instance.productMasterPresenter = productMasterPresenter;
  }
}
