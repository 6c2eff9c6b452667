/*
 * Submits a dream-destination redemption through DataRepository and exposes the option lists the
 * repository supplies: travel types, states, adult counts, day-night counts and travel modes.
 * Every method is a direct pass-through that returns the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftDreamDestination
import com.valbelix.eichermechanic.models.State
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftDreamDestinationUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftDreamDestination, Single<Status>>() {

    override fun execute(parameters: DreamGiftDreamDestination): Single<Status> {
        return dataRepository.redeemDreamDestination(parameters)
    }

    fun getTravelTypes(): Single<List<String>> {
        return dataRepository.travelTypes
    }

    /**
     * This is the only lookup here that takes an argument; lastModified is passed to the
     * repository as is.
     */
    fun getStates(lastModified: Long): Single<List<State>> {
        return dataRepository.getStates(lastModified)
    }

    fun getNoOfAdults(): Single<List<String>> {
        return dataRepository.noOfAdults
    }

    fun getNoOfDayNights(): Single<List<String>> {
        return dataRepository.noOfDayNights
    }

    fun getTravelModes(): Single<List<String>> {
        return dataRepository.travelModes
    }
}
