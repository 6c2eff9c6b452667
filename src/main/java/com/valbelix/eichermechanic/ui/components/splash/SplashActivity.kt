/*
 * Shows the splash layout, hides the action bar and, 2000 ms later, asks the presenter to route
 * onward. The presenter calls back either navigateToHome or navigateToSignInScreen, then
 * finishView. The same delayed runnable is removed in onDestroy and onBackPressed so an activity
 * that is leaving does not navigate. navigateToHome reads the stored user from Paper and picks
 * TermsActivity or HomeActivity.
 */
package com.valbelix.eichermechanic.ui.components.splash

import android.content.Intent
import android.os.Handler
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity
import io.paperdb.Paper
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashContract.View, SplashContract.Presenter>(), SplashContract.View {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    private var mDelayHandler: Handler? = null

    /**
     * Runs on the main thread when the delay ends; the isFinishing check skips routing once the
     * activity is already closing.
     */
    private val mRunnable = Runnable {
        if (!isFinishing) {
            splashPresenter.moveToSignInScreen()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun initPresenter(): SplashPresenter {
        return splashPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar!!.hide()
        mDelayHandler = Handler()
        // The 2000 ms delay counts from initUI, which the presenter triggers from onCreated.
        mDelayHandler!!.postDelayed(mRunnable, 2000)
    }

    override fun navigateToSignInScreen() {
        val intent = Intent(this, LogInActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToHome() {
        // When nothing is stored under this key, model is null and this method starts no activity.
        val model = Paper.book().read<User>("key_user_eicher_mechanic")
        if(model != null) {
            // Users without a garage photo still have to accept the terms first
            if (model.firstLoginGaragePhoto.isNullOrEmpty())
                startActivity(Intent(this, TermsActivity::class.java))
            else
                startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    override fun finishView() {
        finish()
    }

    override fun onDestroy() {
        // Drops the pending runnable so it cannot fire into a destroyed activity.
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (mDelayHandler != null) {
            // Cancels routing before the default back handling closes the splash.
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onBackPressed()
    }
}
