/*
 * Fetches transaction history and hands the result to the view. It first reads the stored User
 * from Paper under a fixed key. Only when that user has an id does it start the use case request,
 * adding it to disposables with progress shown on subscribe and stopped in doFinally. Results pass
 * through processList, and errors become a toast.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class EGLTransactionHistoryPresenter
@Inject
constructor(
    private val context: Context,
    private val transactionUseCase: TransactionHistoryUseCase

) : BasePresenter<EGLTransactionHistoryContract.View>(), EGLTransactionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getTransactionHistory(type: String) {
        var userObj = Paper.book().read<User>("key_user_eicher_mechanic")
        // A missing user or a null id both take the else branch, which shows the generic toast and
        // sends no request.
        when (userObj?.id != null) {
            true -> {
                disposables?.add(
                    transactionUseCase.getEglTransactionHistory()
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }.doFinally {
                            // doFinally fires on success and on error alike, so the dialog is
                            // closed either way.
                            view?.stopProgress()
                        }
                        .subscribe({
                            processList(it)
                        }, {
                            // The toast uses the error's message, or the generic error when it
                            // has none.
                            view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                        })
                )
            }
            else -> {
                view?.showToast(context.getString(R.string.something_went_wrong))
            }
        }
    }

    private fun processList(transactionList: List<TransactionHistory>) {
        // Nothing happens when no view is attached, since both calls sit inside view?.apply.
        view?.apply {
            // A non-empty list goes to the adapter, and an empty one shows the no-data state.
            if (transactionList.isNotEmpty()) {
                view?.setToAdapter(transactionList)
            } else {
                showNoData()
            }
        }
    }
}
