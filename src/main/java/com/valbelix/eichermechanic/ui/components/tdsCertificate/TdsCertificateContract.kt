/*
 * Declares the view calls used by the tds screen: progress, toasts, list or empty state, and
 * finishing.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate

import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.ui.base.BaseContract

interface TdsCertificateContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showToast(toast: String)
        fun stopProgress()
        fun finishView()
        fun showProgress()
        fun setToAdapter(transactionList: List<TdsModel>)
        fun showNoData()
    }

    /**
     * Adds nothing to the base presenter, so getTdsCertificate is called on the concrete class.
     */
    interface Presenter : BaseContract.Presenter<View>
}
