/*
 * Runs a two-step passcode change. The first instance of this fragment collects a new six-digit
 * passcode, and a second instance, opened with that value as an argument, asks for it again.
 * Digits arrive as events from the view model's numberResult, are added to passcodeInput and shown
 * as filled dots on the PassCodeView. The arguments read in onCreateView decide which step runs.
 * When both entries match, the view model sends the change request, and its result either stores
 * an encrypted copy of the passcode and clears the back stack, or goes through handleFailure.
 */
package app.passcode.change

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.biometric.BiometricHandler
import app.biometric.BiometricHandler.ResultCallback
import app.dialog.AppDialog
import app.network.error.ErrorDetail
import app.ui.base.BaseFragment
import app.ui.binding.ChangePasscodeBinding
import app.util.SessionStore
import app.util.date.alertFail
import app.util.date.getArgsBoolean
import app.util.date.getArgsString
import com.garrovo.mspshop.R
import com.garrovo.mspshop.widget.passcode.PassCodeView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.get

/**
 * Implements ResultCallback only so it can be handed to BiometricHandler; the callback itself does
 * nothing on this screen.
 */
class ChangePasscodeFragment : BaseFragment(), ResultCallback {

    /**
     * Lazy, so the view model is first resolved in onCreateView, when it is attached to the
     * binding.
     */
    private val viewModel: ChangePasscodeViewModel by lazy {
        getViewModel<ChangePasscodeViewModel>()
    }

    private lateinit var binding: ChangePasscodeBinding
    private lateinit var fingerprintHandler: BiometricHandler

    private var mobileNo = ""
    /**
     * Current passcode from the arguments, carried unchanged into the confirm step and sent there
     * as the recent passcode.
     */
    private var oldPasscode = ""
    private var passcodeInput = ""
    /**
     * Passcode typed in the first step; it is only filled in the confirm step, where the second
     * entry must equal it.
     */
    private var tempPasscode = ""
    private var confirmChange: Boolean = false
    /**
     * Set once a complete entry is being handled, so further digit events are ignored until an
     * alert callback, a result or a failure clears it.
     */
    private var isProcessing = false

    /**
     * Append a digit to the passcode.
     */
    private fun appendDigit(digit: String, passcodeInput: String, passCodeView: PassCodeView): String {
        // Digits beyond digitLength are dropped: with digitLength 6, "12345" plus "7" gives
        // "123457" and six filled dots, and any later digit leaves it unchanged.
        var input = passcodeInput
        if (input.length < passCodeView.digitLength) {
            input = input + digit
            passCodeView.setFilledCount(input.length)
        }
        return input
    }

    /**
     * Delete the last digit from the passcode.
     */
    private fun deleteLastDigit() {
        if (passcodeInput.isNotEmpty()) {
            // Removes one character, so "1234" becomes "123" and the view shows three dots.
            passcodeInput = passcodeInput.substring(0, passcodeInput.length - 1)
            binding.passcodeView.setFilledCount(passcodeInput.length)
        }
    }

    /**
     * For the view model request to change the passcode.
     */
    private fun requestPasscodeChange(recentPasscode: String, newPasscode: String) {
        // The loading indicator shown here is hidden again in the passcodeChangeResult observer.
        showLoading()
        viewModel.changePasscode(recentPasscode, newPasscode)
    }

    /**
     * Clear the passcode.
     */
    private fun clearPasscode() {
        // Clears both the dots and the buffer, so the next digit starts a fresh entry.
        binding.passcodeView.setPassCode("")
        passcodeInput = ""
    }

    private fun setupView() {
        isProcessing = false
        // Use the full ratio only on small screens
        val screenRatio = when {
            (resources.displayMetrics.heightPixels <= 800) -> {
                // For example, 480x800 pixels gives 1f, while 720x800 or 480x1280 gives 0.5f.
                when {
                    (resources.displayMetrics.widthPixels <= 500) -> 1f
                    else -> 0.5f
                }
            }
            else -> 0.5f
        }
        // The params are assigned back to the view so the new percent width is applied.
        var params = (binding.passcodeView.layoutParams as ConstraintLayout.LayoutParams)
        params.matchConstraintPercentWidth = screenRatio
        binding.passcodeView.layoutParams = params

        // To initial passcode start view on start fragment
        if (!confirmChange) {
            passcodeInput = ""
            setNavBar(getString(R.string.new_passcode))
            binding.tvEnterPasscode.text = getString(R.string.enter_new_passcode_6_digit)
        } else {
            fingerprintHandler = BiometricHandler(requireContext(), this)
            setNavBar(getString(R.string.confirm_new_passcode))
            binding.tvEnterPasscode.text = getString(R.string.enter_confirm_passcode_6_digit)
        }

        binding.btnDelete.setOnClickListener {
            deleteLastDigit()
        }
    }

    /**
     * Check if passcode entry is first time or confirm passcode then make a call request to passcode change API.
     */
    private fun setupObservers() {
        // Each digit event is appended first, so a full entry is only handled when the sixth digit
        // arrives.
        observeEvent(viewModel.numberResult) {
            passcodeInput = appendDigit(it, passcodeInput, binding.passcodeView)
            if (passcodeInput.length == 6) {
                if (isProcessing) return@observeEvent
                isProcessing = true
                if (!confirmChange) {
                    // A new passcode equal to the current one is rejected, and input is unlocked
                    // only after the alert is dismissed.
                    if (passcodeInput == oldPasscode) {
                        clearPasscode()
                        val message = getString(R.string.pre_passcode_match_message)
                        alertFail(message) {
                            isProcessing = false
                        }
                    } else {
                        // Passes the first entry on as the temp passcode; isProcessing stays true
                        // on this instance until setupView runs again.
                        startFragment(
                                newInstanceWithTemp(mobileNo, oldPasscode, passcodeInput)
                        )
                    }
                } else {
                    // A matching second entry sends the old passcode and the confirmed new one to
                    // the view model.
                    if (passcodeInput == tempPasscode) {
                        requestPasscodeChange(oldPasscode, passcodeInput)
                    } else {
                        val message = getString(R.string.fail_passcode)
                        alertFail(message) {
                            // State is reset before leaving, so nothing from this attempt carries
                            // over.
                            isProcessing = false
                            clearPasscode()
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        }

        observeEvent(viewModel.passcodeChangeResult) {
            isProcessing = false
            hideLoading()
            // Save last passcode
            // The encrypted passcode is saved only on API 23 or later, with biometrics available
            // and a non-null encryptCipher. Otherwise nothing is stored.
            if (fingerprintHandler.canUseBiometric(requireActivity()).isSuccess &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintHandler.getEncryptCipher()?.also {
                    val session = get<SessionStore>()
                    // passcodeInput still holds the confirmed passcode here, because clearPasscode
                    // only runs afterwards.
                    val encryptedPasscode = fingerprintHandler.encrypt(passcodeInput, it)
                    session.saveEncryptedPasscode(encryptedPasscode)
                }
            }
            clearPasscode()
            AppDialog.showCustomAlert(
                    requireActivity(),
                    title = getString(R.string.success),
                    msg = getString(R.string.change_passcode_success),
                    btnTitle = getString(R.string.ok)
            ) {
                // With a null name and POP_BACK_STACK_INCLUSIVE, every back stack entry is popped,
                // closing both steps of the flow.
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * Unlocks input and clears the entry before the base class handles the error.
     */
    override fun handleFailure(failure: ErrorDetail) {
        isProcessing = false
        clearPasscode()
        super.handleFailure(failure)
    }

    /**
     * Initialize the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangePasscodeBinding.inflate(inflater, container, false).apply {
            viewModel = this@ChangePasscodeFragment.viewModel
        }
        setNavContainer(container)
        // Arguments are read here, before onViewCreated, because setupView and the observers
        // depend on them.
        mobileNo = getArgsString(ARG_MOBILE_NO)
        oldPasscode = getArgsString(ARG_OLD_PASSCODE)
        tempPasscode = getArgsString(ARG_TEMP_PASSCODE)
        confirmChange = getArgsBoolean(ARG_CONFIRM_CHANGE)
        return binding.root
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param view The fragment view.
     * @param savedInstanceState  If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        setupView()
        setupObservers()
    }

    /**
     * Call when Android operating system about to remove fragment view from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Biometric prompt results are not handled on this screen.
     * @param resultCode The result status.
     * @param cryptoObject The crypto object of the prompt.
     */
    override fun onResult(resultCode: Int, cryptoObject: BiometricPrompt.AuthenticationResult?) {
    }

    /**
     * Companion object for ChangePasscodeFragment.
     */
    companion object Factory {
        const val ARG_MOBILE_NO = "mobile_no"
        const val ARG_OLD_PASSCODE = "old_pass_code"
        const val ARG_CONFIRM_CHANGE = "confirm_change"
        const val ARG_TEMP_PASSCODE = "temp_passcode"

        /**
         * Opens the entry step; it sets neither a temp passcode nor the confirm flag.
         */
        fun newInstance(mobileNo: String, oldPasscode: String): ChangePasscodeFragment {
            return ChangePasscodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE_NO, mobileNo)
                    putString(ARG_OLD_PASSCODE, oldPasscode)
                }
            }
        }

        /**
         * Opens the confirm step, carrying the first entry as the temp passcode and setting the
         * confirm flag.
         */
        fun newInstanceWithTemp(mobileNo: String, oldPasscode: String, tempPasscode: String): ChangePasscodeFragment {
            return ChangePasscodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE_NO, mobileNo)
                    putString(ARG_OLD_PASSCODE, oldPasscode)
                    putString(ARG_TEMP_PASSCODE, tempPasscode)
                    putBoolean(ARG_CONFIRM_CHANGE, true)
                }
            }
        }
    }
}
