/*
 * Forwards a DreamGiftChildMarriage to DataRepository.redeemChildMarriage and returns the
 * resulting Single of Status without further work. The class holds no state beyond the injected
 * repository.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftChildMarriage
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftChildMarriageUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftChildMarriage, Single<Status>>() {

    override fun execute(parameters: DreamGiftChildMarriage): Single<Status> {
        return dataRepository.redeemChildMarriage(parameters)
    }

}
