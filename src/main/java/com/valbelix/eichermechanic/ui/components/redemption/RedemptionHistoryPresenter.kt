/*
 * Loads the stored user's redemption orders and hands them to the view. onCreated calls initUI on
 * the view, and initUI in turn calls getRedemptionHistory. The user is read from Paper storage,
 * the use case runs with applySchedulers, and processList sends the results to either the empty
 * state or the adapter. Errors and a missing user id become toasts.
 */
package com.valbelix.eichermechanic.ui.components.redemption

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.RedemptionListUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class RedemptionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val redemptionUseCase: RedemptionListUseCase
) :
    BasePresenter<RedemptionHistoryContract.View>(),
    RedemptionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getRedemptionHistory(type: String) {
        val user: User? = Paper.book().read("key_user_eicher_mechanic")
        if (user?.id != null)
            // If disposables is null, the whole argument is skipped and the request is never
            // subscribed. doOnSubscribe shows progress and doFinally hides it after success, error
            // or disposal.
            disposables?.add(
                redemptionUseCase.execute(user.id!!)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .doFinally {
                        view?.stopProgress()
                    }
                    .subscribe({ list ->
                        processList(list.toMutableList())
                    }, { e ->
                        view?.showToast(e.message ?: context.getString(R.string.something_went_wrong))
                    })
            )
        else
            view?.showToast(context.getString(R.string.something_went_wrong))

    }

    /**
     * A null or empty list shows the empty-state label; any other list, even a single order,
     * replaces the list.
     */
    private fun processList(redemptionList: MutableList<RedemptionOrder>?) {
        if (redemptionList.isNullOrEmpty()) {
            view?.showNoData()
        } else {
            view?.setToAdapter(redemptionList)
        }
    }

}
