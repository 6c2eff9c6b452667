/*
 * Pairs the transaction-history screen with its presenter. The view offers progress, toast, list
 * and empty-state calls, and the presenter loads the history.
 */
package com.valbelix.eichermechanic.ui.components.transaction

import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseContract

interface TransactionHistoryContract {

    interface View : BaseContract.View {
        fun initUI()
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
        fun showProgress()
        fun showNoData()
        fun setToAdapter(transactionList: List<TransactionHistory>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * The screen passes an empty string here.
         */
        fun getTransactionHistory(type: String)
    }
}
