/*
 * Defines the two sides of the child-education form: the presenter loads fee cycles and validates
 * input, and the view answers with progress, toasts, spinner filling and navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducation

import com.valbelix.eichermechanic.ui.base.BaseContract
import okhttp3.MultipartBody

interface ChildEducationContract {

    interface View : BaseContract.View {
        fun initUI()
        fun hideKeyboard()
        fun navigateToDreamGiftActivity()
        fun setFeeCycleSpinner(itemList : ArrayList<String>)
        fun showProgress()
        fun stopProgress()
        fun showToast(toast : String)
    }

    interface Presenter : BaseContract.Presenter<View>{
        fun getFeeCycleList()
        /**
         * The presenter checks the three parts only for null.
         */
        fun validateData(balancePoints : String, feeCycle : String, points : String,
                         schoolCatalogue: MultipartBody.Part?,
                         parentsId :  MultipartBody.Part?,
                         childId : MultipartBody.Part? )
    }


}
