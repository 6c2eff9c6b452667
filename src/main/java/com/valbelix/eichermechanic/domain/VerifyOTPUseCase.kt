package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

/**
 * Verifies the OTP entered for the mobile number and emits the [Status]
 */
class VerifyOTPUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    UseCase<ForgotPassword, Single<Status>>() {

    // Default endpoint. The same ForgotPassword object goes to verifyOTPBhutan for the Bhutan
    // route.
    override fun execute(parameters: ForgotPassword): Single<Status> {
        return dataRepository.verifyOTP(parameters)
    }

    // Same check through the Bhutan endpoint.
    fun verifyOTPBhutan(user: ForgotPassword): Single<Status> {
        return dataRepository.verifyOTPBhutan(user)
    }
}
