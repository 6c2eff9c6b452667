/*
 * Both methods only forward to the injected DataRepository: execute goes to updateProfile, and
 * getProfileData to its profileData property. Each returns the repository's Single unchanged.
 */
package com.valbelix.eichermechanic.domain

import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.UpdateProfile
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends the edited [UpdateProfile] and emits the [Status]; also loads the current profile.
 */
class UpdateProfileUseCase
@Inject constructor(private val dataRepository: DataRepository) :
    UseCase<UpdateProfile, Single<Status>>() {

    override fun execute(parameters: UpdateProfile): Single<Status> {
        return dataRepository.updateProfile(parameters)
    }

    fun getProfileData(): Single<UpdateProfile> {
        return dataRepository.profileData
    }
}
