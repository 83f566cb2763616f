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
import app.R
import app.dialog.LoadingDialog
import app.extension.hideKeyboard
import app.extension.runThreadWithUi
import app.extension.startFragmentFromContainer
import app.network.error.ErrorDetail
import app.network.result.Event
import app.network.result.EventObserver
import app.auth.flow.LoginStage
import app.util.NetworkUtils
import app.util.event.SingleEvent
import app.util.inject.InjectedDependency
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

/**
 * Base Fragment
 */
abstract class BaseFragment : Fragment(), KoinComponent, BaseView {
    var navContainer: ViewGroup? = null

    override var loadingDialog: LoadingDialog? = null

    override var isActive: Boolean = false

    override val lifecycleOwner: LifecycleOwner get() = this

    override fun baseContext(): Activity = requireActivity()

    /**
     * Blocks a second startActivity, such as from a double tap, until onResume clears the flag on
     * return.
     */
    private var isStartingActivity = false

    private val injectedDependency: InjectedDependency by inject()

    /**
     * The current activity is finished so Back cannot return to a screen whose session failed.
     */
    override fun navigateToPasscode() {
        val sessions: Sessions = get()
        PasscodeActivity.PasscodeLauncher.start(
            requireActivity(), sessions.currentMobile, "95", LoginStage.UNAUTHORIZED
        )
        requireActivity().finish()
    }

    override fun onRetry(failure: ErrorDetail?) {

    }

    /**
     * Observers use the fragment lifecycle and are removed when the fragment is destroyed.
     */
    fun <T> LiveData<Event<T>>.eventObserver(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, EventObserver {
            observe.invoke(it)
        })
    }

    fun <T> LiveData<T>.observer(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, Observer {
            observe.invoke(it)
        })
    }

    fun <T> LiveData<T>.singleObserver(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, Observer {
            observe.invoke(it)
        })

    }

    fun <T> SingleEvent<T>.singleObserver(observe: (T) -> Unit) {
        this.observe(this@BaseFragment, observe)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until onCreate runs, loadingDialog is null and showLoading or hideLoading do nothing.
        loadingDialog = LoadingDialog(requireContext())
    }

    fun setNavBar(title: String, showBackButton: Boolean = true) {
        // Needs a created view holding tvNavBarTitle and btnBack; the title is parsed as HTML.
        requireView().findViewById<TextView>(R.id.tvNavBarTitle).text =
            formatHtml(title)
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            hideKeyboard(requireActivity())
            requireActivity().onBackPressed()
        }
        // The back button is only ever hidden here; a later call with true does not show it again.
        if (showBackButton == false) {
            requireView().findViewById<ImageButton>(R.id.btnBack).visibility = View.GONE
        }

    }

    fun saveImage(imageView: ImageView) {
        val sessions: Sessions = get()
        runThreadWithUi(this) {
            NetworkUtils.saveImage(requireContext(), sessions, imageView)
        }
    }

    /**
     * Start Fragment
     *
     * @param nextFragment
     * @param addToBackStack
     */
    fun startFragment(nextFragment: Fragment, addToBackStack: Boolean = true) {
        // navContainer must be set before this call, or the `!!` throws.
        startFragmentFromContainer(this, navContainer!!, nextFragment, addToBackStack)
    }

    override fun onDestroyView() {
        // The indicator is hidden before the view goes away so it is not left over the next
        // screen.
        hideLoading()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isStartingActivity = false
    }

    /**
     * Only this one-argument overload is guarded; other start overloads skip the flag.
     */
    override fun startActivity(intent: Intent?) {
        if (isStartingActivity) {
            return
        }
        isStartingActivity = true
        t.a.b.b("startActivity: isStartAc => $isStartingActivity")
        super.startActivity(intent)
    }

    fun checkPlayServices(): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        t.a.b.b("STATUS: ${status})")
        // Any status other than SUCCESS, including one that needs an update, returns false.
        return status == ConnectionResult.SUCCESS
    }
}
