/*
 * Shows the business online screen. onCreateView inflates its binding and hands the view model,
 * resolved from Koin on first access, to the binding's summary variable. onViewCreated then sets
 * the navigation bar title from a string resource and passes the same view model to the base
 * fragment's bindViewModel. Because the view model is first read in onCreateView, it already
 * exists when onViewCreated runs.
 */
package app.ui.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentOnlineBinding
import app.ui.base.BaseFragment
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Business online screen
 */
class OnlineFragment : BaseFragment() {

  /*
    Lazily resolves the {@link OnlineViewModel} bound to this fragment
    */
  private val viewModel: OnlineViewModel
      by lazy { getViewModel(clazz = OnlineViewModel::class) }

  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentOnlineBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentOnlineBinding.inflate(inflater, container, false).apply {
      summary = this@OnlineFragment.viewModel
    }
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    val title = getString(R.string.msp_business_online)
    setNavBar(title, false)

    bindViewModel(viewModel)

    setupObservers()
    setupListeners()
  }

  private fun setupObservers() {}

  private fun setupListeners() {}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Returns a new instance of this fragment.
     */
    fun newInstance() = OnlineFragment()
  }
}
