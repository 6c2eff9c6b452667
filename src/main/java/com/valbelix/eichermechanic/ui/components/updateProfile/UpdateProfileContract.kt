/*
 * Contract between the profile screen and its presenter. The view exposes rendering, progress,
 * toast, keyboard and close callbacks. The presenter loads the stored profile and accepts the
 * seven edited fields as plain strings.
 */
package com.valbelix.eichermechanic.ui.components.updateProfile

import com.valbelix.eichermechanic.models.UpdateProfile
import com.valbelix.eichermechanic.ui.base.BaseContract

interface UpdateProfileContract{

    interface View: BaseContract.View{
        fun initUI()
        fun setUI(updateProfile: UpdateProfile?)
        fun showProgress()
        fun stopProgress()
        fun showToast(toast:String)
        fun hideKeyboard()
        fun finishView()
    }

    interface Presenter: BaseContract.Presenter<UpdateProfileContract.View> {
        fun validateData(
            whatsAppNo: String,
            dateOfBirth: String,
            anniversaryDate: String,
            accountNo: String,
            ifscCode: String,
            bankName: String,
            accountHolderName: String
        )
        fun getProfileData()
    }
}
