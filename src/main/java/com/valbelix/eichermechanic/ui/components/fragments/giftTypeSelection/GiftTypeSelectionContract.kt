/*
 * Defines the gift type selection screen's contract. The View shows progress, toasts, a spinner of
 * gift type names, an empty state or a list of redemptions. The Presenter loads the gift types and
 * the pending payment confirmations for a chosen detail.
 */
package com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection

import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.ui.base.BaseContract

interface GiftTypeSelectionContract {
    interface View: BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setGiftTypeSpinner(giftTypes: ArrayList<String>)
        fun showNoData()
        fun setToAdapter(mList: List<DreamGiftRedemptionDetail>)
    }
    interface Presenter: BaseContract.Presenter<View> {
        fun getGiftTypeList()
        /**
         * The chosen detail is passed in as the filter for which pending confirmations to load.
         */
        fun getPendingPaymentConfirmationsList(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail)
    }
}
