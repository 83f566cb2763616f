/*
 * Collects a passcode one digit at a time and, depending on the LoginStage in its arguments, sends
 * it to LoginViewModel to verify the passcode, check the device or log in. It then either finishes
 * the activity or opens another screen. Digits arrive through digitLiveData and build up in
 * passcodeInput, and the sixth digit triggers verifyPasscode. Results come back through the view
 * model's live data events or through handleFailure. A biometric prompt can supply the passcode
 * instead, by decrypting a copy saved after an earlier successful login. The arguments must be set
 * through newInstance, since onCreateView reads them before setupViews and the observers run.
 */
package app.auth.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.passcode.change.ChangePasscodeFragment
import app.id.mapping.ForgotPasscodeFragment
import app.biometric.BiometricHandler
import app.biometric.BiometricHandler.ResultCode
import app.network.error.ErrorDetail
import app.ui.binding.PassCodeBinding
import app.ui.base.BaseFragment
import app.util.AesCipher
import app.util.SessionStore
import app.util.date.alertError
import app.util.date.getArgsString
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import com.garrovo.mspshop.widget.passcode.PassCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Registered as BiometricHandler's result callback, so a finished fingerprint prompt comes back
 * through onResult.
 */
class PasscodeFragment : BaseFragment(), BiometricHandler.ResultCallback {

    private lateinit var binding: PassCodeBinding
    private lateinit var fingerprintHandler: BiometricHandler

    /**
     * Digits typed so far; the observers, the delete button, handleFailure and onResult all share
     * it, and resetInput clears it after each attempt.
     */
    private var passcodeInput = ""
    /**
     * Set by handleFailure on R07 or R02 and read on the next login success in the UNAUTHORIZED
     * stage, where it routes to OTPFragment instead of HomeActivity.
     */
    private var otpRequired = false
    /**
     * Default only; onCreateView replaces it with the stage read from the arguments.
     */
    private var passcodeType = LoginStage.VERIFY

    private var mobileNo = ""
    private var countryCode = ""

    /**
     * Holds the biometric-encrypted passcode, the fingerprint-enabled flag, and passcodeKey, which
     * the login and failure paths read.
     */
    private val passcodeManager: SessionStore by inject()
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Registers one observer per view model event; a full entry goes to verifyPasscode, and the
     * answer arrives in loginLiveData, passcodeLiveData or mobileLoginLiveData depending on the
     * stage.
     */
    private fun observeViewModel() {
        observeEvent(viewModel.digitLiveData) {
            binding.tvError.visibility = View.GONE
            passcodeInput = appendDigit(
                it,
                passcodeInput,
                binding.passcodeView
            )
            // Verification fires when the length reaches exactly 6, so each completed entry is
            // sent once.
            if (passcodeInput.length == 6) {
                verifyPasscode()
            }
        }
        observeEvent(viewModel.loginLiveData) {
            // Only a userDefine1 of "2" counts as success; any other value clears the input and
            // shows the not-a-merchant message.
            if (it.userDefine1 == "2") {
                // Saves the passcode encrypted with the biometric cipher, so that a later prompt
                // can decrypt it in onResult; a null cipher skips the save.
                if (fingerprintHandler.canUseBiometric(requireActivity()).isSuccess &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ) {
                    val cipher = fingerprintHandler.getEncryptCipher()
                    cipher?.let {
                        val encryptedString =
                            fingerprintHandler.encrypt(passcodeInput, it)
                        passcodeManager.saveEncryptedPasscode(encryptedString)
                    }
                }
                // This AES copy is what handleFailure decrypts and compares on R07 or R02.
                passcodeManager.passcodeKey = AesCipher().encryptWithIv(passcodeInput)
                // Copied before resetInput clears passcodeInput, so the OTP branch can still pass
                // it on.
                val passcode = passcodeInput
                resetInput()
                when (passcodeType) {
                    LoginStage.FROM_NOTI -> {
                        Timber.i("Passcode from push notification")
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    LoginStage.UNAUTHORIZED -> {
                        if (otpRequired) {
                            startFragment(OTPFragment.newInstance(mobileNo, AesCipher().encryptWithIv(passcode)))
                            // Cleared after use, so a later success without a new R07 or R02 goes
                            // to HomeActivity.
                            otpRequired = false
                        } else {
                            Timber.i("Passcode with other open type")
                            HomeActivity.start(requireActivity())
                        }
                    }
                    else -> {
                        Timber.i("Passcode with other open type")
                        HomeActivity.start(requireActivity())
                    }
                }
            } else {
                resetInput()
                showError(getString(R.string.not_a_merchant))
            }
        }
        observeEvent(viewModel.passcodeLiveData) {
            // Captured before the reset so ChangePasscodeFragment still receives the passcode that
            // was just verified.
            val oldPasscode = passcodeInput
            resetInput()
            // Only VERIFY and CHANGE_PASSCODE act on this event; other stages just have their
            // input cleared.
            when (passcodeType) {
                LoginStage.VERIFY -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                LoginStage.CHANGE_PASSCODE -> {
                    startFragment(
                        ChangePasscodeFragment.newInstance(mobileNo, oldPasscode),
                        false
                    )
                }
                else -> {
                }
            }
        }
        // Second step of the device check used by UNAUTHORIZED, LANDING_LOGIN and FROM_NOTI: once
        // verifyMobileLogin succeeds, the same passcode goes to login, whose result arrives in
        // loginLiveData.
        observeEvent(viewModel.mobileLoginLiveData) {
            viewModel.login(mobileNo, countryCode, passcodeInput)
        }
    }

    /**
     * Appends one digit while the input is shorter than passcodeView.digitLength and updates the
     * filled dots; with a length of 6, "12345" plus "6" gives "123456", and any further digit
     * returns the input unchanged.
     */
    private fun appendDigit(
        digit: String,
        passcodeInput: String,
        passcodeView: PassCodeView
    ): String {
        var input = passcodeInput
        if (input.length < passcodeView.digitLength) {
            input += digit
            passcodeView.setFilledCount(input.length)
        }
        return input
    }

    @SuppressLint("NewApi")
    private fun setupViews() {
        val metrics = resources.displayMetrics
        // A screen counts as a tablet when it is at least 900 px high and 600 px wide; the error
        // area is then 80 dp tall instead of 52 dp, so a phone at density 2.0 gets 104 px.
        val isTablet = metrics.heightPixels >= 900 && metrics.widthPixels >= 600
        val errorLayoutHeight = if (isTablet) 80 else 52
        binding.llPasscodeMarginError.layoutParams.height = (errorLayoutHeight * metrics.density).toInt()
        binding.llPasscodeMarginError.requestLayout()
        // Fingerprint login is only offered for the mobile number that stored it
        if (!passcodeManager.encryptedPasscode.isNullOrEmpty() &&
            passcodeManager.isFingerprintLoginEnabled && mobileNo == viewModel.sessions.currentMobile) {
            binding.layoutFingerPrint.visibility = View.VISIBLE
            checkFingerprint()
        } else {
            // A stored fingerprint login keeps the number that stored it
            if (passcodeManager.encryptedPasscode.isNullOrEmpty()) viewModel.sessions.currentMobile = mobileNo
            binding.layoutFingerPrint.visibility = View.INVISIBLE
        }
        binding.tvForgot.text = formatHtml(getString(R.string.forgot_passcode_q))
        binding.btnDelete.setOnClickListener {
            deleteDigit()
        }
        binding.tvForgot.setOnClickListener {
            startFragment(ForgotPasscodeFragment.createWithMobile(mobileNo))
        }
        binding.layoutFingerPrint.setOnClickListener {
            // A tap passes true, so an unusable biometric shows an alert; the automatic check in
            // setupViews stays silent.
            checkFingerprint(true)
        }
    }

    /**
     * Clears the input, shakes the passcode dots and shows the message, falling back to the
     * generic error text when the message is blank.
     */
    private fun showError(error: String) {
        resetInput()
        val shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.passcodeView.startAnimation(shake)
        binding.tvError.text = if (error.isBlank()) getString(R.string.unexpected_mobile_error) else error
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * When the decrypt key is unavailable, a key is generated and the fingerprint button is
     * hidden. The prompt runs only with a non-null decrypt cipher wrapped in a CryptoObject, so
     * onResult receives the cipher that authentication unlocked. Any exception from getting the
     * cipher or starting the prompt is only logged.
     */
    @RequiresApi(23)
    private fun startFingerprintAuth() {
        if (fingerprintHandler.isDecryptUnavailable()) {
            fingerprintHandler.generateKey()
            binding.layoutFingerPrint.visibility = View.INVISIBLE
        } else {
            binding.layoutFingerPrint.visibility = View.VISIBLE
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(getString(R.string.authentication_required))
            .setDescription(getString(R.string.app_uses_biometric))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        val biometricPrompt = BiometricPrompt(
            this, ContextCompat.getMainExecutor(requireActivity()), fingerprintHandler.createAuthCallback()
        )
        try {
            val cipher = fingerprintHandler.getDecryptCipher()
            cipher?.let {
                val cryptoObject = BiometricPrompt.CryptoObject(it)
                biometricPrompt.authenticate(promptInfo, cryptoObject)
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    /**
     * Starts the prompt only when biometrics are usable and an encrypted passcode is stored; if
     * biometrics are usable but nothing is stored, nothing happens, even on a tap.
     */
    @SuppressLint("NewApi")
    private fun checkFingerprint(showError: Boolean = false) {
        val result = fingerprintHandler.canUseBiometric(requireActivity())
        if (result.isSuccess && !passcodeManager.encryptedPasscode.isNullOrEmpty()) {
            startFingerprintAuth()
        } else if (showError && !result.isSuccess) {
            alertError(result.errorMsg)
        }
    }

    /**
     * Drops the last digit and updates the dots; on empty input it does nothing.
     */
    private fun deleteDigit() {
        if (passcodeInput.isNotEmpty()) {
            passcodeInput = passcodeInput.substring(0, passcodeInput.length - 1)
            binding.passcodeView.setFilledCount(passcodeInput.length)
        }
    }

    /**
     * Routes a full passcode by stage: VERIFY and CHANGE_PASSCODE check the passcode alone, and
     * LOGIN logs in directly. The other three first send the mobile number with the device's
     * ANDROID_ID and continue in the mobileLoginLiveData observer.
     */
    @SuppressLint("HardwareIds")
    private fun verifyPasscode() {
        when (passcodeType) {
            LoginStage.VERIFY -> viewModel.verifyPasscode(passcodeInput)
            LoginStage.CHANGE_PASSCODE -> viewModel.verifyPasscode(passcodeInput)
            LoginStage.UNAUTHORIZED -> {
                val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                viewModel.verifyMobileLogin(mobileNo, deviceId)
            }
            LoginStage.LANDING_LOGIN -> {
                val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                viewModel.verifyMobileLogin(mobileNo, deviceId)
            }
            LoginStage.LOGIN -> viewModel.login(mobileNo, countryCode, passcodeInput)
            LoginStage.FROM_NOTI -> {
                val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                viewModel.verifyMobileLogin(mobileNo, deviceId)
            }
        }
    }

    private fun resetInput() {
        binding.passcodeView.setPassCode("")
        passcodeInput = ""
    }

    /**
     * Maps the failure description to a reaction: R07 and R02 lead to OTP, R06 and 999 show
     * messages, and anything else shows the server message or a generic one.
     */
    override fun handleFailure(failure: ErrorDetail) {
        when (failure.description) {
            "R07", "R02" -> {
                Timber.d("handleErrorType: R07, R02")
                otpRequired = true
                // A stored passcode must match the entered one before continuing to OTP
                if (passcodeManager.passcodeKey != null) {
                    val decrypt =
                        AesCipher().decrypt(passcodeManager.passcodeKey ?: "")
                    // On a mismatch otpRequired stays true, so a later successful UNAUTHORIZED
                    // login still routes to OTP.
                    if (decrypt != passcodeInput) {
                        val errorMessage = getString(R.string.error_msg_login_fail)
                        showError(errorMessage)
                        return
                    }
                }
                startFragment(OTPFragment.newInstance(mobileNo, AesCipher().encryptWithIv(passcodeInput)))
            }
            "R06" -> {
                val errorMessage = failure.message ?: getString(R.string.user_account_is_locked)
                showError(errorMessage)
            }
            "999" -> {
                val errorMessage = getString(R.string.error_msg_login_fail)
                showError(errorMessage)
            }
            else -> {
                val errorMessage = failure.message ?: getString(R.string.unexpected_mobile_error)
                showError(errorMessage)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding, the arguments and fingerprintHandler are all set here because onViewCreated
        // uses them straight away through setupViews.
        binding = PassCodeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        mobileNo = getArgsString(MOBILE_NO)
        countryCode = getArgsString(COUNTRY_CODE)
        // valueOf throws IllegalArgumentException when the stored name matches no LoginStage, so
        // this argument must come from newInstance.
        passcodeType = LoginStage.valueOf(getArgsString(PASSCODE_TYPE))
        fingerprintHandler = BiometricHandler(
            requireContext(),
            this
        )
        return binding.root
    }

    /**
     * Every return to this screen starts with an empty passcode and no filled dots.
     */
    override fun onResume() {
        super.onResume()
        binding.passcodeView.setPassCode("")
        passcodeInput = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.enter_passcode))
        bindViewModel(viewModel)
        setupViews()
        observeViewModel()
    }

    /**
     * Maps resultCode to ResultCode by ordinal, so a code outside the enum's range throws. On
     * SUCCESS the stored encrypted passcode is decrypted with the authenticated cipher and then
     * verified like typed input, and a decrypt failure shows the biometric alert. ERROR and CANCEL
     * are ignored.
     */
    override fun onResult(resultCode: Int, cryptoResult: BiometricPrompt.AuthenticationResult?) {
        when (ResultCode.values()[resultCode]) {
            ResultCode.SUCCESS -> try {
                passcodeInput = fingerprintHandler.decrypt(
                    passcodeManager.encryptedPasscode.toString(),
                    cryptoResult?.cryptoObject?.cipher!!
                ).toString()
                verifyPasscode()
            } catch (e: Exception) {
                alertError(getString(R.string.biometric_prompt))
            }
            ResultCode.FAIL -> alertError(getString(R.string.authentication_failed))
            ResultCode.ERROR -> {
            }
            ResultCode.CANCEL -> {
            }
        }
    }

    /**
     * The stage is stored by its enum name so that onCreateView can turn it back with
     * LoginStage.valueOf.
     */
    companion object Factory {
        const val MOBILE_NO = "mobile_no"
        const val COUNTRY_CODE = "country_code"
        const val PASSCODE_TYPE = "passcode_type"

        fun newInstance(
            mobileNo: String,
            countryCode: String,
            type: LoginStage
        ) = PasscodeFragment().apply {
            arguments = Bundle().apply {
                putString(MOBILE_NO, mobileNo)
                putString(COUNTRY_CODE, countryCode)
                putString(PASSCODE_TYPE, type.name)
            }
        }
    }
}
