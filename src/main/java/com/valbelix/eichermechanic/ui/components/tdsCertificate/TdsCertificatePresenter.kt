/*
 * On creation asks the view to initUI, which calls back getTdsCertificate. That method fetches
 * from reLoginUseCase.getTds, applies applySchedulers and tracks the subscription in disposables.
 * It then passes the list to processList. A failure is shown as a toast of its message.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate

import android.content.Context
import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.ui.base.BasePresenter
import javax.inject.Inject

class TdsCertificatePresenter @Inject
constructor(
    private val context: Context, private val reLoginUseCase: ReLoginUseCase
) : BasePresenter<TdsCertificateContract.View>(), TdsCertificateContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun getTdsCertificate() {
        // With a safe call, a null disposables skips the whole argument, so no request is made at
        // all.
        disposables?.add(reLoginUseCase.getTds()
            .applySchedulers()
            .subscribe({ result ->
                result?.apply {
                    processList(result)
                }
            }, { error ->
                view?.showToast(error.message.orEmpty())
            }))
    }

    private fun processList(transactionList: List<TdsModel>) {
        // An empty list of 0 items shows the no-data state instead of an empty adapter.
        if (transactionList.isNotEmpty()) {
            view?.setToAdapter(transactionList)
        } else {
            view?.showNoData()
        }
    }
}
