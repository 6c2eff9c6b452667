/*
 * Use case that hands its String parameter straight to DataRepository.authenticateUser and returns
 * that Single of User unchanged. It adds no checks and holds no state beyond the repository.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.User
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a user that's login
 *
 */
open class AuthenticateUserCaseCase
@Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<User>>() {

    override fun execute(parameters: String): Single<User> {
        return dataRepository.authenticateUser(parameters)
    }
}
