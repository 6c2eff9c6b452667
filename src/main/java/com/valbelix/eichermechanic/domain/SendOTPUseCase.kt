package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.models.Status
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends the forgot-password OTP to the mobile number and emits the [Status]
 */
class SendOTPUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    UseCase<ForgotPassword, Single<Status>>() {

    // Default endpoint. The same ForgotPassword input goes to bhutanOTP for the Bhutan route.
    override fun execute(parameters: ForgotPassword): Single<Status> {
        return dataRepository.sendOTP(parameters)
    }

    // Same request through the Bhutan endpoint.
    fun bhutanOTP(user: ForgotPassword): Single<Status> {
        return dataRepository.sendOTPBhutan(user)
    }
}
