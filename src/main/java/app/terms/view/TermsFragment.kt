/*
 * Shows the terms and conditions as one HTML-formatted text block in the current language.
 * onCreateView inflates the binding and attaches the Koin-supplied view model. onViewCreated then
 * sets the nav bar title, asks the view model to load the terms and observes the result, building
 * one HTML string from every resource entry.
 */
package app.terms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import app.ui.binding.TermsSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsFragment: BaseFragment() {

    private val viewModel: TermsViewModel by viewModel()
    private lateinit var binding: TermsSettingsBinding

    companion object {

        fun newInstance() = TermsFragment()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TermsSettingsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.terms_and_con))
        bindViewModel(viewModel)
        setupViews()
        observeTerms()
    }

    private fun setupViews() {

    }

    private fun observeTerms() {
        viewModel.loadTerms()

        // hideLoading runs for every emitted event, including the default response the view model
        // posts on failure.
        viewModel.liveTerms.eventObserver {
            hideLoading()
            var html = ""

            it.resources.forEach { item ->
                val title = if(isEnglish()) item.title_en else item.title_mm
                val desc = if (isEnglish()) item.desc_en else item.desc_mm
                // Each entry becomes a bold title, a blank line, then the description with literal
                // backslash-n sequences turned into line breaks; a null description appends the
                // text null.
                html += "<b>$title</b><br/><br/>" + "${desc?.replace("\\n", "<br/>")}" + "<br/><br/>"
            }

            binding.tvTerms.text = formatHtml(html)
        }
    }
}
