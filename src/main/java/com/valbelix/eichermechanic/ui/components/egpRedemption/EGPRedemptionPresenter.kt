/*
 * Presenter for the redemption screen; once created, its only work is to ask the attached view to
 * build its UI.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemption

import android.content.Context

import com.valbelix.eichermechanic.ui.base.BasePresenter

import javax.inject.Inject

class EGPRedemptionPresenter @Inject constructor(
    private val context: Context) :
    BasePresenter<EGPRedemptionContract.View>(),
    EGPRedemptionContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // The safe call does nothing when no view is attached.
        view?.initUI()
    }

}
