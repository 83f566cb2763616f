/*
 * Hosts the passcode screen. start packs the mobile number, country code and login stage into an
 * intent. onCreate reads them back and hands them to a PasscodeFragment. The stage is passed as
 * its enum name so that valueOf can restore it, and it later decides what the back button does.
 */
package com.garrovo.mspshop.ui.main.passcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.util.AppConstants
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import com.garrovo.mspshop.util.stringExtra
import org.koin.core.component.inject

class PasscodeActivity : BaseActivity() {

    private val sessions by inject<Sessions>()

    /**
     * Set in onCreate before any back press can read it.
     */
    private lateinit var openType: LoginStage

    override fun onBackPressed() {
        // these open types clear the session and return to the welcome screen
        when (openType) {
            LoginStage.LANDING_LOGIN, LoginStage.FROM_NOTI, LoginStage.UNAUTHORIZED -> {
                sessions.clear()
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passcode)
        val mobileNo = stringExtra(AppConstants.EXTRA_MOBILE_NO).orEmpty()
        val countryCode = stringExtra(AppConstants.EXTRA_COUNTRY_CODE).orEmpty()
        // A missing extra falls back to VERIFY, while a name that matches no LoginStage makes
        // valueOf throw IllegalArgumentException.
        openType = LoginStage.valueOf(stringExtra(EXTRA_PASSCODE_TYPE) ?: LoginStage.VERIFY.name)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, PasscodeFragment.newInstance(mobileNo, countryCode, openType))
                .commit()
        }
    }

    companion object {
        const val EXTRA_PASSCODE_TYPE = "intent_passcode_type"

        fun start(activity: Activity, mobileNo: String, code: String, openType: LoginStage) {
            val intent = Intent(activity, PasscodeActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_MOBILE_NO, mobileNo)
            intent.putExtra(AppConstants.EXTRA_COUNTRY_CODE, code)
            // Stored as the name string so that onCreate can rebuild the enum with valueOf.
            intent.putExtra(EXTRA_PASSCODE_TYPE, openType.name)
            activity.startActivity(intent)
        }
    }
}
