/*
 * Domain wrapper over DataRepository for coupon uploads. execute sends one coupon, the list
 * overload sends many, and sendDuplicate sends a duplicate. Each returns the repository's Single
 * as it is, with no mapping or retry.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

/**
 * Uploads coupons and returns their [Status]
 *
 */
class CaptureSaleCase
@Inject constructor(private val dataRepository: DataRepository) :
    UseCase<CouponData, Single<Status>>() {

    override fun execute(parameters: CouponData): Single<Status> {
        return dataRepository.uploadBarcode(parameters)
    }

    // This overload sits outside the UseCase contract and sends the whole list in a single
    // repository call.
    fun execute(couponDataList: ArrayList<CouponData>): Single<List<Status>> {
        return dataRepository.uploadCouponList(couponDataList)
    }


    fun sendDuplicate(coupon: CouponData): Single<Status> {
        return dataRepository.sendDuplicate(coupon)
    }

}
