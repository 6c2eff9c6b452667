/*
 * Defines the view and presenter pair for submitting scanned coupon codes: the presenter sends one
 * coupon or a list, and the view shows progress, toasts and per-code statuses, clears input or
 * finishes.
 */
package com.valbelix.eichermechanic.ui.components.scanCode

import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BaseContract
import org.json.JSONException

interface ScanCodeContract {
    interface View : BaseContract.View{
        fun initUI()
        @Throws(JSONException::class)
        fun showSubmittedCodeStatus(statuses: List<Status>,fromDuplicate:Boolean)
        fun clearText()
        fun finishView()
        fun showToast(message: String)
        fun showProgress()
        fun stopProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun sendBarcode(couponData: CouponData)
        fun sendCouponDataList(couponDataList: ArrayList<CouponData>)
    }
}
