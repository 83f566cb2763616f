/*
 * Collects either an NRC, built from a state, a district and a code picked in selector dialogs
 * plus a typed last number, or a passport number, and sends it with the mobile number to the view
 * model for verification. The factory arguments are read into fields in onCreateView, before
 * onViewCreated runs setupViews, which uses them to fill the inputs and pick the starting ID type.
 * Toggle clicks go through applyType, and every watched text change or dialog selection re-runs
 * updateNextButtonState, which enables Next. When the view model's result event fires, the OTP
 * screen opens for the forgot step with the submitted mobile number.
 */
package app.id.mapping

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.otp.AuthStep
import app.dialog.AppDialog
import app.network.error.ErrorDetail
import app.selector.SelectorDialogFragment
import app.ui.base.BaseFragment
import app.ui.binding.ForgotPasscodeFragmentBinding
import app.util.date.hideKeyboard
import app.util.date.alertError
import app.util.date.getArgsBoolean
import app.util.date.getArgsString
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Forgot passcode screen for NRC or passport.
 */
class ForgotPasscodeFragment : BaseFragment(), SelectorDialogFragment.OnItemSelectedListener {
    private val viewModel : NrcViewModel by viewModel()
    private lateinit var binding: ForgotPasscodeFragmentBinding

    /**
     * Set from the factory arguments; when true, the screen opens with Passport selected instead
     * of selectedType.
     */
    private var hasPassport = false
    private var tempPassport = ""
    /**
     * Seeded from the arguments and overwritten in submitForm with the field's current text, so
     * the OTP screen gets the number that was actually submitted.
     */
    private var mobileNo = ""
    /**
     * The current ID type; updateNextButtonState and submitForm both branch on it.
     */
    private var selectedType = IdType.NRC


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hands the view model to the binding so the layout can use it.
        binding = ForgotPasscodeFragmentBinding.inflate(inflater, container, false)
                                   .apply { viewModel = this@ForgotPasscodeFragment.viewModel }
        setNavContainer(container)

        hasPassport = getArgsBoolean(HAS_PASSPORT_KEY)
        tempPassport = getArgsString(TEMP_PASSPORT_KEY)
        mobileNo = getArgsString(MOBILE_NO_KEY)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.forgot_passcode),false)
        bindViewModel(viewModel)

        setupViews()

        observeVerification()
    }

    private fun setupViews() {
        // Starting state only; the applyType call below recomputes it straight away.
        binding.btnNext.isEnabled = false

        binding.tgNRC.textOn = getString(R.string.nrc)
        binding.tgNRC.textOff = getString(R.string.nrc)
        binding.tgPassport.textOn = getString(R.string.passport)
        binding.tgPassport.textOff = getString(R.string.passport)

        // Filled before applyType so that the passport check already sees the carried-over text.
        binding.edtPassport.setText(tempPassport)
        applyType(if (hasPassport) IdType.Passport else selectedType)

        binding.edtMobile.setText(mobileNo)

        // Only the passport and last-number fields are watched; typing in the mobile field leaves
        // the button state unchanged.
        binding.edtPassport.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtLastNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tgNRC.setOnClickListener {
            applyType(IdType.NRC)
        }

        binding.tgPassport.setOnClickListener {
            applyType(IdType.Passport)
        }

        binding.tvState.setOnClickListener {
            showSelectionDialog(RegionField.State.name,viewModel.getStates())
        }

        binding.tvDistrict.setOnClickListener {
            // The district list is looked up from the state text currently shown, so it depends on
            // a state having been chosen first.
            showSelectionDialog(RegionField.District.name,viewModel.getDistrictsForLanguage(binding.tvState.text.toString()))
        }

        binding.tvN.setOnClickListener {
            showSelectionDialog(RegionField.Nian.name,viewModel.getNrcCodes())
        }

        binding.btnNext.setOnClickListener { submitForm() }
    }

    /**
     * Hides both input groups, then shows the one for the chosen type; Company shows neither and
     * leaves Next disabled.
     */
    private fun applyType(type: IdType) {
        requireActivity().hideKeyboard()
        selectedType = type
        binding.tgNRC.isChecked = (type == IdType.NRC)
        binding.tgPassport.isChecked = (type == IdType.Passport)
        binding.llTypeNrc.visibility = View.GONE
        binding.edtPassport.visibility = View.GONE
        when (type) {
            IdType.NRC -> {
                binding.llTypeNrc.visibility = View.VISIBLE
            }
            IdType.Passport -> {
                binding.edtPassport.visibility = View.VISIBLE
            }
            IdType.Company -> { }
        }
        updateNextButtonState()
    }

    private fun updateNextButtonState() {
        binding.btnNext.isEnabled = when (selectedType) {
            // NRC needs all three picked values plus a last number of at least six characters; for
            // example, "12345" keeps Next disabled and "123456" enables it.
            IdType.NRC -> !binding.tvState.text.isNullOrBlank() && !binding.tvDistrict.text.isNullOrBlank() && !binding.tvN.text.isNullOrBlank() && !(binding.edtLastNo.text.isNullOrBlank() || binding.edtLastNo.text.toString().length < 6)
            IdType.Passport -> !binding.edtPassport.text.isNullOrBlank() && binding.edtPassport.text?.isNotEmpty() ?: false
            IdType.Company -> false
        }
    }

    private fun showSelectionDialog(type: String, items: ArrayList<String>) {
        // The type string is a RegionField name, and the dialog passes it back to onItemSelected
        // to say which field to fill.
        val dialog = SelectorDialogFragment.newInstance(type, items, "Choose Type")
        dialog.setOnItemSelectedListener(this)
        dialog.show(activity?.supportFragmentManager!!, dialog.tag)
    }

    override fun onItemSelected(type: String?, value: String?) {
        Timber.d("REGISTER type =>> $type")
        // A null type maps to None and is ignored; a string that is not a RegionField name makes
        // valueOf throw IllegalArgumentException.
        when(RegionField.valueOf(type?:"None")) {
            RegionField.State -> {
                binding.tvState.text = value
                // Districts belong to a state, so changing the state clears the old district,
                // which disables Next until a new district is picked.
                binding.tvDistrict.text = null
            }
            RegionField.District -> {
                binding.tvDistrict.text = value
            }
            RegionField.Nian -> {
                binding.tvN.text = value
            }
            else -> {}
        }

        // Selections do not fire the text watchers, so the button state is recomputed here.
        updateNextButtonState()
    }

    private fun submitForm() {
        mobileNo = binding.edtMobile.text.toString()
        val state = binding.tvState.text.toString()
        val district = binding.tvDistrict.text.toString()
        val nrcType = binding.tvN.text.toString()
        val lastNo = binding.edtLastNo.text?.toString() ?: ""

        val passport = binding.edtPassport.text.toString()

        // With Company selected, neither branch matches and no request is sent.
        when {
            selectedType == IdType.NRC -> {
                if(state.isBlank() && district.isBlank() && nrcType.isBlank() && lastNo.isBlank()) {
                    AppDialog.showTitleMessage(requireActivity(), getString(R.string.failed), getString(R.string.nrc_is_missing))
                    return
                }

                // Combines the four NRC parts into one identifier string before the request.
                val nrc = viewModel.formatNrc(state, district, nrcType, lastNo)
                viewModel.requestVerification(mobileNo,nrc)
            }
            selectedType == IdType.Passport -> {
                if(passport.isBlank()) {
                    AppDialog.showTitleMessage(requireActivity(), getString(R.string.failed),getString(R.string.passport_is_missing))
                    return
                }
                viewModel.requestVerification(mobileNo, passport)
            }
        }
    }

    /**
     * Navigation happens only after the view model publishes a result, not when Next is tapped.
     */
    private fun observeVerification() {
        observeEvent(viewModel.result) {
            startFragment(OTPFragment.createWithMobile(mobileNo, AuthStep.FORGOT), false)
        }
    }

    /**
     * The error code "U05" gets a screen-specific message; every other failure goes to the base
     * handling.
     */
    override fun handleFailure(failure: ErrorDetail) {
        when(failure.description) {
            "U05" -> alertError(getString(R.string.error_msg_forgot))
            else -> super.handleFailure(failure)
        }
    }

    enum class IdType {
        NRC, Passport, Company
    }
    /**
     * State, District and Nian are the names sent as dialog types; LastNo has no branch in
     * onItemSelected, and None stands for a null type.
     */
    enum class RegionField {
        State, District, Nian, LastNo, None
    }

    /**
     * Factory methods creating the fragment with its arguments.
     */
    companion object Factory {
        /**
         * Argument keys shared by the factory methods and the reads in onCreateView.
         */
        const val MOBILE_NO_KEY = "mobile_no"
        const val HAS_PASSPORT_KEY = "has_passport"
        const val TEMP_PASSPORT_KEY = "temp_passport"

        /**
         * Opens the screen in passport mode with the passport number already filled in; no mobile
         * number is passed.
         */
        fun createWithPassport(tempPassport: String) = ForgotPasscodeFragment().apply {
            arguments = Bundle().apply {
                putBoolean(HAS_PASSPORT_KEY, true)
                putString(TEMP_PASSPORT_KEY, tempPassport)
            }
        }

        /**
         * Passes only the mobile number, so the passport flag and passport text are absent from
         * the arguments.
         */
        fun createWithMobile(mobileNo: String) = ForgotPasscodeFragment().apply {
            arguments = Bundle().apply {
                putString(MOBILE_NO_KEY, mobileNo)
            }
        }
    }

}
