/*
 * Re-authenticates through DataRepository.reLogin and groups other user-related lookups: TDS
 * entries, banners, points, the user for redemption and a state pop-up status. Each method returns
 * the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.Points
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.models.User
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a [User]
 *
 */
class ReLoginUseCase
@Inject constructor(private val dataRepository: DataRepository) :
        UseCase<Unit, Single<User>>() {

    // The Unit parameter carries nothing, so callers pass Unit and reLogin runs with no arguments.
    override fun execute(parameters: Unit): Single<User> {
        return dataRepository.reLogin()
    }

    fun getTds(): Single<List<TdsModel>> {
        return dataRepository.tds
    }

    // The banners come back typed as a list of User, exactly as the repository declares them.
    fun getBanners(): Single<List<User>> {
        return dataRepository.banners
    }

    fun getEglPoints(): Single<Points> {
        return dataRepository.eglPoints
    }

    fun getUserforRedemption(): Single<User> {
        return dataRepository.userforRedemption
    }

    fun getStatePopUp(): Single<Status> {
        return dataRepository.getStatePopUp()
    }

}
