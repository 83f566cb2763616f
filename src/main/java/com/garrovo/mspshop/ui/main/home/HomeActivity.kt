/*
 * Hosts a bottom-navigation screen that swaps one of three fragments into a single container and
 * relays wallet-detail loading between the current fragment and a shared view model. Switching
 * tabs builds the fragment, stores it as the current ScreenCallback and makes this activity its
 * listener, so retry and refresh requests come back here. Those requests start a load through
 * goGetDetails, and both the result observer and handleErrorType then hide loading and tell the
 * current callback that loading finished. Setup also consumes a notification saved before launch,
 * so the message screen opens for it once.
 */
package com.garrovo.mspshop.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.notifications.FCMNotification
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import com.google.gson.Gson
import app.util.AppConstants
import app.util.SessionStore
import app.ui.binding.ActivityHomeBinding
import app.network.error.ErrorDetail
import app.auth.flow.LoginStage
import app.home.dashboard.ScreenCallback
import app.home.dashboard.WalletDetailViewModel
import app.home.dashboard.HomeFragment
import app.home.dashboard.RetryCallback
import app.manage.list.ManageFragment
import app.manage.list.ManageView
import app.transactions.history.TransactionHistoryFragment
import app.transactions.history.TransactionHistoryFragment.ReportView
import app.util.date.ActivityUtils
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Home Activity
 */
class HomeActivity : BaseActivity(), ManageView, RetryCallback, ReportView {
    /**
     * Id of the tab on screen, starting at home; used to ignore taps on the tab that is already
     * shown.
     */
    private var selectedMenu = R.id.menu_home
    private lateinit var binding: ActivityHomeBinding
    private val activityViewModel: WalletDetailViewModel by viewModel()
    private val sessions: Sessions by inject()
    /**
     * Replaced on every tab switch. It is null on the history tab, so load start and finish events
     * reach no fragment there.
     */
    private var homeActivityListener: ScreenCallback? = null
    /**
     * Replaces whatever is in the container rather than stacking. Every call here uses the
     * default, so tab switches add no back-stack entries.
     */
    private fun attachFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commit()
        System.gc()
    }

    /**
     * Starts the load first, then lets the current fragment show its loading state; the matching
     * finish arrives via setObserver or handleErrorType.
     */
    private fun goGetDetails() {
        activityViewModel.loadWalletDetail()
        homeActivityListener?.onLoadStarted()
    }

    private fun selectFragment(item: Int) {
        selectedMenu = item
        // The else branch creates a HomeFragment without wiring its listener and leaves
        // homeActivityListener as it was.
        val fragment = when (item) {
            R.id.menu_home -> {
                val homeFragment = HomeFragment.newInstance()
                homeActivityListener = homeFragment
                homeFragment.listener = this
                homeFragment
            }
            R.id.menu_manage -> {
                val manageFragment = ManageFragment.newInstance()
                homeActivityListener = manageFragment
                manageFragment.listener = this
                manageFragment
            }
            R.id.menu_report -> {
                val historyFragment = TransactionHistoryFragment.newInstance()
                homeActivityListener = null
                historyFragment.listener = this
                historyFragment
            }
            else -> HomeFragment()
        }
        attachFragment(fragment)
    }

    private fun setObserver() {
        // Each emitted detail ends loading for whichever tab is current, not only the tab that
        // asked for it.
        observeSingleEvent(activityViewModel.detailLiveData) {
            hideLoading()
            homeActivityListener?.onLoadFinished()
        }
    }

    private fun setupView() {
        // Returning true keeps the tapped item highlighted even when the tap is ignored as a
        // reselection.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            if (selectedMenu != item.itemId) {
                selectFragment(item.itemId)
            }
            true
        }
        // Opens the message screen for a notification stored before launch
        val notificationJson = get<SessionStore>().run { getNotificationMessage().also { setNotificationMessage(null) } }
        if (notificationJson != null) {
            // Gson returns null for JSON such as "null", so the result is checked before its data
            // is read.
            val notification = Gson().fromJson(notificationJson, FCMNotification::class.java)
            if (notification != null) {
                val intent = Intent(this, MessageActivity::class.java)
                intent.putExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, true)
                intent.putExtra(AppConstants.REFERENCE_OBJECT_ID_KEY, notification.data.referenceObjectId)
                startActivity(intent)
            }
        }
    }

    override fun onTransactionUpdated() {
        // Setting selectedItemId fires the navigation listener above, which switches to home
        // unless home is already shown.
        binding.bottomNavigation.selectedItemId = R.id.menu_home
    }

    companion object {
        /**
         * Start Home Page
         */
        fun start(source: Activity) {
            val intent = Intent(source, HomeActivity::class.java)
            // These flags clear the existing task, and the source is finished too, so the home
            // screen starts with nothing beneath it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            source.startActivity(intent)
            source.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            source.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.viewModel = activityViewModel

        // On recreation the fragment manager restores the shown fragment itself, so a new one is
        // only attached on first creation.
        if (savedInstanceState == null) {
            selectFragment(R.id.menu_home)
        }
        bindViewModel(activityViewModel)
        setupView()
        setObserver()
    }

    override fun handleErrorType(failure: ErrorDetail) {
        hideLoading()
        homeActivityListener?.onLoadFinished()
        Timber.i("handleErrorType: $failure")
        // Branches on the failure's description: an inactive wallet clears the session and returns
        // to welcome, an unauthorized result reopens the passcode screen, "4" goes to the base
        // handler, and any other value is only logged.
        when (failure.description) {
            "999" -> {
                ActivityUtils.showDialog(this, getString(R.string.your_wallet_is_inactive)) { _ ->
                    sessions.clear()
                    // This runs inside the dialog callback, so the session is cleared and the
                    // screen closed only after the dialog is answered.
                    startActivity(
                        Intent(this, WelcomeActivity::class.java)
                    )
                    finish()
                }
            }
            "A03" -> {
                Timber.i("Open unauthorized from home activity")
                PasscodeActivity.start(
                    this,
                    sessions.currentMobile,
                    AppConstants.MOBILE_COUNTRY_CODE,
                    LoginStage.UNAUTHORIZED
                )
                finish()
            }
            "4" -> super.handleErrorType(failure)
        }
    }

    /**
     * Retry and refresh use the same load path.
     */
    override fun onRetry() {
        goGetDetails()
    }

    override fun onRefresh() {
        goGetDetails()
    }

    override fun onResume() {
        super.onResume()
        // Titles are set by position each time the screen resumes. Index 1 gets the history title
        // and index 2 gets manage. A menu with fewer than three items would throw, and that
        // exception is ignored.
        try {
            binding.bottomNavigation.menu.getItem(0).title = getString(R.string.menu_home)
            binding.bottomNavigation.menu.getItem(1).title = getString(R.string.menu_history)
            binding.bottomNavigation.menu.getItem(2).title = getString(R.string.menu_manage)
        } catch (ignored: Exception) {
        }
    }



}
