/*
 * Shows the terms-and-conditions screen with its layout bound to TermsAndConditionsViewModel. The
 * fixed titles are built as HTML in the app's language. onViewCreated shows a loading indicator,
 * asks the view model for the terms and observes the terms event. When that event arrives, loading
 * is hidden and each resource's title and description are joined into one HTML text. Accepting
 * opens the sign-in screen, and declining goes back.
 */
package app.ui.register.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.binding.TermsAndConditionsBinding
import app.ui.signin.SignInFragment
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsFragment : BaseFragment() {

    private lateinit var binding: TermsAndConditionsBinding
    private val viewModel: TermsAndConditionsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = TermsAndConditionsBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@TermsFragment.viewModel
            setNavContainer(container)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar("<b><font color='#0896cb'>DEMO</font> STORE</b>")

        bindViewModel(viewModel)

        setupViews()
        observeTerms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.apply {
            // The subtitle's word order depends on the language: English puts the brand after the
            // welcome text, and the other language puts it before.
            val subtitle = if (isEnglish()) {
                "<b>${getString(R.string.welcome_subtitle)} <font color=\"#0896cb\">DEMO STORE</font></b>"
            } else {
                "<b><font color=\"#0896cb\">DEMO STORE</font> ${getString(R.string.welcome_subtitle)}</b>"
            }
            tvSubWelcome.text = formatHtml(subtitle)

            tvTermsTitle.text = formatHtml("${getString(R.string.terms_and_conditions_of)} <b><font color=\"#0896cb\">" +
                "${getString(R.string.mndalay_smart_pay_business)}</font></b> " +
                getString(R.string.services))

            btnAccept.setOnClickListener { startFragment(SignInFragment.create(true)) }
            // Decline acts like the system back button instead of navigating anywhere explicitly.
            btnDecline.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun observeTerms() {
        // Loading is shown before the request and hidden only when a terms event arrives, so a
        // request that never delivers an event leaves the indicator visible.
        showLoading()
        viewModel.loadTerms()
        observeEvent(viewModel.terms) { res ->

            hideLoading()
            // Each resource adds a bold title, a blank line, its description and another blank
            // line; with no resources the text stays empty.
            var tnc = ""
            res.resources.forEach { resource ->
                tnc += "<b>${
                    if (isEnglish())
                        resource.title_en
                    else
                        resource.title_mm
                }</b>"
                tnc += "<br/><br/>"
                // Replaces literal backslash-n pairs (two characters, not real newlines) with
                // <br/>, because HTML ignores plain line breaks; a null description adds nothing.
                tnc += (
                    if (isEnglish())
                        resource.desc_en
                    else
                        resource.desc_mm
                )?.replace("\\n", "<br/>").orEmpty()
                tnc += "<br/><br/>"
            }
            binding.tvTerms.text = formatHtml(tnc)
        }

    }

    companion object {
        fun newInstance(): TermsFragment {
            return TermsFragment()
        }
    }
}
