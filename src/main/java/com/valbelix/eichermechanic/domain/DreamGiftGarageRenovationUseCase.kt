/*
 * Forwards a DreamGiftGarageRenovation to DataRepository.redeemGarageRenovation and returns its
 * Single of Status unchanged. The class has no logic or state beyond the injected repository.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftGarageRenovation
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftGarageRenovationUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftGarageRenovation, Single<Status>>() {

    override fun execute(parameters: DreamGiftGarageRenovation): Single<Status> {
        return dataRepository.redeemGarageRenovation(parameters)
    }

}
