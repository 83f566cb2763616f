/*
 * Hosts SignInFragment, created with false, in the shared container layout.
 */
package com.garrovo.mspshop.ui.main.signin

import android.os.Bundle
import app.ui.signin.SignInFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity

/**
 * Hosts sign-in with a mobile number and the screens it leads to (passcode, OTP, forgot passcode).
 */
class SignInActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, SignInFragment.create(false))
                .commit()
        }
    }
}
