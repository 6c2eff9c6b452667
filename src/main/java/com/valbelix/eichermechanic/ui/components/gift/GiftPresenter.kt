/*
 * Loads a user's gift list, runs filtered searches on it and redeems gifts through GftListUseCase,
 * sending each result to the gift view. Every request applies schedulers, shows progress on
 * subscribe, stops it in doFinally and is added to disposables. Because of the safe call on
 * disposables, a request is never built or started while that set is null. List results from
 * loading and searching share processList, while redemption goes from redeemGift's prepared filter
 * to doRedemption and then processResult.
 */
package com.valbelix.eichermechanic.ui.components.gift

import com.valbelix.eichermechanic.domain.GftListUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.Gift
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class GiftPresenter @Inject constructor(
        private val giftListUseCase: GftListUseCase
) : BasePresenter<GiftContract.View>(),GiftContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getGiftList() {
        // The user is read from Paper storage under this key. If nothing is stored or its id is
        // null, this throws here, before subscribing, so the error handler below never sees it.
        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        this.disposables?.add(giftListUseCase.execute(user.id!!)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processList(it)
                }, {
                    // A throwable with no message shows the generic retry toast.
                    view?.showToast(it.message ?: "Please try again")
                }))
    }

    private fun processList(giftList: List<Gift>) {
        // An empty list shows the no-data state instead of filling the adapter.
        if (giftList.isEmpty()){
            view?.showNoData()
        }else{
            view?.setToAdapter(giftList)
        }
    }

    /**
     * Search results replace the list through the same processList path, so a search with no
     * matches shows the no-data state.
     */
    override fun search(giftFilter: GiftFilter) {
        this.disposables?.add(giftListUseCase.giftFilter(giftFilter)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processList(it)
                }, {
                    view?.showToast(it.message ?: "Please try again")
                }))
    }

    /**
     * Makes no server call: it builds a filter for one unit of this gift's code and hands it to
     * the redeem dialog.
     */
    override fun redeemGift(gift: Gift) {
        val filter=GiftFilter()
        filter.productCode=gift.code
        filter.qty="1"
        view?.showRedeemDialog(filter)
    }

    /**
     * Codes "200" and "400" both show the server's message, which must be non-null. Any other
     * code, such as "500", or a null status shows the generic retry text.
     */
    private fun processResult(status: Status?) {
        if (status != null && status.code == "200"){
            view?.showToast(status.message!!)
        }else if(status != null && status.code == "400"){
            view?.showToast(status.message!!)
        }else{
            view?.showToast("Please try again")
        }

    }

    override fun doRedemption(giftFilter: GiftFilter) {
        this.disposables?.add(giftListUseCase.redeemGift(giftFilter)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processResult(it)
                }, {
                    view?.showToast(it.message ?: "Please try again")
                }))
    }
}
