/*
 * Shows the merchant manage screen: header texts, the merchant name in the current language, the
 * logo, a three-row menu, a shop-detail entry and a scan-check card. bindMenuItems does all of
 * this binding and runs from onViewCreated, onResume and onLoadFinished. Menu taps map adapter
 * positions either to DynamicActivity screens or to a logout dialog. Confirming logout clears the
 * session, starts WelcomeActivity and finishes the host activity.
 */
package app.manage.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AppDialog
import app.home.dashboard.ScreenCallback
import app.screen.mapping.ScreenKey
import app.ui.base.BaseFragment
import app.ui.binding.ManageFragmentBinding
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageFragment : BaseFragment(), ScreenCallback {

    private val viewModel: CategoryViewModel by viewModel()
    private val sessions: Sessions by inject()



    /**
     * True for two seconds after the shop-detail row is tapped, so that repeated taps are ignored.
     */
    private var isNavigating = false
    private lateinit var binding: ManageFragmentBinding
    private lateinit var viewAdapter: ManageListAdapter
    var listener: ManageView? = null
    companion object {
        /**
         * Sent with the shop-detail launch; onActivityResult only passes results to super.
         */
        const val REQUEST_CODE_SHOP_DETAIL = 945
        const val REQUEST_CODE_OTHER = 678

        fun newInstance(): ManageFragment {
            return ManageFragment()
        }

    }

    private fun showLogoutDialog() {
        AppDialog.showLogoutDialog(requireActivity()) {
            // The session is cleared before WelcomeActivity starts, and finish removes this
            // screen's activity from the back stack.
            sessions.clear()
            requireActivity().startActivity(Intent(requireActivity(), WelcomeActivity::class.java))
            requireActivity().finish()
        }
    }

    private fun openMenuTarget(position: Int) {
        // Position 0 opens settings, 1 opens terms and 2 shows logout; any other position does
        // nothing. The list order in buildManageList must match these positions.
        when (position) {
            0 -> startActivity(
                DynamicActivity.createIntent(
                    requireActivity(),
                    ScreenKey.SETTINGS
                )
            )

            1 -> startActivity(
                DynamicActivity.createIntent(
                    requireActivity(),
                    ScreenKey.TERMS_SETTINGS
                )
            )

            2 -> showLogoutDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMenuItems() {
        setNavBar(getString(R.string.menu_manage), false)
        binding.tvHeader.text = getString(R.string.menu_manage)
        binding.tvCategory.text = getString(R.string.edit_business_detail)
        binding.tvAppVersion.text = getString(R.string.app_version) + " 1.1.1(88)"
        val merchant = sessions.loginRes.merchantInfo
        // An English locale shows merchantNameEN; any other locale shows merchantNameMM.
        binding.tvName.text= if (isEnglish() ) merchant.merchantNameEN else merchant.merchantNameMM
        binding.tvCheckCusLansaZa.text= getString(R.string.check_customer_lansaza)
        // The logo overlay is shown only when the approval status id is 1; every other id hides
        // it.
        binding.flFilterImageProfile.visibility = if(viewModel.sessions.loginRes.merchantInfo.merchantLogoApprovalStatusId == 1){
            View.VISIBLE
        }else {
            View.GONE
        }
        loadMerchantLogo(binding.imvProfile)
        // Each call builds a new adapter and attaches the click listener again, replacing the
        // previous adapter.
        viewAdapter = ManageListAdapter(viewModel.buildManageList(requireContext()))
        viewAdapter.setOnItemClickListener { _, position ->
            openMenuTarget(position)
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = viewAdapter
        }


        binding.linearLayout.setOnClickListener {
            // Example: a tap at 0 s opens shop detail, a tap at 1.5 s is ignored, and a tap after
            // 2 s opens it again.
            if (isNavigating) {
                return@setOnClickListener
            }
            // Set the navigating flag to true
            isNavigating = true
            // Delay resetting the flag (simulate debounce)
            Handler().postDelayed({
                isNavigating = false
            }, 2000) // 2-second delay

            val intent = DynamicActivity.createIntent(
                requireActivity(),
                ScreenKey.SHOP_DETAIL
            )
            startActivityForResult(intent, REQUEST_CODE_SHOP_DETAIL)

        }



        binding.cardView.setOnClickListener {
            DynamicActivity.start(
                requireActivity(),
                ScreenKey.SCAN_CHECK_LANSAZA
            )
        }
    }

    override fun onLoadFinished() {
        hideLoading()
        bindMenuItems()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding field must be set here before onViewCreated calls bindMenuItems, which reads
        // it.
        val binding = ManageFragmentBinding.inflate(inflater, container, false)
        binding.setPresenter(viewModel)
        setNavContainer(container)
        this.binding = binding
        return binding.root
    }

    /**
     * bindMenuItems runs from onViewCreated, onResume and onLoadFinished. It rebuilds the adapter
     * and reassigns every listener each time, so it must stay repeatable.
     */
    override fun onResume() {
        super.onResume()
        bindMenuItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is bound before the first bindMenuItems call; onPostLoad currently does
        // nothing.
        bindViewModel(viewModel)
        bindMenuItems()
        onPostLoad()
    }

    private fun onPostLoad() {}

    override fun onLoadStarted() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
