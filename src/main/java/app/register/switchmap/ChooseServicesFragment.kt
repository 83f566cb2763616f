/*
 * Shows a list of service categories that the view model loads and lets the user pick one, and the
 * open type in the arguments decides what a pick does. onCreateView reads the arguments and sets
 * step before onViewCreated builds the adapter and starts loading. The click listener and the
 * services observer then share step, detailsInput, registerRequest and selectedIndex. The Factory
 * builds the argument bundle that each mode expects.
 */
package app.register.switchmap

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ChooseServicesBinding
import app.ui.base.BaseFragment
import app.payment.switchmap.RegisterInformationFragment
import app.merchant.profile.MerchantProfileFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseServicesFragment : BaseFragment() {

    private lateinit var binding: ChooseServicesBinding
    private lateinit var viewAdapter: ServicesAdapter
    private var registerRequest: RegisterRequest? = null
    private val viewModel: ChooseServicesViewModel by viewModel()
    /**
     * Decides what a tap does. DETAILS returns the chosen model to the host activity. REGISTER and
     * MERCHANT_NEW write its id into registerRequest and navigate on.
     */
    private var step: ChooseServicesDestination = ChooseServicesDestination.DETAILS
    /**
     * Holds the title of the category to preselect in DETAILS mode, and observeServices compares
     * it against each loaded item's title.
     */
    private var detailsInput: String = ""
    /**
     * Stays -1 until a tap or a preselected item sets it, and the click listener reads it right
     * after assigning it.
     */
    private var selectedIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ChooseServicesBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        // Both factory methods set OPEN_TYPE; arguments without it fail the !!, and valueOf throws
        // on a name that is not a ChooseServicesDestination constant.
        val openType = arguments?.getString(OPEN_TYPE)!!
        step = ChooseServicesDestination.valueOf(openType)
        // Only DETAILS reads the input text. registerRequest stays null in that mode, so the !! in
        // setupRecycler is reached only for REGISTER and MERCHANT_NEW.
        if (step == ChooseServicesDestination.DETAILS) {
            detailsInput = arguments?.getString(KEY_DETAILS_INPUT).orEmpty()
        } else {
            registerRequest = arguments?.getParcelable(KEY_REGISTER_REQ)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title: String = getString(R.string.choose_services_title)
        setNavBar(title = title)
        bindViewModel(viewModel)

        // setupRecycler must run before observeServices, because the observer calls setServices
        // and selectItem on viewAdapter, a lateinit that only setupRecycler assigns.
        setupRecycler()

        observeServices()
    }

    private fun setupRecycler() {
        viewAdapter = ServicesAdapter()
        // The adapter has already marked this position selected and redrawn before it calls this
        // lambda.
        viewAdapter.setOnItemClickListener { _, position ->
            selectedIndex = position

            when (step) {
                ChooseServicesDestination.DETAILS -> {
                    val intent = Intent()
                    // Hands the tapped model back under the services_result extra with result code
                    // 685, then finishes, so the activity closes on the first tap.
                    intent.putExtra("services_result", viewAdapter.getService(selectedIndex))
                    requireActivity().setResult(685, intent)
                    requireActivity().finish()
                }
                ChooseServicesDestination.REGISTER -> {
                    // The tapped category's id is written into the request before that same
                    // request is handed to the next screen, so the next fragment receives the
                    // category chosen here.
                    registerRequest!!.merchantCategoryId = viewAdapter.getService(selectedIndex).id
                    startFragment(RegisterInformationFragment.newInstance(registerRequest!!))
                }
                ChooseServicesDestination.MERCHANT_NEW -> {
                    registerRequest!!.merchantCategoryId = viewAdapter.getService(selectedIndex).id
                    startFragment(MerchantProfileFragment.newInstance(registerRequest!!))
                }
            }
        }
        binding.rvChooseServices.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = viewAdapter
        }
        // Next stays hidden, so tapping a row is what moves the flow on; enabling it later in
        // observeServices does not make it visible.
        binding.btnNext.visibility = View.GONE
    }

    private fun observeServices() {
        // The loading indicator is shown before the load starts, and the observer hides it on the
        // first emission, including a null one.
        showLoading()
        viewModel.loadCategories()
        observeLiveData(liveData = viewModel.services) { services ->
            hideLoading()
            // A null list leaves the adapter's current rows unchanged.
            services?.apply {
                viewAdapter.setServices(list = this)
                // Preselects by title: the first item whose title equals detailsInput is selected,
                // which clears isSelected on every other item. Example: with titles [A, B, C] and
                // detailsInput B, selectItem(1) marks only B.
                val selectedItem = find { it.title == detailsInput }
                selectedItem?.apply {
                    val position = indexOf(this)
                    viewAdapter.selectItem(position)
                }

                // Runs after the title match, so it finds that item, or otherwise an item the
                // loaded list already marked; its index becomes selectedIndex and Next is enabled.
                val initSelectedItem = find { it.isSelected }
                initSelectedItem?.apply {
                    selectedIndex = indexOf(this)
                    binding.btnNext.isEnabled = true
                }
            }
        }
    }

    companion object Factory {
        const val KEY_REGISTER_REQ = "register_req"
        const val OPEN_TYPE = "open_type"
        const val KEY_DETAILS_INPUT = "details_input"

        /**
         * type defaults to REGISTER; pass MERCHANT_NEW to open the merchant profile screen after a tap.
         */
        fun newInstance(registerRequest: RegisterRequest, type: ChooseServicesDestination = ChooseServicesDestination.REGISTER): ChooseServicesFragment {
            return ChooseServicesFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(KEY_REGISTER_REQ, registerRequest)
                    putString(OPEN_TYPE, type.name)
                }
                arguments = bundle
            }
        }

        /**
         * DETAILS mode carries no register request, only the title to preselect.
         */
        fun newDetailsInstance(input: String): ChooseServicesFragment {
            return ChooseServicesFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_DETAILS_INPUT, input)
                    putString(OPEN_TYPE, ChooseServicesDestination.DETAILS.name)
                }
                arguments = bundle
            }
        }
    }
}
