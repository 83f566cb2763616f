/*
 * Hosts merchant registration by placing a ChooseServicesFragment with the MERCHANT_NEW
 * destination in its container. The fragment is seeded with the RegisterRequest that start puts in
 * the intent. Back pops pushed fragments first. Once the back stack is empty, back opens the
 * welcome screen and finishes, so leaving lands there instead of on the previous activity.
 */
package com.garrovo.mspshop.ui.main.register.merchant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.ui.base.BaseActivity
import app.register.switchmap.ChooseServicesDestination
import app.register.switchmap.ChooseServicesFragment
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity

class RegisterMerchantActivity : BaseActivity() {

    override fun onBackPressed() {
        when {
            // popping as a stack
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            else -> {
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_merchant)

        if (savedInstanceState == null) {
            // Without the extra, an empty RegisterRequest() is used, so the fragment always
            // receives a request.
            val req = intent.getParcelableExtra<RegisterRequest>(EXTRA_REGISTER_REQ)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, ChooseServicesFragment.newInstance(req ?: RegisterRequest(), ChooseServicesDestination.MERCHANT_NEW))
                .commit()
        }
    }

    companion object {
        const val EXTRA_REGISTER_REQ = "register_req"

        fun start(activity: Activity, registerRequest: RegisterRequest) {
            val intent = Intent(activity, RegisterMerchantActivity::class.java)
            // RegisterRequest travels as a Parcelable under the same key that onCreate reads.
            intent.putExtra(EXTRA_REGISTER_REQ, registerRequest)
            activity.startActivity(intent)
        }
    }
}
