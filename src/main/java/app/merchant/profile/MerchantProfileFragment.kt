/*
 * Collects a merchant's shop details, enables Next only while the required fields pass validation,
 * and submits them through MerchantProfileViewModel. The RegisterRequest passed via newInstance is
 * read from the arguments in onCreateView. It then supplies the prefilled shop name and the
 * merchant category id for the submitted RegisterMerchantProfileReq. onViewCreated wires the text
 * watchers and the click handler, then observes viewModel.result, which hides loading and opens
 * HomeActivity. Because binding and registerRequest are set in onCreateView, every later step
 * depends on that call running first.
 */
package app.merchant.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.binding.RegisterMerchantBinding
import app.util.NetworkUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.ui.main.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MerchantProfileFragment : BaseFragment() {

    private val viewModel: MerchantProfileViewModel by viewModel()
    private lateinit var binding: RegisterMerchantBinding
    /**
     * Null when the fragment was built without newInstance or without the argument; submitProfile
     * dereferences it with !!, so that path needs it present.
     */
    private var registerRequest: RegisterRequest? = null

    private fun updateNextButtonState() {
        // Shop name, email, address, city and company id must be non-blank, and the email must
        // also pass NetworkUtils.isValidEmail; the legal name is not required. For example, a city
        // of "   " counts as blank, so Next stays disabled.
        val isEnabled =
            binding.edtShopName.text.isNullOrBlank().not() && binding.edtEmail.text.isNullOrBlank()
                .not() && NetworkUtils.isValidEmail(binding.edtEmail.text.toString()) && binding.edtAddress.text.isNullOrBlank()
                .not() && binding.edtCity.text.isNullOrBlank()
                .not() && binding.edtCompanyId.text.isNullOrBlank()
                .not()


        binding.btnNext.isEnabled = isEnabled
    }

    private fun submitProfile() {
        val shopName = binding.edtShopName.text.toString()
        val shopLegalName = binding.edtShopLegalName.text.toString()
        val shopEmail = binding.edtEmail.text.toString()
        val shopCompanyId = binding.edtCompanyId.text.toString()
        val address = binding.edtAddress.text.toString()
        val city = binding.edtCity.text.toString()
        // Throws NullPointerException if the arguments carried no RegisterRequest.
        val merchantCategoryId = registerRequest!!.merchantCategoryId
        val req = RegisterMerchantProfileReq(
            companyId = shopCompanyId,
            city = city,
            businessName = shopName,
            businessLegalName = shopLegalName,
            shopAddress = address,
            email = shopEmail,
            merchantCategoryId = merchantCategoryId
        )
        // The only hideLoading call in this class is in the result observer, so loading is
        // dismissed only when viewModel.result emits.
        showLoading()
        viewModel.submitProfile(req)
    }

    private fun observeMerchantProfile() {
        // Each emitted event hides the loading indicator and starts HomeActivity from the hosting
        // activity.
        observeEvent(viewModel.result) {
            hideLoading()
            HomeActivity.start(requireActivity())
        }
    }

    private fun bindListeners() {
        // Runs before the prefill and before any watcher is attached, so setting the shop name
        // below triggers no recompute until a later edit.
        updateNextButtonState()
        // A null registerRequest or business name sets the field to empty text.
        binding.edtShopName.setText(registerRequest?.businessName)
        // Every field's watcher recomputes the whole button state after each edit, so the check
        // always sees all current values.
        binding.edtShopName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtShopLegalName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.edtCompanyId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnNext.setOnClickListener {
            submitProfile()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before this assignment throws
        // UninitializedPropertyAccessException.
        binding = RegisterMerchantBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Read here so that registerRequest is set before onViewCreated calls bindListeners.
        registerRequest = arguments?.getParcelable(KEY_REGISTER_REQ)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.merchant_information))
        bindViewModel(viewModel)
        bindListeners()
        observeMerchantProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The same key is used by newInstance to store the request and by onCreateView to read it
         * back.
         */
        const val KEY_REGISTER_REQ = "register_req"

        /**
         * Keeping the request in the arguments bundle keeps it available when the system recreates
         * the fragment.
         */
        fun newInstance(registerReq: RegisterRequest): MerchantProfileFragment {
            return MerchantProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_REGISTER_REQ, registerReq)
                }
            }
        }
    }
}
