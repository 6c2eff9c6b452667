/*
 * Redemption order access over DataRepository. execute lists orders for an id,
 * getEglRedemptionHistory lists them for a GiftFilter, and the two mech methods submit a
 * Redemption. Every method returns the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.Redemption
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a list of [RedemptionOrder]s
 *
 */
class RedemptionListUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    TransactionCase<Unit, Single<List<RedemptionOrder>>>() {

    // Unlike GftListUseCase, this forwards the id to the repository.
    override fun execute(id: Long): Single<List<RedemptionOrder>> {
        return dataRepository.getRedemptionList(id)
    }


    fun getEglRedemptionHistory(filter: GiftFilter): Single<List<RedemptionOrder>> {
        return dataRepository.getEglRedemptionHistory(filter)
    }

    // The bank and the Paytm variant take the same Redemption type and differ only in which
    // repository method they call.
    fun mechBankRedemption(redemption: Redemption): Single<Status> {
        return dataRepository.mechBankRedemption(redemption)
    }

    fun mechPaytmRedemption(redemption: Redemption): Single<Status> {
        return dataRepository.mechPaytmRedemption(redemption)
    }
}
