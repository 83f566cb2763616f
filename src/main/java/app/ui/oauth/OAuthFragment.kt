/*
 * Screen that inflates a sample layout bound to OAuthViewModel, observes the view model's token
 * and OAuth LiveData, and wires five buttons to actions. The actions are requesting OAuth through
 * the view model and opening passcode-setup or register-information screens with fixed arguments.
 * The view model and binding are both created in onCreateView, so onViewCreated can safely observe
 * and attach listeners afterwards.
 */
package app.ui.oauth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.switchmap.RegisterInformationFragment
import app.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding.SampleFragmentBinding
import app.auth.passcode.SetPasscodeFragment
import app.util.AppConstants
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import timber.log.Timber

class OAuthFragment : BaseFragment() {

    companion object {
        fun newInstance() = OAuthFragment()
    }

    /**
     * Resolved from Koin on first access, which is onCreateView, where it is handed to the
     * binding.
     */
    private val viewModel: OAuthViewModel by lazy {
        getViewModel<OAuthViewModel>()
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SampleFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SampleFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)

        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.tokenData) { }
        // Only logs arrival; the response itself is not used here.
        observeLiveData(viewModel.oauthData) {
            Timber.d("liveOAuth: received")
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnFirst.setOnClickListener { }

            btnSecond.setOnClickListener {
                // The qualifier is required: inside with(binding) a bare viewModel would resolve
                // to the binding's own viewModel variable set in onCreateView.
                this@OAuthFragment.viewModel.requestOAuth()
            }

            btnThird.setOnClickListener {
                collectHardwareIds()
            }

            btnFourth.setOnClickListener {
                startFragment(SetPasscodeFragment.newInstance("3330909997576", AppConstants.MOBILE_COUNTRY_CODE))
            }
            btnFifth.setOnClickListener {
                // Only mobileNo is given, so every other RegisterRequest field keeps its default.
                val request = RegisterRequest(mobileNo = "9879879879")
                startFragment(RegisterInformationFragment.newInstance(request))
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun collectHardwareIds() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
