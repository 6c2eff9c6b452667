/*
 * Submits scanned coupons through the capture-sale use case and passes the results to the view.
 * Each of the three send paths adds its Rx subscription to the shared disposables, shows progress
 * on subscribe and stops it in doFinally, so the spinner clears on success and on error.
 * Single-code replies become toasts, while list and duplicate replies go to
 * showSubmittedCodeStatus, with the duplicate flag set only by sendDuplicate. Every error becomes
 * a toast of the throwable's message, or an empty string when it has none.
 */
package com.valbelix.eichermechanic.ui.components.scanCode

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valbelix.eichermechanic.domain.CaptureSaleCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import javax.inject.Inject

class ScanCodePresenter @Inject constructor(
    private val context: Context,
    private val captureCaseSale:CaptureSaleCase
):BasePresenter<ScanCodeContract.View>(), ScanCodeContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        view?.apply {
            initUI()
        }
    }

    /**
     * Only reply code "200" also clears the input; any other code just toasts the message, and a
     * null reply does nothing.
     */
    override fun sendBarcode(couponData: CouponData) {

        // When disposables is null, the safe call skips evaluating its argument, so the chain is
        // never subscribed and nothing is sent.
        disposables?.add(
            captureCaseSale.execute(couponData)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe(
                {
                    it?.apply {
                        when(code){
                            "200"->{
                                view?.showToast(message!!)
                                view?.clearText()
                            }
                            else->{
                                view?.showToast(message!!)
                            }
                        }
                    }
                },
                {
                    view?.showToast(it.message?:"")
                })
        )
    }

    override fun sendCouponDataList(couponDataList: ArrayList<CouponData>) {

        val gson = Gson()
        // This JSON is only logged; the list itself is what gets passed to execute.
        val json = gson.toJson(couponDataList, object : TypeToken<ArrayList<CouponData?>?>() {}.type)

        val type = object : TypeToken<ArrayList<Status>>() {}.type



         Log.i("json",json)
        disposables?.add(
            captureCaseSale.execute(couponDataList)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe(
                {
                    it?.apply {
                        // An empty status list leaves the view unchanged, apart from progress
                        // stopping.
                        if (it.isNotEmpty()) {
                            Log.d(
                                "ScanCode",
                                "From line 67 it is : " + it + "[0]"
                            )
                            Log.i("respon",gson.toJson(it,type))
                            view?.showSubmittedCodeStatus(it,false)


                        }
                    }

                },
                {

                    view?.showToast(it.message?:"" )
                })
        )

    }

    //this function is for duplicates coupon
    fun sendDuplicate(coupon: CouponData){
        disposables?.add(
                captureCaseSale.sendDuplicate(coupon)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(
                                {
                                    it?.apply {
                                        // The single duplicate status is wrapped in a one-item
                                        // list so the same list-based view method can show it.
                                        val dupList = ArrayList<Status>()
                                        dupList.add(it)
                                        view?.showSubmittedCodeStatus(dupList,true)
                                    }

                                },
                                {

                                    view?.showToast(it.message?:"" )
                                })
        )
    }


}
