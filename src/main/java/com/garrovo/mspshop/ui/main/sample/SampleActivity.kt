/*
 * Hosts OAuthFragment in the shared container layout.
 */
package com.garrovo.mspshop.ui.main.sample

import android.os.Bundle
import app.ui.oauth.OAuthFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity

/**
 * Testing-build screen reached from the welcome texts: hosts the OAuth sample.
 */
class SampleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, OAuthFragment.newInstance())
                .commit()
        }
    }
}
