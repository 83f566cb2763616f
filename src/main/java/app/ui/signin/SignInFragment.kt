/*
 * Mobile-number entry screen used both for sign-in and as the first register step, chosen by a
 * boolean argument written in create and read in onCreateView. bindViews uses that flag to pick
 * the button text, hide the save checkbox and register link, and skip prefilling the remembered
 * number. View model events go through eventRouter, and a verify result opens PasscodeFragment.
 * Failures reaching handleFailure are sorted by their description code: some open OTPFragment with
 * different AuthStep values, one shows an alert, and the rest fall back to the base handling.
 */
package app.ui.signin

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.auth.otp.AuthStep
import app.network.error.ErrorDetail
import app.ui.register.terms.TermsFragment
import app.screen.mapping.ScreenKey
import app.ui.base.BaseFragment
import app.ui.binding.SignInBinding
import app.util.AppConstants
import app.util.SessionStore
import app.util.date.addPrefix
import app.util.date.alertError
import app.util.date.getArgsBoolean
import app.util.date.hideKeyboard
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.get

class SignInFragment : BaseFragment() {

    companion object {
        /**
         * The default of false gives the sign-in variant.
         */
        fun create(isRegister: Boolean = false): SignInFragment =
            SignInFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_REGISTER_KEY, isRegister)
                }
            }

        /**
         * The same key is written by create and read back in onCreateView.
         */
        const val IS_REGISTER_KEY = "is_register"
    }

    private val viewModel: VerifyMobileViewModel by lazy {
        getViewModel<VerifyMobileViewModel>()
    }
    private lateinit var binding: SignInBinding

    /**
     * Stays false until onCreateView reads the argument; bindViews runs later in onViewCreated and
     * therefore sees the real value.
     */
    private var isRegister: Boolean = false

    // =========================================================
    // Lifecycle
    // =========================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SignInBinding.inflate(inflater, container, false).apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@SignInFragment
            // Qualified because inside apply a bare viewModel names the binding's variable, not
            // the fragment's property.
            viewModel = this@SignInFragment.viewModel
        }

        setNavContainer(container)

        isRegister = getArgsBoolean(IS_REGISTER_KEY)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        isActive = true
        bindViewModel(viewModel)

        bindViews()
        bindEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // =========================================================
    // View Binding
    // =========================================================

    private fun bindViews() {

        // Prefill the stored value unless registering
        val savedNumber: String? = get<SessionStore>().getRememberedNumber()

        // Prefills only in sign-in mode and only for a non-null, non-blank stored value; in
        // register mode any stored number is ignored.
        if (!savedNumber.isNullOrBlank() && !isRegister) {
            viewModel.onMobileNumberInput(savedNumber)
        }

        // Register link
        binding.tvRegister.text =
            formatHtml("<u>${getString(R.string.register_msp)}</u>")

        // Terms underline
        val terms = getString(R.string.terms_and_conditions)

        // Underlines the whole terms string through the local extension below.
        binding.tvTerms.text = terms.underlineText()

        // Button text
        binding.btnNext.text = getString(
            if (isRegister) R.string.continue_txt
            else R.string.sign_in
        )

        // Checkbox visibility
        binding.cbSave.isVisible = !isRegister

        // Register link visibility
        binding.tvRegister.isVisible = !isRegister
    }

    /**
     * Called once from onViewCreated; both observers are tied to the view's lifecycle.
     */
    private fun bindEvents() {

        // ViewModel events
        viewModel.events.observe(
            viewLifecycleOwner,
            ::eventRouter
        )

        // Login success
        observeEvent(viewModel.verifyResult) {

            // removePrefix drops a single leading "0" ("0812" becomes "812", while "812" is
            // unchanged), so both spellings reach addPrefix("0") in the same form.
            val mobile = binding.edtMobileNumber.text.toString().removePrefix("0").addPrefix("0")

            startFragment(
                PasscodeFragment.newInstance(
                    mobileNo = mobile,
                    countryCode = AppConstants.MOBILE_COUNTRY_CODE,
                    type = LoginStage.LOGIN
                )
            )
        }
    }

    // =========================================================
    // Event Routing
    // =========================================================

    private fun eventRouter(event: VerifyMobileViewModel.VerifyEvent) {

        when (event) {

            VerifyMobileViewModel.VerifyEvent.Cancel -> {
                startFragment(TermsFragment.newInstance())
            }

            VerifyMobileViewModel.VerifyEvent.Skip -> {
                startActivity(
                    DynamicActivity.createIntent(
                        requireActivity(),
                        screenKey = ScreenKey.TERMS_SETTINGS
                    )
                )
            }

            VerifyMobileViewModel.VerifyEvent.Help -> {
                viewModel.onContinueClicked()
            }

            VerifyMobileViewModel.VerifyEvent.Back -> {
                // Hides the keyboard first so it does not stay open over the previous screen.
                requireActivity().hideKeyboard()
                requireActivity().onBackPressed()
            }

            is VerifyMobileViewModel.VerifyEvent.ContinueFailed -> {
                // ContinueFailed carries its own message, which is shown directly.
                alertError(event.msg)
            }
        }
    }

    // =========================================================
    // Error Handling
    // =========================================================

    override fun handleFailure(failure: ErrorDetail) {

        // Routing is keyed on the description string; any code not listed here falls to the else
        // branch.
        when (failure.description) {

            "R04",
            "U08" -> {
                Timber.d("handleErrorType: ${failure.description}")
                // Both codes lead to the same OTP step.
                navigateToOtp(AuthStep.SET_PASSCODE)
            }

            "R01" -> {
                Timber.d("handleErrorType: R01")
                // R01 opens the register OTP step only in register mode; in sign-in mode it gets
                // the base handling.
                if (isRegister) {
                    navigateToOtp(AuthStep.REGISTER)
                } else {
                    super.handleFailure(failure)
                }
            }

            "R12" -> {
                // Alerts with the suspended-account text and does not navigate.
                alertError(getString(R.string.user_account_is_suspended))
            }

            "R07",
            "R02" -> {
                Timber.d("handleErrorType: R07, R02")
                navigateToOtp(AuthStep.LOGIN)
            }

            else -> {
                super.handleFailure(failure)
            }
        }
    }

    // =========================================================
    // Navigation
    // =========================================================

    private fun navigateToOtp(step: AuthStep) {

        // Unlike the verify path, the text is passed exactly as typed, without leading-zero
        // normalization.
        val mobile = binding.edtMobileNumber.text.toString()

        startFragment(
            OTPFragment.newInstance(
                mobile,
                step
            )
        )
    }

    // =========================================================
    // Utilities
    // =========================================================

    private fun String.underlineText(): SpannableString {

        // The span runs from 0 to length with flags 0, so for "Terms" it covers indices 0 to 5,
        // the whole string.
        return SpannableString(this).apply {

            setSpan(
                UnderlineSpan(),
                0,
                length,
                0
            )
        }
    }
}
