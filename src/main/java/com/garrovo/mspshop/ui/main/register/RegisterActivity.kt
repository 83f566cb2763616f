/*
 * Hosts the registration flow in one container, starting with a terms fragment. On back it either
 * closes the whole activity or pops one fragment. The choice compares the names of the two topmost
 * back stack entries with fragment simple class names, so it only matches entries pushed under
 * those names.
 */
package com.garrovo.mspshop.ui.main.register

import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import app.auth.passcode.SetPasscodeFragment
import app.ui.login.CongratulationsFragment
import app.ui.register.terms.TermsFragment
import com.garrovo.mspshop.util.stringExtra

class RegisterActivity : BaseActivity() {

    override fun onBackPressed() {
        // Two entries are needed to compare the top with the one beneath it, and with fewer the
        // default pop or close applies.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val last = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            val nextLast = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2)
            when {
                // Example: a stack ending [TermsFragment, SetPasscodeFragment] finishes the
                // activity, while [OTPFragment, SetPasscodeFragment] pops back to the OTP step.
                last.name == SetPasscodeFragment::class.java.simpleName
                        && nextLast.name != SetPasscodeFragment::class.java.simpleName
                        && last.name == SetPasscodeFragment::class.java.simpleName
                        && nextLast.name != OTPFragment::class.java.simpleName -> finish()
                // Back from the congratulations screen closes the flow instead of returning to
                // earlier steps.
                last.name == CongratulationsFragment::class.java.simpleName -> finish()
                else -> super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        val type = stringExtra(EXTRA_TYPES)

        val fragment = when {
            type == "terms" -> TermsFragment.newInstance()
            else -> TermsFragment.newInstance()
        }

        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    companion object {
        const val EXTRA_TYPES = "types"
    }
}
