/*
 * Signs in and checks that the profile screen shows the account's name, mobile number, email and
 * full address line.
 */
package com.valbelix.eichermechanic.ui.components.profile

import com.valbelix.eichermechanic.AppTest
import kotlinx.android.synthetic.main.activity_profile.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ProfileActivityTest : AppTest() {

    @Test
    fun showsTheSignedInMechanicsProfile() {
        signIn("ravi.kumar", "ravi@123")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(listOf("Ravi Kumar", "9876543210", "ravi.kumar@mail.example", "12 Station Road, Pune, Pune, Maharashtra"),
            listOf(profile.tvName, profile.tvMobileNo, profile.tvEmail, profile.tvAddress).map { it.text.toString() })
    }
}
