/*
 * Checks the redeem form's points and product code, stops at the first problem with a toast, and
 * sends a DreamGiftTools request through the use case once both pass. The subscription is added to
 * disposables. Progress shows on subscribe and stops when the stream ends, and the server message
 * is then toasted. Only code 200 also leaves the screen. Every view call goes through view?, so it
 * is skipped while no view is attached.
 */
package com.valbelix.eichermechanic.ui.components.fragments.tools

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftToolsUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftTools
import com.valbelix.eichermechanic.ui.base.BasePresenter

import javax.inject.Inject

class ToolsPresenter @Inject constructor(

        private val context: Context,

        private val dreamGiftToolsUseCase: DreamGiftToolsUseCase): BasePresenter<ToolsContract.View>(), ToolsContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        // The view builds its progress dialog and click handlers here, before any redeem can
        // start.
        view?.initUI()
    }

    override fun validateData(points: String, productCode: String) {

        val dreamGiftTools = DreamGiftTools()
            
        if (points.isNullOrEmpty()) {
            view?.showToast(context.getString(R.string.enter_points))
            return
        }
        // Values such as "0" and "000" both parse to 0 and are refused.
        if (points.toLong() == 0L) {
            view?.showToast(context.getString(R.string.invalid_points))
            return
        }

        // Round-tripping through Long normalises the text, so "007" is sent as "7".
        dreamGiftTools.points = points.toLong().toString()

        if (productCode.isNullOrEmpty()) {
            view?.showToast(context.getString(R.string.enter_product_code))
            return
        } else {
            dreamGiftTools.productCode = productCode
        }

        view?.hideKeyboard()
        redeemTools(dreamGiftTools)
    }

    private fun redeemTools(dreamGiftTools: DreamGiftTools) {
        // doFinally stops the progress dialog after success and after error alike.
        disposables?.add(dreamGiftToolsUseCase.execute(dreamGiftTools).applySchedulers().doOnSubscribe {
                    view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                        { status ->
                            if (status.code == "200") {
                                view?.showToast(status.message!!)
                                view?.navigateToDreamGiftActivity()
                            }
                            else {
                                view?.showToast(status.message!!)
                            }

                        },

                        {
                            // Errors from the stream itself show a generic message and keep the
                            // user on the form.
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                )
        )
    }
}
