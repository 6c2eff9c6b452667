/*
 * Links the product list screen to its presenter: getProducts fetches the entries, and the
 * presenter hands them back through setToAdapter.
 */
package com.valbelix.eichermechanic.ui.components.productMaster

import com.valbelix.eichermechanic.models.ProductMasterData
import com.valbelix.eichermechanic.ui.base.BaseContract

interface ProductMasterContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setToAdapter(list: List<ProductMasterData>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProducts()
    }
}
