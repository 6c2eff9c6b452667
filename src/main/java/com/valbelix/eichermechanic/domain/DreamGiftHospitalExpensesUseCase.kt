/*
 * Forwards a DreamGiftHospitalExpenses to DataRepository.redeemHospitalExpenses and returns its
 * Single of Status unchanged. The class has no logic or state beyond the injected repository.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.DreamGiftHospitalExpenses
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DreamGiftHospitalExpensesUseCase @Inject constructor(
    private val dataRepository: DataRepository
) : UseCase<DreamGiftHospitalExpenses, Single<Status>>() {

    override fun execute(parameters: DreamGiftHospitalExpenses): Single<Status> {
        return dataRepository.redeemHospitalExpenses(parameters)
    }

}
