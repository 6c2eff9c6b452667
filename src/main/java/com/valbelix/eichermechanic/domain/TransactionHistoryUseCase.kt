package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.TransactionHistory
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a list of [TransactionHistory] entries
 *
 */
class TransactionHistoryUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    TransactionCase<Unit, Single<List<TransactionHistory>>>() {

    // The EGP history of the user with this id.
    override fun execute(id: Long): Single<List<TransactionHistory>> {
        return dataRepository.getTransactionHistory(id)
    }

    // Takes no id, unlike execute. The repository alone decides whose EGL history is returned.
    fun getEglTransactionHistory(): Single<List<TransactionHistory>> {
        return dataRepository.eglTransactionHistory
    }
}
