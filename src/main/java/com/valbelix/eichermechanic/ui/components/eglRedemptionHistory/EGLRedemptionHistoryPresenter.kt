/*
 * Loads redemption history for a GiftFilter and sends the outcome to the view. Before any request
 * it reads the stored User from Paper, and with no user or no user id it only shows the generic
 * error toast. Otherwise the use case stream is added to disposables, progress is shown on
 * subscribe and stopped in doFinally, and the result goes through processList.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.RedemptionListUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class EGLRedemptionHistoryPresenter
@Inject
constructor(
    private val context: Context,
    private val redemptionUseCase: RedemptionListUseCase

) : BasePresenter<EGLRedemptionHistoryContract.View>(), EGLRedemptionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getRedemptionHistory(filter: GiftFilter) {
        var userObj = Paper.book().read<User>("key_user_eicher_mechanic")
        // A missing user and a stored user whose id is null both give false, so both end in the
        // toast branch.
        when (userObj?.id != null) {
            true -> {
                disposables?.add(
                    redemptionUseCase.getEglRedemptionHistory(filter)
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }.doFinally {
                            // doFinally runs after success or error, so the progress dialog is
                            // closed on both paths.
                            view?.stopProgress()
                        }
                        .subscribe({
                            // processList acts only while a view is attached, and with no view the
                            // result is dropped.
                            processList(it)
                        }, {
                            // The error toast uses the throwable's message, or the generic error
                            // when it has none.
                            view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                        })
                )
            }
            else -> {
                view?.showToast(context.getString(R.string.something_went_wrong))
            }
        }
    }

    private fun processList(redeemList: List<RedemptionOrder>) {
        view?.apply {
            // An empty list shows the no-data state instead of an empty adapter.
            if (redeemList.isEmpty()) {
                showNoData()
            } else {
                view?.setToAdapter(redeemList)
            }
        }
    }
}
