/*
 * Sends a DreamGiftRedemptionDetail to DataRepository.confirmPayment and returns its Single of
 * Status unchanged. DreamGiftRedemptionUseCase queries with the same detail type.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftPaymentConfirmationUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftRedemptionDetail, Single<Status>>() {

    override fun execute(parameters: DreamGiftRedemptionDetail): Single<Status> {
        return dataRepository.confirmPayment(parameters)
    }

}
