/*
 * Forwards a DreamGiftTools to DataRepository.redeemTools and returns the resulting Single of
 * Status. The class does no other work.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftTools
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftToolsUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftTools, Single<Status>>() {

    override fun execute(parameters: DreamGiftTools): Single<Status> {
        return dataRepository.redeemTools(parameters)
    }



}
