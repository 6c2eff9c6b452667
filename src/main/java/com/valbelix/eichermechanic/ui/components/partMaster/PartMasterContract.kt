/*
 * Pairs the part list screen with its presenter: getPartsMaster loads entries and returns them
 * through setToAdapter.
 */
package com.valbelix.eichermechanic.ui.components.partMaster

import com.valbelix.eichermechanic.models.PartsMasterData
import com.valbelix.eichermechanic.ui.base.BaseContract

interface PartMasterContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setToAdapter(list: List<PartsMasterData>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getPartsMaster()
    }
}
