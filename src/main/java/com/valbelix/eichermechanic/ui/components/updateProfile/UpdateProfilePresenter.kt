/*
 * Loads and saves the profile through UpdateProfileUseCase, using RxJava streams wrapped by
 * applySchedulers. onCreated triggers the view's initUI, which calls getProfileData, and the
 * loaded data reaches the view through setUI. Saving goes through validateData, which packs the
 * fields into an UpdateProfile and calls updateProfile. Both requests show progress while
 * subscribed and stop it afterwards. Every view call is skipped while the view is null.
 */
package com.valbelix.eichermechanic.ui.components.updateProfile

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.UpdateProfileUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.UpdateProfile
import com.valbelix.eichermechanic.ui.base.BasePresenter

import javax.inject.Inject

class UpdateProfilePresenter @Inject constructor(private val context: Context,
        private val updateProfileUseCase: UpdateProfileUseCase
) : BasePresenter<UpdateProfileContract.View>(),
    UpdateProfileContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(
        whatsAppNo: String,
        dateOfBirth: String,
        anniversaryDate: String,
        accountNo: String,
        ifscCode: String,
        bankName: String,
        accountHolderName: String
    ) {
        val profile = UpdateProfile()
        profile.whatsAppNo =whatsAppNo
        profile.dateOfBirth =dateOfBirth
        profile.anniversaryDate =anniversaryDate
        profile.accountNo =accountNo
        profile.ifscCode =ifscCode
        profile.bankName =bankName
        profile.accountHolderName =accountHolderName

        view?.hideKeyboard()
        updateProfile(profile)
    }

    override fun getProfileData() {
        // Because of ?., when disposables is null the argument is never evaluated, so no request
        // is made at all.
        disposables?.add(
            applySchedulers(updateProfileUseCase.getProfileData())
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    if (it!= null)
                    processData(it)
                    else{
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processData(updateProfile: UpdateProfile) {
        view?.setUI(updateProfile)
    }

    private fun updateProfile(updateProfile: UpdateProfile) {
        disposables?.add(
            applySchedulers(updateProfileUseCase.execute(updateProfile))
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // Success is only the exact string "200". Any other code keeps the screen open
                    // and shows the server's message. Only a stream error falls back to the
                    // generic text.
                    if (it.code == "200") {
                       view?.showToast(it.message!!)
                       view?.finishView()
                    }else {
                        view?.showToast(it.message!!)
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )

    }
}
