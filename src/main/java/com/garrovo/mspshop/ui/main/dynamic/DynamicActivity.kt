/*
 * Shows one of several screens inside a single activity, choosing the fragment from a ScreenKey
 * name carried in the launch intent. The companion helpers build or start those intents, adding a
 * transaction id and a notification flag for the transaction detail screen. For a notification
 * launch without a stored token, onCreate runs the passcode screen first and loadFragment waits
 * for onActivityResult. Back navigation from a notification-opened transaction detail goes to the
 * home screen instead of the default behaviour.
 */
package com.garrovo.mspshop.ui.main.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import app.auth.flow.LoginStage
import app.screen.mapping.ScreenKey
import app.util.AppConstants
import app.home.dashboard.HomeFragment
import app.telveria.TelveRiaFragment
import app.qr.transfer.amount.ScanReqAmountFragment
import app.config.field.BusinessDetailFragment
import app.settings.section.SettingsFragment
import app.terms.view.TermsFragment
import app.lansaza.scanner.LansaZaScanFragment
import transaction.detail.TransactionDetailFragment

class DynamicActivity : BaseActivity() {
    companion object {
        /**
         * Holds ScreenKey.name. loadFragment and onBackPressed both parse it with valueOf, so
         * every launch must set it to an existing enum name or those calls throw.
         */
        const val FRAGMENT_EXTRA = "dynamic_frag"
        const val TRANSACTION_DETAIL_ID_EXTRA = "dynamic_trans_detail_id"

        fun createIntent(activity: Activity, screenKey: ScreenKey): Intent {
            return Intent(activity, DynamicActivity::class.java).apply {
                putExtra(FRAGMENT_EXTRA, screenKey.name)
            }
        }

        /**
         * Unlike startTransactionDetail, this never sets the notification flag, so a screen opened
         * this way has no passcode gate and uses ordinary back handling.
         */
        fun createTransactionDetailIntent(activity: Activity, transactionId: String): Intent {
            return Intent(activity, DynamicActivity::class.java).apply {
                putExtra(FRAGMENT_EXTRA, ScreenKey.TRANSACTION_DETAIL.name)
                putExtra(TRANSACTION_DETAIL_ID_EXTRA, transactionId)
            }
        }

        fun start(activity: Activity, type: ScreenKey) {
            val intent = Intent(activity, DynamicActivity::class.java).apply {
                putExtra(FRAGMENT_EXTRA, type.name)
            }
            activity.startActivity(intent)
        }

        /**
         * Passing true for isFromPushNotification makes onCreate demand the passcode when no token
         * exists, and makes back open the home screen.
         */
        fun startTransactionDetail(
            activity: Activity,
            transactionId: String,
            isFromPushNotification: Boolean = false
        ) {
            val intent = Intent(activity, DynamicActivity::class.java).apply {
                putExtra(FRAGMENT_EXTRA, ScreenKey.TRANSACTION_DETAIL.name)
                putExtra(TRANSACTION_DETAIL_ID_EXTRA, transactionId)
                putExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, isFromPushNotification)
            }
            activity.startActivity(intent)
        }
    }

    private fun loadFragment() {
        // The !! throws if the extra is absent, and valueOf throws IllegalArgumentException for an
        // unknown name. Keys not listed below fall back to HomeFragment.
        val fragment = when (ScreenKey.valueOf(intent.getStringExtra(FRAGMENT_EXTRA)!!)) {
            ScreenKey.SHOP_DETAIL -> BusinessDetailFragment.newInstance()
            ScreenKey.QR_RECEIVE -> TelveRiaFragment.newInstance()
            ScreenKey.REQ_AMOUNT -> ScanReqAmountFragment.newInstance()
            ScreenKey.SETTINGS -> SettingsFragment.newInstance()
            ScreenKey.TERMS_SETTINGS -> TermsFragment.newInstance()
            // The id extra is required here. Launching TRANSACTION_DETAIL through start or
            // createIntent leaves it unset, and the !! then throws.
            ScreenKey.TRANSACTION_DETAIL -> TransactionDetailFragment.newInstance(
                intent.getStringExtra(TRANSACTION_DETAIL_ID_EXTRA)!!,
                fromPushNotification = intent.getBooleanExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, false)
            )
            ScreenKey.SCAN_CHECK_LANSAZA -> LansaZaScanFragment.newInstance()
            else -> HomeFragment.newInstance()
        }

        // replace swaps out whatever fragment is already in R.id.container, so only one screen is
        // ever hosted.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the passcode screen started in onCreate: only a passed passcode shows the
        // screen, any other result closes it.
        if (requestCode == AppConstants.REQUEST_CODE_89) {
            if (resultCode == Activity.RESULT_OK) loadFragment() else finish()
        }
    }

    override fun onBackPressed() {
        // Parsed again from the intent on every back press, with the same throwing rules as in
        // loadFragment.
        val type = ScreenKey.valueOf(intent.getStringExtra(FRAGMENT_EXTRA)!!)
        if (intent.getBooleanExtra(
                AppConstants.EXTRA_IS_FROM_NOTIFICATION,
                false
            ) && type == ScreenKey.TRANSACTION_DETAIL
        )
            // Only the combination of the notification flag and TRANSACTION_DETAIL reaches this
            // branch. Every other case gets the default back behaviour.
            HomeActivity.start(this)
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic)

        // Resolved from Koin on each creation, so the token check below reflects the session state
        // at that moment.
        val sessions = getKoin().get<Sessions>()

        if (intent.getBooleanExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, false)) {
            // This check runs even when savedInstanceState is present, so a recreated activity
            // with no token asks for the passcode again.
            if (!sessions.isTokenExist()) {
                startActivityForResult(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(AppConstants.EXTRA_MOBILE_NO, sessions.getCurrentMobile())
                        putExtra(AppConstants.EXTRA_COUNTRY_CODE, AppConstants.MOBILE_COUNTRY_CODE)
                        putExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE, LoginStage.FROM_NOTI.name)
                    },
                    AppConstants.REQUEST_CODE_89
                )
            } else if (savedInstanceState == null) {
                // Skipped on recreation because the fragment manager restores the fragment that
                // was already shown.
                loadFragment()
            }
        } else if (savedInstanceState == null) {
            loadFragment()
        }
    }
}
