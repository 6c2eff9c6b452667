package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory

import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseContract

/**
 * Declares both sides of the redemption history screen. The presenter takes a GiftFilter and asks
 * for history, and the view is told to show progress, a toast, the empty state or the list.
 */
interface EGLRedemptionHistoryContract {
    interface Presenter : BaseContract.Presenter<EGLRedemptionHistoryContract.View> {
        fun getRedemptionHistory(filter: GiftFilter)
    }

    interface View : BaseContract.View {
        fun finishView()
        fun showToast(toast: String)
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showNoData()
        /**
         * The presenter calls this only with a non-empty list, because empty results go to
         * showNoData.
         */
        fun setToAdapter(redemptionList: List<RedemptionOrder>)
    }
}
