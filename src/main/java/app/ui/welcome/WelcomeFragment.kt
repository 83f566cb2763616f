/*
 * Shows the welcome pager with a language switcher and routes its buttons to the sign-in and
 * register screens. onViewCreated binds the view model, builds the views and adapter, then starts
 * loading the welcome screens. Their models are pushed into the pager, while one-shot events are
 * dispatched by eventRouter. The language menu is a popup whose choices call toggleLanguage only
 * when the picked language differs from the current one. updateLanguageUi applies the current
 * language to the activity resources and to the header icon and label.
 */
package app.ui.welcome

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.garrovo.mspshop.BuildConfig
import com.garrovo.mspshop.R
import app.ui.binding.WelcomeFragmentBinding
import app.util.AppConstants
import app.util.Language
import app.util.date.getCurrentLang
import app.util.date.getDrawableCompat
import app.util.date.isEnglish
import app.util.date.toggleLanguage
import app.network.error.ErrorDetail
import com.garrovo.mspshop.network.exception.NoConnectivityException
import app.ui.base.BaseFragment
import com.garrovo.mspshop.ui.main.common.LanguageState
import com.garrovo.mspshop.ui.main.register.RegisterActivity
import com.garrovo.mspshop.ui.main.sample.SampleActivity
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import welcome.pager.WelcomePagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class WelcomeFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {
    private lateinit var binding: WelcomeFragmentBinding
    private lateinit var pagerAdapter: WelcomePagerAdapter

    private val viewModel: WelcomeViewModel by viewModel()

    /**
     * Finish opens sign-in, Next opens registration, and Language anchors the popup menu to the
     * view carried in the event.
     */
    private fun eventRouter(event: WelcomeViewModel.Event) {
        when (event) {
            WelcomeViewModel.Event.Finish -> startActivity(Intent(requireContext(), SignInActivity::class.java))
            WelcomeViewModel.Event.Next -> startActivity(Intent(requireContext(), RegisterActivity::class.java))
            is WelcomeViewModel.Event.Language -> showLanguageMenu(event.view)
        }
    }

    /**
     * The locale is set first so the getString calls that follow resolve against it; LanguageState
     * is then given the same choice.
     */
    private fun updateLanguageUi() {
        setLocale(if (isEnglish()) { AppConstants.LOCALE_EN_UPPER } else { AppConstants.LOCALE_MY_UPPER })
        val icon = if (isEnglish()) { getDrawableCompat(R.drawable.ic_lang_us) } else { getDrawableCompat(R.drawable.ic_lang_my) }
        val content = if (isEnglish()) { getString(R.string.lang_en) } else { getString(R.string.lang_my) }
        binding.iconImage.setImageDrawable(icon)
        binding.tvLanguageTitle.text = content
        LanguageState.setEnglish(isEnglish())
    }

    /**
     * Changes the activity's resource configuration and the process default Locale in place; text
     * already shown keeps its language until it is looked up again.
     */
    private fun setLocale(locale: String) {
        val res: Resources = requireActivity().resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.locale = Locale(locale)
        Locale.setDefault(conf.locale)
        res.updateConfiguration(conf, dm)
    }

    private fun observeViewModel() {
        // Loading is shown before the request, and any emission of welcome models hides it; a null
        // list leaves the pager as it was.
        showLoading()
        viewModel.loadWelcomeScreens()

        // The fragment is the lifecycle owner here, so routing stops once the fragment is
        // destroyed.
        viewModel.events.observe(this, this::eventRouter)
        observeLiveData(viewModel.welcomeModels) { models ->
            hideLoading()
            if (models != null) {
                pagerAdapter.setModels(models)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        updateLanguageUi()
        // The version suffix is a fixed literal appended after the localized label.
        binding.tvAppVersion.text = getString(R.string.app_version) + " 1.1.1(88)"
        pagerAdapter = WelcomePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.pageIndicator.setViewPager(binding.viewPager)
        binding.cardView.setOnClickListener { view -> showLanguageMenu(view) }

        // Only in builds with TESTING_MODE do taps on the title or body text open the sample
        // screen.
        if (BuildConfig.TESTING_MODE) {
            binding.bodyText.setOnClickListener { startActivity(Intent(requireContext(), SampleActivity::class.java)) }
            binding.titleText.setOnClickListener { startActivity(Intent(requireContext(), SampleActivity::class.java)) }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showLanguageMenu(view: View) {
        val popup = PopupMenu(requireActivity(), view)
        popup.setOnMenuItemClickListener(this)

        // The cast to MenuBuilder, a restricted AppCompat API, is what lets the menu items show
        // their icons.
        if (popup.menu is MenuBuilder) {
            (popup.menu as MenuBuilder).setOptionalIconsVisible(true)
        }

        popup.inflate(R.menu.language_menu)
        popup.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WelcomeFragmentBinding.inflate(inflater, container, false)
        binding.presenter = viewModel
        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {

        // Picking the language already in use returns true without toggling; a null item or an
        // unknown id returns false so the click is not consumed.
        val result: Boolean =
            when (item?.itemId) {
                R.id.action_myanmar -> {
                    if (getCurrentLang() != Language.MY.value) {
                        toggleLanguage()
                    }
                    true
                }
                R.id.action_eng -> {
                    if (getCurrentLang() != Language.EN.value) {
                        toggleLanguage()
                    }
                    true
                }
                else -> false
            }
        return result
    }

    override fun onRetry(error: ErrorDetail?) {
        // Only a lost connection is acted on, by finishing this activity and all below it in the
        // task; any other cause or a null error does nothing.
        when (error?.cause) {
            is NoConnectivityException -> requireActivity().finishAffinity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        // setupViews must run before observeViewModel, because the welcome-model observer writes
        // to the lateinit pagerAdapter created there.
        setupViews()
        observeViewModel()
    }

    companion object {
        fun newInstance() = WelcomeFragment()
    }
}
