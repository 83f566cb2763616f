/*
 * Shows the accept screen: it inflates a data-binding layout and hands it AcceptViewModel and the
 * parent container, then sets the activity title, binds the view model and attaches the button's
 * listener once the view exists.
 */
package app.auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.binding.FragmentAcceptBinding
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AcceptFragment : BaseFragment() {

    companion object {
        fun newInstance(): AcceptFragment {
            return AcceptFragment()
        }
    }

    /**
     * Created lazily by Koin's viewModel delegate and scoped to this fragment.
     */
    private val acceptViewModel: AcceptViewModel by viewModel()

    private lateinit var binding: FragmentAcceptBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAcceptBinding.inflate(inflater, container, false).apply {
            viewModel = acceptViewModel
            setNavContainer(container)
        }
        return binding.root
    }

    /**
     * Runs after onCreateView has set the lateinit binding that bindClickListeners reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().title = getString(R.string.welcome_register)
        bindViewModel(acceptViewModel)
        bindClickListeners()
    }

    private fun bindClickListeners() {

        binding.acceptButton.setOnClickListener(EmptyClickListener)
    }

    /**
     * One shared listener whose onClick does nothing, so taps on the accept button have no effect.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
