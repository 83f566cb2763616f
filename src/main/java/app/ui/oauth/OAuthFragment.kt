package app.ui.oauth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.switchmap.RegisterInformationFragment
import app.ui.base.BaseFragment
import app.ui.binding.FragmentSampleBinding
import app.auth.passcode.SetPasscodeFragment
import com.garrovo.mspshop.model.ac.register.RegisterRequest

class OAuthFragment : BaseFragment() {

    companion object {
        fun newInstance() = OAuthFragment()
    }

    /**
     * Resolved on first access, which is the binding assignment in onCreateView.
     */
    private val viewModel: OAuthViewModel by lazy {
        resolveViewModel<OAuthViewModel>()
    }

    private lateinit var binding: FragmentSampleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, since setupClickListeners reads the lateinit binding.
        binding = FragmentSampleBinding.inflate(inflater, container, false)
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
        observeLiveData(viewModel.oauthData) {
            t.a.b.b("liveOAuth: received")
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnFirst.setOnClickListener { }

            btnSecond.setOnClickListener {
                // Inside with(binding), a bare viewModel resolves to the binding's property, so
                // the qualifier selects the fragment's view model.
                this@OAuthFragment.viewModel.requestOAuth()
            }

            btnThird.setOnClickListener {
                collectHardwareIds()
            }

            btnFourth.setOnClickListener {
                navigateTo(SetPasscodeFragment.newInstance("3330909997576", "95"))
            }
            btnFifth.setOnClickListener {
                val request = RegisterRequest(mobileNumber = "9879879879")
                navigateTo(RegisterInformationFragment.newInstance(request))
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
