/*
 * Declares what the redemption screen must be able to do, with a presenter that adds nothing to
 * the base presenter contract.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemption

import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGPRedemptionContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast:String)
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
