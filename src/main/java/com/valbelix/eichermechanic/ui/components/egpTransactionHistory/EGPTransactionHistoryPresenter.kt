/*
 * Loads the saved user from Paper storage, requests that user's transaction history through the
 * use case, and routes the outcome to the view: a non-empty list to setToAdapter, an empty one to
 * showNoData, and an error or missing user to a toast. Progress is shown on subscribe and hidden
 * in doFinally.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory

import android.content.Context
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter
import io.paperdb.Paper
import javax.inject.Inject

class EGPTransactionHistoryPresenter @Inject constructor(private val context: Context, private val transactionUseCase: TransactionHistoryUseCase) : BasePresenter<EGPTransactionHistoryContract.View>(), EGPTransactionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // initUI starts the fetch, so loading begins from onCreated.
        view?.initUI()
    }

    override fun getTransactionHistory(type: String) {

        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        if (user?.id != null) {
            // If disposables is null, the safe call skips evaluating its argument, so no request
            // runs and no progress or toast appears.
            disposables?.add(

                    transactionUseCase.execute(user.id!!)
                            .applySchedulers()
                            .doOnSubscribe { view?.showProgress() }
                            .doFinally { view?.stopProgress() }
                            .subscribe(
                                    { transactionList ->
                                        processList(transactionList)
                                    },
                                    { error ->
                                        view?.showToast(error.message ?: context.getString(R.string.something_went_wrong))
                                    })
            )
        } else {
            // Reached when no user is stored or it has no id; no progress dialog was shown.
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    private fun processList(transactionList: List<TransactionHistory>) {

        if (transactionList.isNotEmpty())
            view?.setToAdapter(transactionList)
        else
            view?.showNoData()
    }
}
