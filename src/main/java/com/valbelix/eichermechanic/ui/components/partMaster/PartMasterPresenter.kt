package com.valbelix.eichermechanic.ui.components.partMaster

import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.AppUtils

import javax.inject.Inject

/**
 * Lists the fixed catalogue entries from AppUtils.getPartsMaster(); it makes no request.
 */
class PartMasterPresenter @Inject constructor() : BasePresenter<PartMasterContract.View>(), PartMasterContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Synchronous; when no view is attached the list is dropped and nothing retries.
     */
    override fun getPartsMaster() {
        view?.setToAdapter(AppUtils.getPartsMaster())
    }
}
