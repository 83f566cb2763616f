package app.ui.selectaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.field.BusinessDetailFragment
import app.ui.base.BaseFragment
import app.ui.binding.SelectAccountBinding
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.viewModel

// Fragment to handle account selection flow
class SelectAccountFragment : BaseFragment() {

    // MVVM ViewModel for this screen
    private val viewModel: SelectAccountViewModel by viewModel()

    /**
     * Assigned in onCreateView and setupViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SelectAccountBinding
    private lateinit var selectAccountAdapter: SelectAccountAdapter

    /**
     * -1 until a row is tapped, then the tapped adapter position.
     */
    private var selectedPosition = -1

    // Create Fragment view using data binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectAccountBinding.inflateWithRoot(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        return binding.root
    }

    // Setup UI, adapter and observers
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.select_account_title))
        bindViewModel(viewModel)
        setupViews()
        observeAccounts()
    }

    // Setup RecyclerView and button actions
    private fun setupViews() {
        // Adapter setup with click listener
        selectAccountAdapter = SelectAccountAdapter().apply {
            setOnItemClickListener { _, position ->
                selectedPosition = position
            }
        }

        // RecyclerView configuration
        binding.rvSelectAccount.apply {
            // Changes to the adapter's contents do not resize the RecyclerView, so it can skip
            // re-measuring.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = selectAccountAdapter
        }

        // Navigate to next screen
        binding.btnNext.setOnClickListener {
            startFragment(BusinessDetailFragment.newInstance())
        }
    }

    // Observe LiveData from ViewModel
    private fun observeAccounts() {
        // Loading runs before observing: the value is set synchronously, and LiveData hands its
        // latest value to the new observer, so the list still appears.
        viewModel.loadAccounts()

        observeLiveData(viewModel.accounts) {
            // A null list is ignored and the adapter keeps its current items.
            if (it != null) {
                selectAccountAdapter.updateItems(it)
            }
        }
    }

    companion object {
        // Factory method to create fragment instance
        fun newInstance() = SelectAccountFragment()
    }
}
