/*
 * Loads gift type names and pending payment confirmations through DreamGiftRedemptionUseCase and
 * passes the results to the view. Each request is added to disposables, shows progress when
 * subscribed, stops it when it ends, and turns any error into the something_wrong toast. onCreated
 * starts the view's setup, which then calls getGiftTypeList.
 */
package com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection

import android.content.Context
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftRedemptionUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import javax.inject.Inject

class GiftTypeSelectionPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftRedemptionUseCase: DreamGiftRedemptionUseCase
) : BasePresenter<GiftTypeSelectionContract.View>(),
    GiftTypeSelectionContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        // initUI in the fragment builds its adapter and progress dialog, then requests the gift
        // types.
        view?.initUI()
    }


    override fun getGiftTypeList() {

        // Progress is stopped on success and on error alike.
        disposables?.add(
            dreamGiftRedemptionUseCase.getGiftTypes().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.subscribe({
                    view?.stopProgress()
                    processGiftTypeList(it)
                }, {
                    view?.stopProgress()
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )

    }


    private fun processGiftTypeList(giftTypes: List<String>?) =
        run {
            // The spinner list starts with the entries from CacheUtils.getFirstListItem, and
            // fetched types are appended after them; for example, fetching two types gives a
            // spinner of those first entries plus the two names.
            var list = CacheUtils.getFirstListItem(context)
            // A null or empty result still sets the spinner, with only the first-item entries.
            if (giftTypes.isNullOrEmpty()) {
                view?.setGiftTypeSpinner(list)
            } else {
                list.addAll(giftTypes)
                view?.setGiftTypeSpinner(list)
            }
        }


    override fun getPendingPaymentConfirmationsList(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {

        disposables?.add(
            dreamGiftRedemptionUseCase.execute(dreamGiftRedemptionDetail).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()

                }.subscribe({
                    processPendingPaymentConfirmationsList(it)
                }, {

                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processPendingPaymentConfirmationsList(details: List<DreamGiftRedemptionDetail>) =
        run {
                // A non-empty list goes to the adapter; an empty one shows the no-data view.
                if(!details.isEmpty()){
                    view?.setToAdapter(details)
                }else{
                    view?.showNoData()
                }

        }

}
