/*
 * Loads the redemption history for the view and passes the outcome to it. onCreated asks the view
 * to run initUI, which in turn calls getRedemptionHistory. The request runs only when a stored
 * user with an id is found. Progress is shown on subscribe and stopped in doFinally, which covers
 * success, error and disposal. A successful list goes through processList, which chooses between
 * the empty state and the adapter.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory

import android.content.Context
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftRedemptionUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter
import io.paperdb.Paper
import javax.inject.Inject

class DreamGiftRedemptionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftRedemptionUseCase: DreamGiftRedemptionUseCase
) : BasePresenter<DreamGiftRedemptionHistoryContract.View>(), DreamGiftRedemptionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getRedemptionHistory() {
        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        // A missing stored user and a user without an id both lead to the generic error toast.
        if (user?.id != null) {
            // If disposables is null, the safe call skips evaluating the chain, so no request is
            // made.
            disposables?.add(
                dreamGiftRedemptionUseCase.getDreamGiftRedemptionHistory()
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe({
                        processList(it)
                    },
                        {
                            // A failure with no message shows the generic error.
                            view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                        })
            )
        } else {
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    private fun processList(list: List<DreamGiftRedemptionHistoryDetails>) {
        if (list.isEmpty()) {
            view?.showNoData()
        } else {
            view?.setToAdapter(list as MutableList<DreamGiftRedemptionHistoryDetails>)
        }
    }
}
