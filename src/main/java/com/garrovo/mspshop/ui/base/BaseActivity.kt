/*
 * Gives every screen host two things. The first is a context wrapped for locale and ViewPump. The
 * second is the BaseView behavior: a loading dialog built in onCreate, redirection to the passcode
 * screen, and failure display. Subclasses override handleErrorType to change how failures are
 * shown, and use observeSingleEvent for one-shot LiveData events.
 */
package com.garrovo.mspshop.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.auth.flow.LoginStage
import app.dialog.LoadingDialog
import app.network.error.ErrorDetail
import app.network.result.Event
import app.network.result.EventObserver
import app.ui.base.BaseView
import app.util.AppConstants
import app.util.LocaleContextWrapper
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Base of every screen host: the saved language and ViewPump are applied to the context, and a
 * view model's loading state and failures are shown as BaseView does for fragments.
 */
abstract class BaseActivity : AppCompatActivity(), KoinComponent, BaseView {

    override var loadingDialog: LoadingDialog? = null

    override var isActive: Boolean = false

    override val lifecycleOwner: LifecycleOwner get() = this

    override fun baseContext(): Activity = this

    override fun attachBaseContext(newBase: Context) {
        // LocaleContextWrapper wraps newBase first, then ViewPump wraps that result, before the
        // base class attaches it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleContextWrapper.wrapContext(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per activity instance; loadingDialog is null until this runs.
        loadingDialog = LoadingDialog(this)
    }

    override fun navigateToPasscode() {
        val sessions: Sessions = get()
        // Opens the passcode screen for the stored mobile with stage UNAUTHORIZED, then finishes
        // this screen so Back does not return to it.
        PasscodeActivity.start(this, sessions.currentMobile, AppConstants.MOBILE_COUNTRY_CODE, LoginStage.UNAUTHORIZED)
        finish()
    }

    override fun handleFailure(failure: ErrorDetail) {
        // Every failure goes through handleErrorType, the one hook subclasses override.
        handleErrorType(failure)
    }

    /** Failures of the bound view models; by default the retry dialog. */
    open fun handleErrorType(failure: ErrorDetail) {
        showFailure(failure)
    }

    fun <T> observeSingleEvent(liveData: LiveData<Event<T>>, observe: (T) -> Unit) {
        // Bound to this activity's lifecycle; EventObserver takes the Event stream and passes
        // plain T values on to observe.
        liveData.observe(this, EventObserver { observe(it) })
    }
}
