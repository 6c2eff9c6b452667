/*
 * Defines the two sides of the garage renovation screen: the view offers progress, toast,
 * keyboard, navigation and setup callbacks, while the presenter takes the entered points and four
 * optional multipart image parts to check.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovation

import com.valbelix.eichermechanic.ui.base.BaseContract
import okhttp3.MultipartBody

interface GarageRenovationContract {
    interface View : BaseContract.View {

        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun navigateToDreamGiftActivity()
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateData(points: String,
                         mechanicId: MultipartBody.Part?,
                         beforePicture1: MultipartBody.Part?,
                         beforePicture2: MultipartBody.Part?,
                         quote: MultipartBody.Part?)
    }
}
