/*
 * Sets out the roles of the redemption screen: the View gives display, progress and navigation
 * callbacks, and the Presenter takes that View through BaseContract.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemption

import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EglRedemptionContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showToast(toast: String)
        fun stopProgress()
        fun finishView()
        fun showProgress()
        fun showAlertDialog(status: Status)
        fun setUI(user: User)
        fun clearText(balance: Double)

    }

    interface Presenter : BaseContract.Presenter<View>
}
