/*
 * Contract between the children-marriage redemption screen and its presenter: the view exposes
 * progress, toast, keyboard and navigation hooks, and the presenter checks the submitted points
 * and images.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface ChildrenMarriageContract {
    interface View : BaseContract.View {
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun navigateToDreamGiftActivity()
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Each image part is nullable, so a missing upload reaches the presenter as null.
         */
        fun validateData(
            points: String,
            brideGroomId: MultipartBody.Part?,
            mechanicId: MultipartBody.Part?,
            quote: MultipartBody.Part?
        )
    }
}
