package com.valbelix.eichermechanic.ui.components.productMaster

import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.AppUtils

import javax.inject.Inject

/**
 * Lists the fixed catalogue entries from AppUtils.getProducts(); it makes no request.
 */
class ProductMasterPresenter @Inject constructor() : BasePresenter<ProductMasterContract.View>(), ProductMasterContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Synchronous; with no attached view the list goes nowhere and is not retried.
     */
    override fun getProducts() {
        view?.setToAdapter(AppUtils.getProducts())
    }
}
