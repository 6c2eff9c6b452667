/*
 * Loads the stored user's transaction history and sends the outcome to the attached view.
 * onCreated triggers the view's initUI, which calls getTransactionHistory. The request shows
 * progress while it runs, and processList then chooses between the list and the empty state.
 */
package com.valbelix.eichermechanic.ui.components.transaction

import android.content.Context
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter
import io.paperdb.Paper
import javax.inject.Inject

class TransactionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val transactionUseCase: TransactionHistoryUseCase
) : BasePresenter<TransactionHistoryContract.View>(),
    TransactionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getTransactionHistory(type: String) {
        // Reads the user saved under this Paper key. With no saved user or no id, only a generic
        // error toast is shown.
        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        if (user?.id != null) {
            // When disposables is null, the argument is not evaluated, so no request is made.
            disposables?.add(
                transactionUseCase.execute(user.id!!)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe({ this.processList(it) },
                        { e -> view?.showToast(e.message ?: context.getString(R.string.something_went_wrong)) })
            )
        } else {
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    private fun processList(transactionList: List<TransactionHistory>) {
        if (transactionList.isNotEmpty()) {
            view?.setToAdapter(transactionList)
        } else {
            view?.showNoData()
        }
    }
}
