/*
 * Looks up dream-gift redemption details through DataRepository, using a DreamGiftRedemptionDetail
 * as the query. It also exposes the gift-type strings and the redemption history. Each method
 * returns the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftRedemptionUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftRedemptionDetail, Single<List<DreamGiftRedemptionDetail>>>() {

    override fun execute(parameters: DreamGiftRedemptionDetail): Single<List<DreamGiftRedemptionDetail>> {
        return dataRepository.getDreamGiftRedemptionDetails(parameters)
    }

    fun getGiftTypes(): Single<List<String>> {
        return dataRepository.giftTypes
    }

    /**
     * Unlike execute, this takes no query and reads the repository's dreamGiftRedemptionHistory
     * property.
     */
    fun getDreamGiftRedemptionHistory(): Single<List<DreamGiftRedemptionHistoryDetails>> {
        return dataRepository.dreamGiftRedemptionHistory
    }

}
