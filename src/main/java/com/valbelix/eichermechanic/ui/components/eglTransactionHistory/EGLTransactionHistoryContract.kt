/*
 * Pairs the transaction history presenter, which takes a type string when asked for history, with
 * the view calls it uses to report progress, errors, an empty result or the list to show.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory

import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGLTransactionHistoryContract {
    interface Presenter : BaseContract.Presenter<EGLTransactionHistoryContract.View> {
        fun getTransactionHistory(type: String)
    }

    interface View : BaseContract.View{
        fun finishView()
        fun showToast(toast: String)
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showNoData()
        /**
         * This receives only non-empty lists, because the presenter sends empty results to
         * showNoData.
         */
        fun setToAdapter(transactionList: List<TransactionHistory>)
    }
}
