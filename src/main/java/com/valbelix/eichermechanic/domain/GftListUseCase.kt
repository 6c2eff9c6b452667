/*
 * Gift catalogue access over DataRepository. execute fetches the full list, giftFilter fetches a
 * filtered list, and redeemGift submits a redemption. All three use a GiftFilter or nothing as
 * input and return the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.Gift
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a list of [Gift]s
 *
 */
class GftListUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    TransactionCase<Unit, Single<List<Gift>>>() {

    // The id argument is not forwarded, because getGiftList takes no arguments, so the result does
    // not change with id.
    override fun execute(id: Long): Single<List<Gift>> {
        return dataRepository.getGiftList()
    }

    fun giftFilter(giftFilter: GiftFilter): Single<List<Gift>> {
        return dataRepository.getFilterList(giftFilter)
    }

    fun redeemGift(giftFilter: GiftFilter): Single<Status> {
        return dataRepository.redeemGift(giftFilter)
    }
}
