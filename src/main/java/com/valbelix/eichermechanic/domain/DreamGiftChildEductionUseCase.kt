/*
 * Submits a child-education redemption through DataRepository and also exposes the repository's
 * list of fee-cycle strings. Both methods return the repository's Single unchanged and keep no
 * state.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftChildEdu
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftChildEductionUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftChildEdu, Single<Status>>() {

    override fun execute(parameters: DreamGiftChildEdu): Single<Status> {
        return dataRepository.redeemChildEducation(parameters)
    }

    /**
     * feeCycles is a repository property, so each call returns whatever Single that getter yields.
     */
    fun getFeeCycles(): Single<List<String>> {
        return dataRepository.feeCycles
    }

}
