/*
 * Defines the calls between the dream-gift screen and its presenter: the presenter fetches the
 * user, and the view shows points or an update prompt.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift

import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseContract

interface DreamGiftContract {
    interface View : BaseContract.View {
        fun initUI()
        fun updatePoints(user: User?)
        fun showAppVersion(user: User?)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUser()
    }
}
