/*
 * Shows the landing screen, saves any push message text from the launching intent into the
 * SessionStore, and adds LandingFragment on a fresh start only.
 */
package com.garrovo.mspshop.ui.main.landing

import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity
import app.notification.PushMessagingService
import app.util.SessionStore
import timber.log.Timber

class LandingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        intent.let {
            Timber.i("log intent =>> ${it.extras}")
            intent.getStringExtra(PushMessagingService.KEY_MESSAGE)?.let { message ->
                getKoin().get<SessionStore>().setNotificationMessage(message)
            }
        }
        // On recreation the restored fragment already sits in the container, so adding it again
        // would stack a second copy.
        savedInstanceState ?: supportFragmentManager.beginTransaction()
            .add(R.id.container, LandingFragment.newInstance()).commit()
    }
}
