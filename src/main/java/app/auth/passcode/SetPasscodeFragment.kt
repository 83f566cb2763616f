/*
 * Collects a six-digit passcode twice, using two instances of this fragment. The first instance
 * has no stored passcode and, once six digits arrive, starts a second instance that carries them
 * as ARG_PASS_CODE. The second instance compares its own entry against that value. On a match it
 * submits either a new-passcode request (forgot flow) or a set-passcode request with the device's
 * ANDROID_ID; on a mismatch it alerts and goes back. Digits arrive through the view model's digit
 * events, and enteredPasscode is the one buffer every handler reads and clearPasscodeInput
 * empties.
 */
package app.auth.passcode

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.network.error.ErrorDetail
import app.ui.base.BaseFragment
import app.ui.binding.FragmentSetPasscodeBinding
import app.ui.login.CongratulationsFragment
import app.util.AppConstants
import app.util.PhoneUtils
import app.util.date.alertFail
import app.util.date.getArgsBoolean
import app.util.date.getArgsString
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.widget.passcode.PassCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPasscodeFragment : BaseFragment() {

    lateinit var binding: FragmentSetPasscodeBinding
    private val viewModel: PasscodeViewModel by viewModel()

    /**
     * Digits typed so far. appendDigit grows it, removeLastDigit shrinks it, and
     * clearPasscodeInput empties it on resume, on failure and after a mismatch alert.
     */
    var enteredPasscode = ""
    /**
     * Blank on the first-entry screen; on the confirm screen it holds the passcode from the first
     * screen. setupViews, the back button and the six-digit branch all switch on it.
     */
    var firstPasscode = ""
    var otpVerificationId = ""
    var mobileNo = ""
    var countryCode = ""
    var isForgotPasscode = false
    /**
     * Stops a second mismatch alert from opening while one is already showing; the alert's dismiss
     * callback resets it.
     */
    var showingError = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetPasscodeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)

        binding.btnDelete.setOnClickListener {
            removeLastDigit()
        }

        // Arguments are read here so that firstPasscode is set before onViewCreated calls
        // setupViews, which depends on it.
        mobileNo = getArgsString(ARG_MOBILE_NO)
        countryCode = getArgsString(ARG_COUNTRY_CODE)
        firstPasscode = getArgsString(ARG_PASS_CODE)
        isForgotPasscode = getArgsBoolean(ARG_IS_FORGOT_PASSCODE)
        otpVerificationId = getArgsString(ARG_OTP_VERIFICATION_ID)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing on every resume means that returning to the first screen from the confirm
        // screen starts with empty input.
        clearPasscodeInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun removeLastDigit() {
        if (enteredPasscode.isNotEmpty()) {
            // Drops one character. For example, "1234" becomes "123" and the view shows 3 filled
            // dots.
            enteredPasscode = enteredPasscode.substring(0, enteredPasscode.length - 1)
            binding.passcodeView.filledCount = enteredPasscode.length
        }
    }

    @SuppressLint("HardwareIds")
    private fun submitPasscode() {
        // Forgot flow: it sends the new passcode with the OTP verification id that the previous
        // step passed in, and no device id.
        if (isForgotPasscode) {
            showLoading()
            viewModel.setNewPasscode(
                SetNewPasscodeReq(
                    mobileNo = PhoneUtils.formatPhoneNumber(mobileNo),
                    // The e-mail is derived from the mobile number.
                    email = "333$mobileNo-app-user@company.example",
                    newPasscode = enteredPasscode,
                    otpVerificationId = otpVerificationId
                )
            )
        } else {
            // ANDROID_ID is read again on each submit and sent so the passcode is tied to this
            // device.
            val deviceId = Settings.Secure.getString(
                requireContext().contentResolver, Settings.Secure.ANDROID_ID
            )
            showLoading()
            viewModel.setPasscode(
                SetPasscodeRequest(
                    mobileCountryCode = countryCode,
                    deviceOS = AppConstants.PLATFORM_ANDROID,
                    mobileNo = PhoneUtils.formatPhoneNumber(mobileNo),
                    deviceId = deviceId,
                    passcode = enteredPasscode
                )
            )
        }
    }

    private fun clearPasscodeInput() {
        binding.passcodeView.passCode = ""
        enteredPasscode = ""
    }



    private fun observeViewModel() {
        observeEvent(viewModel.getDigitLiveData()) {
            enteredPasscode = appendDigit(it, enteredPasscode, binding.passcodeView)

            // The check uses a fixed 6, while appendDigit caps input at the view's digitLength.
            if (enteredPasscode.length == 6) {
                when {
                    // First screen: it pushes a confirm screen that carries the typed passcode and
                    // the same forgot-flow flag and OTP id.
                    firstPasscode.isBlank() -> {
                        startFragment(
                            newInstanceWithPasscode(
                                mobileNo = mobileNo,
                                countryCode = countryCode,
                                passcode = enteredPasscode,
                                isForgotPasscode = isForgotPasscode,
                                otpVerificationId = otpVerificationId
                            )
                        )
                    }
                    enteredPasscode == firstPasscode -> {
                        submitPasscode()
                    }
                    else -> {
                        // On a mismatch, dismissing the alert clears the input and goes back,
                        // which returns the user to the first-entry screen.
                        if (!showingError) {
                            showingError = true
                            alertFail(getString(R.string.fail_passcode)) {
                                showingError = false
                                clearPasscodeInput()
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            }
        }

        // enteredPasscode still holds the confirmed value here, because nothing clears it between
        // submit and success.
        observeEvent(viewModel.getSetPasscodeLiveData()) {
            hideLoading()
            startFragment(
                CongratulationsFragment.newInstance(
                    mobileNo,
                    countryCode,
                    enteredPasscode
                ),
                false
            )
        }

        observeEvent(viewModel.getSetNewPasscodeLiveData()) {
            // The loading indicator shown in submitPasscode stays up through this login and is
            // hidden only when the login event arrives.
            viewModel.login(mobileNo, countryCode, enteredPasscode)
        }

        observeEvent(viewModel.getLoginLiveData()) {
            hideLoading()
            clearPasscodeInput()
            HomeActivity.start(requireActivity())
        }
    }

    private fun appendDigit(digit: String, current: String, view: PassCodeView): String {
        // It appends only while there is room. With digitLength 6, "12345" plus "7" gives "123457"
        // and 6 filled dots; later digits return current unchanged.
        return if (current.length < view.digitLength) {
            val updated = current + digit
            view.filledCount = updated.length
            updated
        } else {
            current
        }
    }

    override fun handleFailure(failure: ErrorDetail) {
        // Input is cleared before the base failure handling, so the user re-enters all digits
        // after an error.
        clearPasscodeInput()
        super.handleFailure(failure)
    }

    private fun setupViews() {

        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            // On the confirm screen, back pops to the first screen; on the first screen, it
            // finishes the whole activity.
            if (firstPasscode.isNotBlank()) {
                requireActivity().onBackPressed()
            } else {
                requireActivity().finish()
            }
        }

        // The first-entry screen resets the buffer and uses the set titles; the confirm screen
        // uses the confirm titles.
        if (firstPasscode.isBlank()) {
            enteredPasscode = ""
            requireView().findViewById<TextView>(R.id.tvNavBarTitle).text = getString(R.string.set_passcode)
            binding.tvEnterPasscode.text = getString(R.string.set_6_digit_passcode)
        } else {
            requireView().findViewById<TextView>(R.id.tvNavBarTitle).text = getString(R.string.confirm_passcode)
            binding.tvEnterPasscode.text = getString(R.string.set_confirm_6_digit)
        }
    }

    companion object Factory {
        // Constants for argument keys
        const val ARG_MOBILE_NO = "mobile_no"
        const val ARG_COUNTRY_CODE = "country_code"
        const val ARG_PASS_CODE = "pass_code"
        const val ARG_IS_FORGOT_PASSCODE = "is_forgot_passcode"
        const val ARG_OTP_VERIFICATION_ID = "otp_verification_id"

        /**
         * Builds the confirm screen: the same arguments as newInstance, plus the first passcode
         * under ARG_PASS_CODE.
         */
        fun newInstanceWithPasscode(
            mobileNo: String,
            countryCode: String,
            passcode: String,
            isForgotPasscode: Boolean = false,
            otpVerificationId: String = ""
        ): SetPasscodeFragment {
            return SetPasscodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE_NO, mobileNo)
                    putString(ARG_COUNTRY_CODE, countryCode)
                    putString(ARG_PASS_CODE, passcode)
                    putString(ARG_OTP_VERIFICATION_ID, otpVerificationId)
                    putBoolean(ARG_IS_FORGOT_PASSCODE, isForgotPasscode)
                }
            }
        }

        /**
         * Builds the first-entry screen and leaves ARG_PASS_CODE unset, unlike
         * newInstanceWithPasscode.
         */
        fun newInstance(
            mobileNo: String,
            countryCode: String,
            isForgotPasscode: Boolean = false,
            otpVerificationId: String = ""
        ): SetPasscodeFragment {
            return SetPasscodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE_NO, mobileNo)
                    putString(ARG_COUNTRY_CODE, countryCode)
                    putString(ARG_OTP_VERIFICATION_ID, otpVerificationId)
                    putBoolean(ARG_IS_FORGOT_PASSCODE, isForgotPasscode)
                }
            }
        }
    }

}
