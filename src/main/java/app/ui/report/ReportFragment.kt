/*
 * Shows the report screen as a plain Fragment. onCreateView inflates the report binding and sets
 * its viewModel variable to the Koin view model, which is resolved lazily on that first access.
 * onViewCreated then runs the observer and listener setup hooks. Because it extends Fragment
 * directly, it sets no navigation bar and binds nothing to a base class.
 */
package app.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ReportBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Report screen
 */
class ReportFragment : Fragment() {

  /*
    Lazily resolves the {@link ReportViewModel} bound to this fragment
    */
  private val viewModel: ReportViewModel
      by lazy { getViewModel(clazz = ReportViewModel::class) }

  private lateinit var binding: ReportBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = ReportBinding.inflate(inflater, container, false).apply {
      viewModel = this@ReportFragment.viewModel
    }
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    setupObservers()
    setupListeners()
  }

  private fun setupObservers() {
  }

  private fun setupListeners() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Returns a new instance of this fragment.
     */
    fun newInstance() = ReportFragment()
  }
}
