/*
 * Screen that loads the user's profile into form fields and sends the edited values back through
 * UpdateProfilePresenter. The fields are a WhatsApp number, two dates and bank account details.
 * The presenter's onCreated calls initUI, which creates the progress dialog and then asks the
 * presenter for the stored profile. The presenter answers through setUI, showProgress,
 * stopProgress, showToast and finishView. Pressing the update button reads and trims every field
 * and hands the values to the presenter, which saves them and closes the screen when the save
 * succeeds.
 */
package com.valbelix.eichermechanic.ui.components.updateProfile

import android.view.MenuItem

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.UpdateProfile
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.activity_update_profile.*

import javax.inject.Inject

class UpdateProfileActivity : BaseActivity<UpdateProfileContract.View, UpdateProfileContract.Presenter>(),
    UpdateProfileContract.View {

    /**
     * Created in initUI, so a call to showProgress or stopProgress before initUI runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress

    /**
     * Filled by applicationComponent in injectDependencies and returned by initPresenter, so this
     * field and the base class use the same presenter instance.
     */
    @Inject
    lateinit var updateProfilePresenter: UpdateProfilePresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): UpdateProfilePresenter {
        return updateProfilePresenter
    }

    /**
     * Every menu item, including the home arrow enabled in initUI, is treated as back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun initUI() {
        // The !! requires the theme to supply an action bar; without one this line throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The dialog must exist before updateUI, because getProfileData shows it as soon as its
        // request is subscribed.
        progress = Progress(this, R.string.please_wait)
        updateUI()
        onClicks()
    }

    private fun updateUI() {
        updateProfilePresenter.getProfileData()
    }

    override fun setUI(updateProfile: UpdateProfile?) {
        etWhatsAppNo.setText(updateProfile?.whatsAppNo)
        // Only the part before the first space is shown, so "1990-01-01 00:00:00" becomes
        // "1990-01-01"; a date not set leaves its field empty.
        tvDateOfBirth.setText(updateProfile?.dateOfBirth?.split(" ")?.get(0))
        tvAnniversaryDate.setText(updateProfile?.anniversaryDate?.split(" ")?.get(0))

        etAccountNo.setText(updateProfile?.accountNo)
        etIfscCode.setText(updateProfile?.ifscCode)
        etBankName.setText(updateProfile?.bankName)
        etAccountHolderName.setText(updateProfile?.accountHolderName)
    }

    private fun onClicks() {
        // Each date icon hides the keyboard and opens AppUtils.getDate for its own text view; the
        // two fields pass different flags.
        ivDateOfBirth.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(this, tvDateOfBirth, true)
        }
        ivAnniversaryDate.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(this, tvAnniversaryDate, false)
        }
        btnUpdate.setOnClickListener {
            validateData()
        }

    }

    override fun finishView() {
        finish()
    }

    /**
     * Each value is read as trimmed text, so "  98765 " becomes "98765". Nothing is checked here,
     * and empty fields go through as empty strings.
     */
    private fun validateData() {
        val whatsAppNo: String = etWhatsAppNo.text.toString().trim()
        val dateOfBirth: String = tvDateOfBirth.text.toString().trim()
        val anniversaryDate: String = tvAnniversaryDate.text.toString().trim()

        val accountNo: String = etAccountNo.text.toString().trim()
        val ifscCode: String = etIfscCode.text.toString().trim()
        val bankName: String = etBankName.text.toString().trim()
        val accountHolderName: String = etAccountHolderName.text.toString().trim()

        updateProfilePresenter.validateData(
            whatsAppNo,
            dateOfBirth,
            anniversaryDate,
            accountNo,
            ifscCode,
            bankName,
            accountHolderName
        )
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this@UpdateProfileActivity, toast)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this@UpdateProfileActivity)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_profile
    }
}
