/*
 * Base class for fragments. It gives subclasses observers tied to the fragment's lifecycle for
 * LiveData, Event and SingleEvent streams, and a loading dialog that is created in onCreate and
 * hidden in onDestroyView. Navigation to another fragment goes through a container, so
 * setNavContainer must run before startFragment. It also drops a repeated startActivity until the
 * fragment resumes again, sends the user to the passcode screen on authorization loss, and checks
 * Google Play services.
 */
package app.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garrovo.mspshop.R
import app.dialog.LoadingDialog
import app.util.date.hideKeyboard
import app.util.date.runThreadWithUi
import app.util.date.startFragmentFromContainer
import app.network.error.ErrorDetail
import app.network.result.Event
import app.network.result.EventObserver
import app.auth.flow.LoginStage
import app.util.AppConstants
import app.util.NetworkUtils
import app.util.event.SingleEvent
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Base Fragment
 */
abstract class BaseFragment : Fragment(), KoinComponent, BaseView {
    /**
     * Stays null until a caller passes a container to setNavContainer; startFragment reads it.
     */
    private var navContainer: ViewGroup? = null

    override var loadingDialog: LoadingDialog? = null

    override var isActive: Boolean = false

    override val lifecycleOwner: LifecycleOwner get() = this

    override fun baseContext(): Activity = requireActivity()

    /**
     * Set by startActivity and cleared in onResume, so a second startActivity before the fragment
     * resumes is dropped; for example, a double tap opens only one activity.
     */
    private var isStartingActivity = false

    /**
     * Opens PasscodeActivity with the stored mobile number and the fixed country code at the
     * UNAUTHORIZED stage, then finishes the host activity so Back cannot return to it;
     * BaseView.observeFailure calls this on token and authorization errors.
     */
    override fun navigateToPasscode() {
        val sessions: Sessions = get()
        PasscodeActivity.start(
            requireActivity(), sessions.currentMobile, AppConstants.MOBILE_COUNTRY_CODE, LoginStage.UNAUTHORIZED
        )
        requireActivity().finish()
    }

    override fun onRetry(failure: ErrorDetail?) {

    }

    /**
     * Uses the fragment as lifecycle owner, so the observer is removed when the fragment is
     * destroyed; EventObserver gives the lambda the value of type T carried by each Event.
     */
    fun <T> LiveData<Event<T>>.eventObserver(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, EventObserver {
            observe.invoke(it)
        })
    }

    fun <T> observeEvent(liveData: LiveData<Event<T>>, observe: (T) -> Unit) = liveData.eventObserver(observe)

    fun setNavContainer(container: ViewGroup?) {
        navContainer = container
    }

    fun <T> observeLiveData(liveData: LiveData<T>, observe: (T) -> Unit) {
        liveData.observe(this@BaseFragment, Observer {
            observe.invoke(it)
        })
    }

    fun <T> observeSingleEvent(liveData: LiveData<T>, observe: (T) -> Unit) {
        liveData.observe(this@BaseFragment, Observer {
            observe.invoke(it)
        })

    }

    /**
     * Registers the lambda on the SingleEvent with the fragment as owner.
     */
    fun <T> SingleEvent<T>.singleObserver(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, observe)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before any showLoading, hideLoading or loading observer from
        // BaseView runs.
        loadingDialog = LoadingDialog(requireContext())
    }

    /**
     * The layout must contain tvNavBarTitle and btnBack. The title may hold HTML markup and is
     * rendered through formatHtml. With showBackButton false, the click listener is still set but
     * the button is GONE.
     */
    fun setNavBar(title: String, showBackButton: Boolean = true) {
        requireView().findViewById<TextView>(R.id.tvNavBarTitle).text =
            formatHtml(title)
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            requireActivity().hideKeyboard()
            requireActivity().onBackPressed()
        }
        if (showBackButton == false) {
            requireView().findViewById<ImageButton>(R.id.btnBack).visibility = View.GONE
        }

    }

    /**
     * The session and context are read on the calling thread before runThreadWithUi, so the block
     * never calls requireContext itself.
     */
    fun loadMerchantLogo(imageView: ImageView) {
        val sessions: Sessions = get()
        val context = requireContext()
        runThreadWithUi {
            NetworkUtils.setMerchantLogo(context, sessions, imageView)
        }
    }

    /**
     * Start Fragment
     *
     * @param nextFragment
     * @param addToBackStack
     */
    fun startFragment(nextFragment: Fragment, addToBackStack: Boolean = true) {
        // Throws NullPointerException if setNavContainer was not first given a non-null container.
        startFragmentFromContainer(navContainer!!, nextFragment, addToBackStack)
    }

    override fun onDestroyView() {
        // Hidden before the view is torn down, so the dialog does not stay shown after this
        // screen's view is gone.
        hideLoading()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isStartingActivity = false
    }

    override fun startActivity(intent: Intent?) {
        if (isStartingActivity) {
            return
        }
        isStartingActivity = true
        Timber.d("startActivity: isStartAc => $isStartingActivity")
        super.startActivity(intent)
    }

    /**
     * Returns true only when the availability check returns SUCCESS; any other status code, such
     * as a missing or outdated install, gives false.
     */
    fun checkPlayServices(): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        Timber.d("STATUS: ${status})")
        return status == ConnectionResult.SUCCESS
    }
}
