/*
 * Shows the screen after login details are entered and performs the login itself. newInstance
 * stores the mobile number, country code and passcode in the fragment arguments. onCreateView
 * copies them into fields, and the Next button sends them to LoginViewModel.login. The loginResult
 * event then hides the loading indicator and opens HomeActivity.
 */
package app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.garrovo.mspshop.R
import app.ui.base.BaseFragment
import app.ui.binding.CongratBinding
import app.util.date.getArgsString
import com.garrovo.mspshop.ui.main.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CongratulationsFragment : BaseFragment() {

    private val viewModel: LoginViewModel by viewModel()

    // Argument keys and factory for passing login values to this screen.
    companion object {
        const val KEY_MOBILE_NO = "mobile_no"
        const val KEY_MOBILE_CODE = "mobile_code"
        const val KEY_PASS_CODE = "pass_code"

        // The same key constants are read back in onCreateView, so a renamed key must change on
        // both sides.
        fun newInstance(mobileNo: String, countryCode: String, passcode: String): CongratulationsFragment {
            return CongratulationsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MOBILE_NO, mobileNo)
                    putString(KEY_MOBILE_CODE, countryCode)
                    putString(KEY_PASS_CODE, passcode)
                }
            }
        }
    }

    /**
     * These stay empty until onCreateView copies the arguments in, and they go to login unchanged.
     */
    private var mobileNo = ""
    private var countryCode = ""
    private var passCode = ""

    private lateinit var binding: CongratBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CongratBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        setNavContainer(container)

        mobileNo = getArgsString(KEY_MOBILE_NO)
        countryCode = getArgsString(KEY_MOBILE_CODE)
        passCode = getArgsString(KEY_PASS_CODE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar("<b><font color='#0896cb'>Acme</font> SHOP</b>")
        bindViewModel(viewModel)

        // Loading is shown before the request starts and is hidden only in the loginResult
        // observer below.
        binding.btnNext.setOnClickListener {
            showLoading()
            viewModel.login(mobileNo, countryCode, passCode)
        }
        // The back button is looked up on the root view rather than through the binding, and it
        // closes the whole hosting activity.
        binding.root.findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            requireActivity().finish()
        }
        observeLoginResult()
    }

    private fun observeLoginResult() {
        // This fires when LoginViewModel.handleLoginSuccess emits an Event wrapping the response.
        observeEvent(viewModel.loginResult) {
            hideLoading()
            HomeActivity.start(requireActivity())
        }
    }
}
