/*
 * Hosts the message screens in one container, showing either the message list or, for a
 * notification launch, the detail of the referenced message. A notification launch without a
 * stored token first goes through PasscodeActivity, and the chosen fragment is shown only once
 * that returns RESULT_OK; any other result finishes the activity. The list fragment reports its
 * display mode through onModeChanged, and back press uses that flag to leave selection mode before
 * any navigation.
 */
package com.garrovo.mspshop.ui.main.menu.home.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import app.messages.detail.MessageDetailFragment
import app.list.mode.MessageListAdapter
import app.list.mode.MessageListFragment
import app.auth.flow.LoginStage
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import app.util.AppConstants
import app.util.SessionStore

/**
 * UI-Container: Responsible for replacing fragments
 */
class MessageActivity : BaseActivity(), MessageListFragment.ModeChangeListener {

    /**
     * Tracks the selection state of list in fragment
     */
    private var isSelectionMode: Boolean = false

    private fun applyFragment(f: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, f).commit()
    }

    private fun setView() {
        // A missing reference id becomes an empty string, so the detail fragment always receives a
        // non-null id.
        if (intent.getBooleanExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, false)) {
            //from notification
            applyFragment(
                MessageDetailFragment.newInstance(
                    intent.getStringExtra(AppConstants.REFERENCE_OBJECT_ID_KEY) ?: "",
                    true
                )
            )
        } else {
            applyFragment(MessageListFragment.newInstance())
        }
    }

    override fun onModeChanged(mode: MessageListAdapter.DisplayMode) {
        // Any mode other than SELECTION clears the flag.
        this.isSelectionMode = mode == MessageListAdapter.DisplayMode.SELECTION
    }

    override fun onBackPressed() {
        // Here back only leaves selection mode and keeps the user on the list. The safe cast skips
        // the call when no list fragment is attached.
        if (isSelectionMode) {
            isSelectionMode = false
            (supportFragmentManager.fragments.find {
                it is MessageListFragment
            } as? MessageListFragment)?.showListMode()
            return
        }
        //from press back in MessageDetail fragment
        if (intent.getBooleanExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, false)) {
            getKoin().get<SessionStore>().setNotificationMessage(null)
            HomeActivity.start(this)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val sessions = getKoin().get<Sessions>()

        if (intent.getBooleanExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, false)
            && !sessions.isTokenExist()
        ) {
            val intent = Intent(this, PasscodeActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_MOBILE_NO, sessions.currentMobile)
            intent.putExtra(AppConstants.EXTRA_COUNTRY_CODE, AppConstants.MOBILE_COUNTRY_CODE) //default mm
            intent.putExtra(
                PasscodeActivity.EXTRA_PASSCODE_TYPE,
                LoginStage.FROM_NOTI.name
            )
            // The flow resumes in onActivityResult with this request code.
            startActivityForResult(intent, AppConstants.REQUEST_CODE_89)
        } else {
            // This is skipped on recreation because the fragment manager restores the current
            // fragment.
            savedInstanceState ?: setView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConstants.REQUEST_CODE_89 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setView()
                } else {
                    // Any result other than RESULT_OK, such as a cancelled passcode entry, closes
                    // the screen without showing messages.
                    finish()
                }
            }
        }
    }

    companion object {
        fun newIntent(activity: Activity): Intent =
            Intent(activity, MessageActivity::class.java)
    }
}
