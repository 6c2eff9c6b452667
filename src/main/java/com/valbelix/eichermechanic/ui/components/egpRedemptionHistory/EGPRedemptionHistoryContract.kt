/*
 * Declares the agreement between the history screen and its presenter. The view shows progress,
 * toasts, an empty state or a list of orders, and the presenter loads history on request.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory

import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGPRedemptionHistoryContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast:String)
        fun finishView()
        fun showNoData()
        fun setToAdapter(redemptionList: List<RedemptionOrder>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getRedemptionHistory(type:String)
    }

}
