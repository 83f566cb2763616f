/*
 * Requests an OTP as soon as the view exists. The reply stores the prefix sent back with the code
 * and starts a one-minute lock on resend. The code is verified when the user taps submit or when
 * the sixth digit fills EditCodeView, and the step from the arguments picks what follows a
 * successful check. Errors from errorResult appear under the boxes, while base failures also shake
 * and clear them.
 */
package com.garrovo.mspshop.ui.main.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.auth.otp.AuthStep
import app.auth.otp.OtpLoginViewModel
import app.auth.passcode.SetPasscodeFragment
import app.network.error.ErrorDetail
import app.ui.base.BaseFragment
import app.ui.binding.FragmentOtpBinding
import app.util.AesCipher
import app.util.AppConstants
import app.util.date.getArgsString
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.verify.VerifyOTPResponse
import com.garrovo.mspshop.ui.main.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Requests an OTP for the mobile number, takes the code and verifies it, then goes on with the step
 * the caller asked for: set a passcode (REGISTER, SET_PASSCODE), set a new one (FORGOT), enter the
 * passcode (LOGIN), or log in with the passcode the caller already has (LOGIN_PASSCODE).
 */
class OTPFragment : BaseFragment() {

    private val viewModel: OtpLoginViewModel by viewModel()
    private lateinit var binding: FragmentOtpBinding

    private var mobileNo = ""
    private var step = AuthStep.VERIFY
    private var encryptedPasscode = ""
    /**
     * Set from each OTP reply and sent along with the code; empty until the first reply, or when a
     * reply has no prefix.
     */
    private var otpPrefix = ""
    private var countdown: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        binding.otpState = viewModel
        setNavContainer(container)
        mobileNo = getArgsString(ARG_MOBILE_NO)
        // valueOf throws for a name that is not an AuthStep, so this argument must come from the
        // factories below, which store step.name.
        step = AuthStep.valueOf(getArgsString(ARG_STEP))
        // Only the LOGIN_PASSCODE factory stores this, and only that branch of onVerified reads
        // it.
        encryptedPasscode = getArgsString(ARG_PASSCODE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        setupViews()
        observeViewModel()
        viewModel.requestOtp(mobileNo)
    }

    override fun onDestroyView() {
        // Stops the timer so its ticks no longer write to the binding of a destroyed view.
        countdown?.cancel()
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.phoneText.text = mobileNo
        binding.submitButton.setOnClickListener { verifyCode() }
        // EditCodeView calls this once all six boxes are filled, so a full code is checked without
        // a tap.
        binding.codeInput.setCodeListener { verifyCode() }
        binding.resendText.setOnClickListener {
            // Clears the old code before asking again; startCountdown disables this link on each
            // reply until the countdown finishes.
            binding.codeInput.clearCode()
            viewModel.requestOtp(mobileNo)
        }
    }

    private fun observeViewModel() {
        observeEvent(viewModel.otpResult) {
            otpPrefix = it.otpPrefix.orEmpty()
            startCountdown()
        }
        observeEvent(viewModel.verifyResult) { onVerified(it) }
        observeLiveData(viewModel.loginResult) { event ->
            event?.getContentIfNotHandled()?.let { HomeActivity.start(requireActivity()) }
        }
        // login failures come here rather than to the base error handling
        observeEvent(viewModel.errorResult) {
            hideLoading()
            showCodeError(it?.message ?: getString(R.string.unexpected_mobile_error))
        }
    }

    private fun verifyCode() {
        val code = binding.codeInput.code
        // Short codes never reach the server: four typed digits show the enter-code error, then
        // shake and clear the boxes.
        if (code.length < CODE_LENGTH) {
            showCodeError(getString(R.string.otp_enter_code))
            return
        }
        binding.errorText.visibility = View.GONE
        viewModel.verifyOtp(mobileNo, otpPrefix, code)
    }

    private fun onVerified(res: VerifyOTPResponse) {
        // At most one timer runs: startCountdown, this line and onDestroyView each cancel the
        // current one.
        countdown?.cancel()
        when (step) {
            // The reset screen also gets true and the server's otpVerificationId, or an empty
            // string when the reply has none.
            AuthStep.FORGOT -> startFragment(
                SetPasscodeFragment.newInstance(mobileNo, AppConstants.MOBILE_COUNTRY_CODE, true, res.otpVerificationId.orEmpty())
            )
            AuthStep.LOGIN -> startFragment(PasscodeFragment.newInstance(mobileNo, AppConstants.MOBILE_COUNTRY_CODE, LoginStage.LOGIN))
            // Logs in with the passed passcode after AesCipher decrypts it; success arrives
            // through loginResult, which opens HomeActivity.
            AuthStep.LOGIN_PASSCODE -> viewModel.login(mobileNo, AesCipher().decrypt(encryptedPasscode))
            // VERIFY, the field's initial value, shares the set-passcode branch with REGISTER and
            // SET_PASSCODE.
            AuthStep.REGISTER, AuthStep.SET_PASSCODE, AuthStep.VERIFY ->
                startFragment(SetPasscodeFragment.newInstance(mobileNo, AppConstants.MOBILE_COUNTRY_CODE))
        }
    }

    private fun startCountdown() {
        // Cancels any running timer first, so a resend never leaves two timers writing the
        // countdown text.
        countdown?.cancel()
        binding.resendText.isEnabled = false
        countdown = object : CountDownTimer(RESEND_AFTER_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, split into minutes and seconds: 59_400 ms gives 59 s and
                // shows 00:59, and 9_400 ms shows 00:09.
                val seconds = millisUntilFinished / 1000
                binding.countdownText.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                binding.countdownText.text = ""
                binding.resendText.isEnabled = true
            }
        }.start()
    }

    private fun showCodeError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
        binding.codeInput.shake()
        // Clearing fires EditCodeView's watcher, but an empty code never reaches the code
        // listener, so no new verification starts.
        binding.codeInput.clearCode()
    }

    override fun handleFailure(failure: ErrorDetail) {
        // Base failures reset the boxes too, before the shared failure handling runs.
        binding.codeInput.shake()
        binding.codeInput.clearCode()
        super.handleFailure(failure)
    }

    companion object {
        const val ARG_MOBILE_NO = "mobile_no"
        const val ARG_STEP = "auth_step"
        const val ARG_PASSCODE = "encrypted_passcode"
        const val CODE_LENGTH = 6
        /**
         * One minute, ticked once per second, before resend is enabled again.
         */
        const val RESEND_AFTER_MS = 60_000L

        fun newInstance(mobileNo: String, step: AuthStep) = OTPFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MOBILE_NO, mobileNo)
                putString(ARG_STEP, step.name)
            }
        }

        /**
         * After OTP the user is logged in with this passcode, as AesCipher().encryptWithIv left it.
         */
        fun newInstance(mobileNo: String, encryptedPasscode: String) = OTPFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MOBILE_NO, mobileNo)
                putString(ARG_STEP, AuthStep.LOGIN_PASSCODE.name)
                putString(ARG_PASSCODE, encryptedPasscode)
            }
        }

        fun createWithMobile(mobileNo: String, step: AuthStep) = newInstance(mobileNo, step)
    }
}
