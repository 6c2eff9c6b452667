/*
 * Defines the calls between the EGL home screen and its presenter: the view shows points, messages
 * and progress, and the presenter is bound to that view.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen

import com.valbelix.eichermechanic.models.Points
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGLHomeContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showToast(toast: String)
        fun finishView()
        fun setPointsUI(points: Points)
        fun showProgress()
        fun stopProgress()
    }

    interface Presenter : BaseContract.Presenter<View>
}
