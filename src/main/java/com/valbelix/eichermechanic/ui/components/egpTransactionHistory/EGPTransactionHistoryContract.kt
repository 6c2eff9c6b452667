/*
 * Declares the calls the transaction history presenter makes on its screen and the single request
 * the screen makes of its presenter.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory

import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGPTransactionHistoryContract {

    interface View : BaseContract.View {

        fun initUI()

        fun stopProgress()

        fun showToast(toast: String)

        fun finishView()

        fun showProgress()

        fun showNoData()

        fun setToAdapter(transactionList: List<TransactionHistory>)

    }

    interface Presenter : BaseContract.Presenter<EGPTransactionHistoryContract.View> {

        /**
         * The presenter shown does not use type.
         */
        fun getTransactionHistory(type: String)

    }
}
