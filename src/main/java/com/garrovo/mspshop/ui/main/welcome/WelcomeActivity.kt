/*
 * Shows WelcomeFragment in the shared container layout, adding it only when the activity starts
 * without saved state.
 */
package com.garrovo.mspshop.ui.main.welcome

import android.os.Bundle
import app.ui.welcome.WelcomeFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity

/**
 * First screen for a user with no session: the welcome pages, the language choice, and the ways on
 * to registration and sign-in.
 */
class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same activity_container layout as the sign-in and sample hosts; the fragment goes
        // into its R.id.container.
        setContentView(R.layout.activity_container)
        // After recreation (as on a language change) the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, WelcomeFragment.newInstance())
                .commit()
        }
    }
}
