/*
 * Defines the redemption history screen's roles: the presenter fetches the history and gives the
 * view a list or a no-data signal, and the view handles progress and toasts.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory

import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import com.valbelix.eichermechanic.ui.base.BaseContract

interface DreamGiftRedemptionHistoryContract {

    interface View : BaseContract.View {
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun initUI()
        fun showNoData()
        fun setToAdapter(list: MutableList<DreamGiftRedemptionHistoryDetails>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getRedemptionHistory()
    }

}
