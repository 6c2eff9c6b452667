/*
 * Loads the signed-in user's redemption orders and tells the history view which state to show.
 * getRedemptionHistory reads the stored user and runs the use case with that user's id. It shows
 * progress on subscribe, stops it when the stream ends either way, and passes the result to
 * processList; errors become a toast. onCreated only asks the view to build its UI, which then
 * calls getRedemptionHistory.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.RedemptionListUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class EGPRedemptionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val redemptionUseCase: RedemptionListUseCase) :
    BasePresenter<EGPRedemptionHistoryContract.View>(),
    EGPRedemptionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getRedemptionHistory(type:String) {
        // This is null when nothing is stored under the key.
        val user = Paper.book().read<User?>("key_user_eicher_mechanic")
        if (user?.id != null) {
            // If disposables is null, Kotlin skips evaluating the argument, so no request is
            // subscribed and no progress is shown.
            disposables?.add(
                redemptionUseCase
                    .execute(user.id!!)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe ({
                        processList(it)
                    }, {
                        // An error with no message shows the generic error.
                        view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                    }))
        } else {
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * A null or empty result shows the no-data state, and anything else goes to the list.
     */
    private fun processList(redemptionList: List<RedemptionOrder>?) {
        when {
            redemptionList.isNullOrEmpty() -> {
                view?.showNoData()
            }
            else -> {
                // The isNullOrEmpty check lets the list be passed here as non-null.
                view?.setToAdapter(redemptionList)
            }
        }
    }

}
