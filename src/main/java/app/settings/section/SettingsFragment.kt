/*
 * Shows the settings screen: sections come from SettingsSectionsProvider, are handed to
 * SettingsAdapter, and each row action is routed to handleAction. handleAction opens the passcode
 * screen for a PIN change, stores switch states in SessionStore, subscribes to or unsubscribes
 * from notifications, and applies a chosen language before recreating the activity. binding is
 * assigned in onCreateView, so setupRecycler can only run afterwards, as it does from
 * onViewCreated.
 */
package app.settings.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.dialog.AppDialog
import app.landing.CheckVersionViewModel
import app.ui.base.BaseFragment
import app.ui.binding.SettingsBinding
import app.util.AppConstants
import app.util.Language
import app.util.SessionStore
import app.util.date.isEnglish
import app.util.date.setLanguage
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import timber.log.Timber

class SettingsFragment : BaseFragment() {

    /**
     * Koin-injected store; the adapter's fingerprint and notification switches read back the flags
     * written here.
     */
    private val preferences: SessionStore by inject()

    companion object Factory {
        fun newInstance() = SettingsFragment()
    }

    private val viewModel: SettingsSectionsProvider by viewModel()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsBinding

    private fun setupObservers() {}

    /**
     * isChecked is used only by the two switch actions. CHANGE_TRANSFER_AC falls to else and does
     * nothing.
     */
    private fun handleAction(actionType: SettingsActionType, isChecked: Boolean) {
        when (actionType) {
            SettingsActionType.CHANGE_PIN -> {
                Timber.d("itemClick: change pin ")

                // The number is given exactly one leading zero stripped and re-added: "812345" and
                // "0812345" both become "0812345", while "00812" stays "00812".
                val mobile = getKoin().get<Sessions>().getCurrentMobile()
                val passcodeFragment = PasscodeFragment.newInstance(
                    "0" + mobile.removePrefix("0"), AppConstants.MOBILE_COUNTRY_CODE, LoginStage.CHANGE_PASSCODE
                )
                startFragment(passcodeFragment)
            }
            SettingsActionType.USE_LOGIN_FINGER_PRINT -> {
                // Saved at once, so the next bind of this row shows the new state.
                preferences.setFingerprintLoginEnabled(isChecked)
            }
            SettingsActionType.NOTIFICATION -> {
                preferences.setNotificationEnabled(isChecked)
                // The subscription language follows isEnglish at the moment of the toggle.
                if (isChecked) {
                    CheckVersionViewModel.subscribeNotifications(isEnglish())
                } else {
                    CheckVersionViewModel.unsubscribeNotifications()
                }
            }
            SettingsActionType.CHANGE_LANG -> {
                // Any selection other than the English value falls back to MY. The subscription is
                // renewed after setLanguage so that isEnglish reflects the new choice, and only while
                // notifications are on.
                val dialogListener: (selection: String) -> Unit = { language ->
                    val lang = if (language == Language.EN.value) Language.EN else Language.MY
                    setLanguage(lang)
                    if (preferences.isNotificationEnabled()) CheckVersionViewModel.subscribeNotifications(isEnglish())
                    ActivityCompat.recreate(requireActivity())
                }

                AppDialog.showLanguageDialog(requireActivity(), dialogListener)
            }
            SettingsActionType.NONE -> {}
            else -> {}
        }
    }

    private fun setupRecycler() {
        // Runs again on every view creation, including after the activity is recreated by a
        // language change.
        val dataList = viewModel.buildSections(requireContext())
        val adapter = SettingsAdapter(dataList)

        adapter.setOnActionListener { actionType, isChecked ->
            handleAction(actionType, isChecked)
        }

        binding.recyclerView.let {
            it.setHasFixedSize(true)

            // linear layout as recycler view layout
            it.layoutManager = LinearLayoutManager(activity)

            // settings list data bind adapter
            it.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false)

        // Gives the layout's data binding access to the view model.
        binding.viewModel = viewModel
        setNavContainer(container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbarTitle = getString(R.string.settings)
        setNavBar(toolbarTitle)

        // setupRecycler needs binding, which onCreateView has already assigned by the time this
        // runs.
        bindViewModel(viewModel)
        setupRecycler()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
