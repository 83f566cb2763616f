/*
 * Collects the shop owner's registration details and sends them inside the RegisterRequest from
 * the arguments, which carries the values of earlier steps. updateNextButtonState enables Next
 * only while the form is complete, and it is rechecked on every watched text change, ID type
 * switch and dialog pick. The ID number is built from the NRC parts or taken from the passport or
 * company field, according to selectedType. On success an alert finishes the hosting activity.
 */
package app.payment.switchmap

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.id.mapping.ForgotPasscodeFragment.IdType
import app.id.mapping.ForgotPasscodeFragment.RegionField
import app.selector.SelectorDialogFragment
import app.ui.base.BaseFragment
import app.ui.binding.RegisterInformationBinding
import app.util.NetworkUtils
import app.util.date.alertSuccess
import app.util.date.hideKeyboard
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registration details of the shop and its owner (NRC, passport or company number), sent with
 * the category chosen before.
 */
class RegisterInformationFragment : BaseFragment(), SelectorDialogFragment.OnItemSelectedListener {

    private val viewModel: RegisterViewModel by viewModel()
    private lateinit var binding: RegisterInformationBinding
    /**
     * Replaced by the argument in onCreateView. Fields this screen does not set are kept from it
     * by copy in submitForm.
     */
    private var registerRequest = RegisterRequest()
    /**
     * NRC by default; applyType at the end of setupViews shows the matching inputs at start.
     */
    private var selectedType = IdType.NRC

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegisterInformationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        // Read here, before setupViews prefills the shop name and mobile from it.
        arguments?.getParcelable<RegisterRequest>(KEY_REGISTER_REQ)?.let { registerRequest = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.register_information))
        bindViewModel(viewModel)
        setupViews()
        observeRegister()
    }

    private fun setupViews() {
        binding.edtShopName.setText(registerRequest.businessName)
        binding.edtMobile.setText(registerRequest.mobileNo)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // One watcher serves all six fields. Person name, address, city and postcode are not
        // watched, as the button check does not read them.
        listOf(binding.edtShopName, binding.edtMobile, binding.edtEmail, binding.edtLastNo, binding.edtPassport, binding.edtCompanyId)
            .forEach { it.addTextChangedListener(watcher) }

        binding.tgNrc.setOnClickListener { applyType(IdType.NRC) }
        binding.tgPassport.setOnClickListener { applyType(IdType.Passport) }
        binding.tgCompany.setOnClickListener { applyType(IdType.Company) }

        binding.tvState.setOnClickListener { showSelectionDialog(RegionField.State, viewModel.getStateNames(), R.string.nrc_state_hint) }
        binding.tvDistrict.setOnClickListener {
            // The districts offered depend on the state text shown at tap time.
            showSelectionDialog(RegionField.District, viewModel.getLocalizedDistrictNames(binding.tvState.text.toString()), R.string.nrc_district_hint)
        }
        binding.tvN.setOnClickListener { showSelectionDialog(RegionField.Nian, viewModel.getNrcCodes(), R.string.nrc_type_hint) }
        binding.btnNext.setOnClickListener { submitForm() }

        // Runs once at start so the visible inputs and the button match the default type.
        applyType(selectedType)
    }

    private fun applyType(type: IdType) {
        requireActivity().hideKeyboard()
        selectedType = type
        binding.tgNrc.isChecked = type == IdType.NRC
        binding.tgPassport.isChecked = type == IdType.Passport
        binding.tgCompany.isChecked = type == IdType.Company
        // Only the chosen type's inputs are visible. Text left in hidden ones stays but is ignored
        // by idNumber and the button check.
        binding.llTypeNrc.visibility = if (type == IdType.NRC) View.VISIBLE else View.GONE
        binding.edtPassport.visibility = if (type == IdType.Passport) View.VISIBLE else View.GONE
        binding.edtCompanyId.visibility = if (type == IdType.Company) View.VISIBLE else View.GONE
        updateNextButtonState()
    }

    private fun idNumber(): String = when (selectedType) {
        // The view model joins the three picked parts and the typed last number into one NRC
        // string.
        IdType.NRC -> viewModel.buildRegisterNo(
            binding.tvState.text.toString(),
            binding.tvDistrict.text.toString(),
            binding.tvN.text.toString(),
            binding.edtLastNo.text.toString()
        )
        IdType.Passport -> binding.edtPassport.text.toString()
        IdType.Company -> binding.edtCompanyId.text.toString()
    }

    private fun updateNextButtonState() {
        val idComplete = when (selectedType) {
            // NRC needs all three picks and at least 6 characters in the last number; for example,
            // 5 digits keep Next disabled.
            IdType.NRC -> !binding.tvState.text.isNullOrBlank() && !binding.tvDistrict.text.isNullOrBlank() &&
                    !binding.tvN.text.isNullOrBlank() && binding.edtLastNo.text.toString().length >= 6
            IdType.Passport -> !binding.edtPassport.text.isNullOrBlank()
            IdType.Company -> !binding.edtCompanyId.text.isNullOrBlank()
        }
        // Shop name and mobile must be non-blank, and the email must pass
        // NetworkUtils.isValidEmail.
        binding.btnNext.isEnabled = idComplete && !binding.edtShopName.text.isNullOrBlank() && !binding.edtMobile.text.isNullOrBlank() &&
                NetworkUtils.isValidEmail(binding.edtEmail.text.toString())
    }

    private fun showSelectionDialog(field: RegionField, items: ArrayList<String>, titleRes: Int) {
        // The field's enum name travels as the dialog's type and comes back in onItemSelected,
        // where valueOf maps it back.
        val dialog = SelectorDialogFragment.newInstance(field.name, items, getString(titleRes))
        dialog.setOnItemSelectedListener(this)
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    override fun onItemSelected(type: String?, item: String?) {
        // A null type maps to None and changes nothing; a name that is no RegionField makes
        // valueOf throw.
        when (RegionField.valueOf(type ?: RegionField.None.name)) {
            RegionField.State -> {
                binding.tvState.text = item
                // Districts belong to a state, so a new state clears the district.
                binding.tvDistrict.text = null
            }
            RegionField.District -> binding.tvDistrict.text = item
            RegionField.Nian -> binding.tvN.text = item
            else -> {}
        }
        updateNextButtonState()
    }

    private fun submitForm() {
        // copy keeps the fields set in earlier steps. idNumber() is read at submit time, so the
        // type selected then decides the ID.
        registerRequest = registerRequest.copy(
            mobileNo = binding.edtMobile.text.toString(),
            idCardNumber = idNumber(),
            businessName = binding.edtShopName.text.toString(),
            email = binding.edtEmail.text.toString(),
            personName = binding.edtPersonName.text.toString(),
            address = binding.edtAddress.text.toString(),
            city = binding.edtCity.text.toString(),
            postcode = binding.edtPostcode.text.toString()
        )
        // hideLoading runs in the registerResult observer.
        showLoading()
        viewModel.register(registerRequest)
    }

    private fun observeRegister() {
        observeEvent(viewModel.registerResult) {
            hideLoading()
            alertSuccess(getString(R.string.register_success)) { requireActivity().finish() }
        }
    }

    companion object {
        const val KEY_REGISTER_REQ = "register_req"

        /**
         * The request goes in as a Parcelable argument, so it comes back with the fragment when it
         * is recreated.
         */
        fun newInstance(registerRequest: RegisterRequest) = RegisterInformationFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_REGISTER_REQ, registerRequest) }
        }
    }
}
