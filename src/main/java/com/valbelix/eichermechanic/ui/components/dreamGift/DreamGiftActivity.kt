/*
 * Shows the dream-gift screen. Each of the six gift icons opens its own fragment in
 * container_fragment, the confirm button opens the gift type selection fragment, and another
 * button starts the redemption history screen. On every resume it asks the presenter for the user.
 * The presenter answers through updatePoints, which saves the user with Paper and fills the
 * earned, redeemed and balance fields, and through showAppVersion, which shows an update prompt.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.addFragment
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEductionFragment
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriageFragment
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationFragment
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationFragment
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionFragment
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesFragment
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsFragment
import com.valbelix.eichermechanic.utils.AppUtils
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_dream_gift.*
import javax.inject.Inject

class DreamGiftActivity : BaseActivity<DreamGiftContract.View, DreamGiftContract.Presenter>(), DreamGiftContract.View {


    /**
     * This is set by injectDependencies, and initPresenter returns it, so injection must run
     * before initPresenter or the lateinit read throws.
     */
    @Inject
    lateinit var dreamGiftPresenter: DreamGiftPresenter

    override fun initPresenter(): DreamGiftPresenter {
        return dreamGiftPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * The presenter's onCreated calls this, so no click listener is attached before the presenter
     * is created.
     */
    override fun initUI() {
        onClick()
    }

    private fun onClick() {
        ivChildEducation.setOnClickListener {
            addFragment(ChildEductionFragment(), R.id.container_fragment)
        }
        ivChildrenMarriage.setOnClickListener {
            addFragment(ChildrenMarriageFragment(), R.id.container_fragment)
        }
        ivHospitalExpenses.setOnClickListener {
            addFragment(HospitalExpensesFragment(), R.id.container_fragment)
        }
        ivGarageRenovation.setOnClickListener {
            addFragment(GarageRenovationFragment(), R.id.container_fragment)
        }
        ivDreamDestination.setOnClickListener {
            addFragment(DreamDestinationFragment(), R.id.container_fragment)
        }
        ivTools.setOnClickListener {
            addFragment(ToolsFragment(), R.id.container_fragment)
        }
        // Despite its name, this button only shows GiftTypeSelectionFragment in the container;
        // nothing is paid here.
        btnConfirmPayment.setOnClickListener {

            addFragment(GiftTypeSelectionFragment(), R.id.container_fragment)
        }
        btnRedemptionHistory.setOnClickListener {
            // With a negative request code Android delivers no result back, so this behaves like a
            // plain startActivity.
            Intent(this, DreamGiftRedemptionHistoryActivity::class.java).apply {
                run {
                    startActivityForResult(this, -1, null)
                }
            }
        }
        ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        // This runs on every resume, so the points shown are fetched again after returning from
        // the redemption history screen.
        dreamGiftPresenter.getUser()
        super.onResume()
    }

    override fun updatePoints(user: User?) {
        // The user is stored under this key before the UI is updated, so later reads of the key
        // see the latest fetched user.
        Paper.book().write("key_user_eicher_mechanic", user)
        setPointsUI(user)
    }

    private fun setPointsUI(user: User?) {
        // If the user or its mechPoints is null, the else branch shows "0" in all three fields;
        // otherwise each value is passed along with "0" as the fallback argument.
        if (user?.mechPoints != null) {
            AppUtils.checkNullAndSetText(tvPointsEarned, user.mechPoints!!.accumulated, "0")
            AppUtils.checkNullAndSetText(tvPointsRedeemed, user.mechPoints!!.redeemed, "0")
            AppUtils.checkNullAndSetText(tvPointsBalance, user.mechPoints!!.balance, "0")
        } else {
            tvPointsEarned.text = "0"
            tvPointsRedeemed.text = "0"
            tvPointsBalance.text = "0"
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_dream_gift
    }

    /**
     * The user parameter is not used here; the prompt's text comes only from the update string
     * resource.
     */
    override fun showAppVersion(user: User?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.update))
        builder.setPositiveButton("OK") { _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        val dialog = builder.create()
        dialog.show()
        // These settings turn off dismissal by the back button and by touches outside, so the
        // dialog closes only through OK.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

}
