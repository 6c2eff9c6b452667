/*
 * Displays the mechanic's profile. initUI enables the up arrow and asks the presenter for the
 * user, which arrives in setUI to fill the text fields and photo.
 */
package com.valbelix.eichermechanic.ui.components.profile

import android.view.MenuItem

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.remote.ApiService
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils

import kotlinx.android.synthetic.main.activity_profile.*

import javax.inject.Inject

class ProfileActivity : BaseActivity<ProfileContract.View, ProfileContract.Presenter>(), ProfileContract.View {

    @Inject
    lateinit var profilePresenter: ProfilePresenter

    override fun getLayoutResId(): Int = R.layout.activity_profile

    override fun initPresenter(): ProfilePresenter = profilePresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        profilePresenter.getUser()
    }

    override fun setUI(user: User) {
        tvName.text = user.name
        tvMobileNo.text = user.mobileNo
        tvEmail.text = user.mailId
        // Null or empty parts are dropped before joining; address "A", city null, district "B" and
        // state "" give "A, B".
        tvAddress.text = listOf(user.address, user.city, user.district, user.stateName)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        // With no image path nothing is loaded, so ivUserImage is left untouched.
        if (!user.profileImageURI.isNullOrEmpty()) {
            // The profile path is appended to ApiService.imageUrl to build the full URL.
            AppUtils.loadServerCircularUrl(this, ivUserImage, ApiService.imageUrl + user.profileImageURI)
        }
    }
}
