/*
 * Pairs the gift screen's view and presenter. The presenter loads, searches and redeems gifts and
 * reports back through the view's progress, toast, list, empty-state and confirmation methods.
 * showRedeemDialog hands its GiftFilter back to doRedemption.
 */
package com.valbelix.eichermechanic.ui.components.gift

import com.valbelix.eichermechanic.models.Gift
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.ui.base.BaseContract

interface GiftContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
        fun showNoData()
        fun setToAdapter(giftList: List<Gift>)
        fun showRedeemDialog(giftFilter: GiftFilter)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getGiftList()
        fun redeemGift(gift: Gift)
        fun doRedemption(giftFilter: GiftFilter)
        fun search(giftFilter: GiftFilter)
    }
}
