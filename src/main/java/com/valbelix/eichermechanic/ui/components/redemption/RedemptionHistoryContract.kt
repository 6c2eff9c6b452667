/*
 * Links the redemption history screen to its presenter. The presenter drives the view through
 * these callbacks, and the view starts loading by calling getRedemptionHistory.
 */
package com.valbelix.eichermechanic.ui.components.redemption

import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseContract

interface RedemptionHistoryContract {
    interface View : BaseContract.View {
        fun initUI()

        fun stopProgress()

        fun showToast(toast: String)

        fun finishView()

        fun showProgress()

        fun showNoData()

        fun setToAdapter(redemptionList: MutableList<RedemptionOrder>)
    }

    interface Presenter : BaseContract.Presenter<RedemptionHistoryContract.View> {
        fun getRedemptionHistory(type: String)
    }
}
