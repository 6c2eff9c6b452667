/*
 * Connects the profile screen to its presenter, which answers getUser with one User passed to
 * setUI.
 */
package com.valbelix.eichermechanic.ui.components.profile

import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseContract

interface ProfileContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setUI(user: User)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUser()
    }
}
