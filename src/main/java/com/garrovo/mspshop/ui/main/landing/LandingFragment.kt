/*
 * Shows the landing layout bound to CheckVersionViewModel, starts the view model once the view
 * exists, and waits for a single route event. A Passcode route opens the passcode screen for the
 * route's mobile with stage LANDING_LOGIN, and a Welcome route opens WelcomeActivity. Either way,
 * the host activity then finishes.
 */
package com.garrovo.mspshop.ui.main.landing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.flow.LoginStage
import app.landing.CheckVersionViewModel
import app.ui.base.BaseFragment
import app.ui.binding.LandingFragmentBinding
import app.util.AppConstants
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Splash screen: shows the logo while CheckVersionViewModel picks the first screen, then leaves.
 */
class LandingFragment : BaseFragment() {

    private val viewModel: CheckVersionViewModel by viewModel()
    private lateinit var binding: LandingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LandingFragmentBinding.inflate(inflater, container, false)
        // Gives the layout direct access to the view model.
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(viewModel.route) { route ->
            when (route) {
                is CheckVersionViewModel.Route.Passcode -> PasscodeActivity.start(
                    requireActivity(), route.mobileNo, AppConstants.MOBILE_COUNTRY_CODE, LoginStage.LANDING_LOGIN
                )
                CheckVersionViewModel.Route.Welcome -> startActivity(Intent(requireContext(), WelcomeActivity::class.java))
            }
            // Finishing after either start keeps the landing screen out of the back stack.
            requireActivity().finish()
        }
        // Called after the observer is in place, so the route event has a receiver from the first
        // call on.
        viewModel.start()
    }

    companion object {
        fun newInstance() = LandingFragment()
    }
}
