package app.list.mode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentMessageListBinding
import app.dialog.AppDialog
import app.network.error.ErrorDetail
import app.messages.detail.MessageDetailFragment
import app.list.mode.MessageListAdapter.DisplayMode
import app.list.mode.MessageListAdapter.DisplayMode.LIST
import app.list.mode.MessageViewModel.State.Busy
import app.list.mode.MessageViewModel.State.Finished
import app.list.mode.MessageViewModel.State.Idle
import app.list.mode.MessageViewModel.State.Reset
import app.ui.base.BaseFragment
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class MessageListFragment : BaseFragment() {

    interface ModeChangeListener {
        fun onModeChanged(newMode: MessageListAdapter.DisplayMode)
    }

    companion object FragmentFactory {

        fun newInstance() = MessageListFragment()

    }

    private val viewModel: MessageViewModel by lazy {
        getViewModel(clazz = MessageViewModel::class)
    }

    private lateinit var binding: FragmentMessageListBinding

    private lateinit var messageAdapter: MessageListAdapter

    private var listener: ModeChangeListener? = null

    private var page: Int = 1

    private var canLoadMore: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageListBinding.inflate(inflater, container, false).apply {
            viewModel = this@MessageListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        setNavContainer(container)



        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.notifications_title))

        bindViewModel(viewModel)

        setupViews()

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        resetToFirstPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ModeChangeListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.messageListLive) { response ->
            hideLoading()
            binding.swipeRefresh.isRefreshing = false

            response.items?.let { items ->
                // The page is in: the next can be asked for, also after an earlier end of list.
                canLoadMore = true
                if (page == 1) {
                    messageAdapter.setItems(items)
                } else {
                    messageAdapter.setItems(ArrayList(messageAdapter.items)
                        .apply { addAll(items) })
                }
            }

        }
        observeEvent(viewModel.deleteResultLive) {
            resetToFirstPage()
        }
        observeEvent(viewModel.markReadLive) {
            resetToFirstPage()
        }
        observeEvent(viewModel.markUnreadLive) {
            resetToFirstPage()
        }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                Idle -> {
                    showListMode()
                }
                Busy -> {
                    confirmDeleteSelected()
                }
                Finished -> {
                    markSelectedAsUnread()
                }
                Reset -> {
                    markSelectedAsRead()
                }
            }
        }
    }

    private fun setupViews() {
        messageAdapter = MessageListAdapter().apply {
            setOnItemClickListener { _, index ->
                val currentList = messageAdapter.items

                messageAdapter.getItem(index).let { message ->
                    currentList.indexOf(message).also { index ->
                        startFragment(MessageDetailFragment.newInstanceWithItems(index, currentList))
                    }
                }
            }
            setOnItemLongClickListener { _, newMode ->
                switchMode(newMode)
                true
            }
        }
        binding.messageList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = messageAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // load the next page once the list can no longer scroll down, one page at a time
                    if (!binding.messageList.canScrollVertically(130)
                        && canLoadMore && !messageAdapter.isSelectionMode()
                    ) {
                        canLoadMore = false
                        page++
                        viewModel.loadMessages(page)
                    }
                }
            })
        }

        binding.swipeRefresh.setOnRefreshListener {
            if (!messageAdapter.isSelectionMode()) {
                resetToFirstPage()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun confirmDeleteSelected() = AppDialog.showDeleteDialog(requireActivity()) {
        showLoading()
        messageAdapter.selectedIds.also { selectedIds ->
            Timber.d("delete selected items $selectedIds")
            viewModel.deleteMultiple(selectedIds)
        }
    }

    private fun markSelectedAsUnread() {
        showLoading()
        messageAdapter.selectedIds.also { selectedIds ->
            Timber.d("mark as unread selected items $selectedIds")
            viewModel.markAsUnreadMultiple(selectedIds)
        }
    }

    private fun markSelectedAsRead() {
        showLoading()
        messageAdapter.selectedIds.also { selectedIds ->
            Timber.d("mark as read selected items $selectedIds")
            viewModel.markAsReadMultiple(selectedIds)
        }
    }

    override fun handleFailure(failure: ErrorDetail) {
        when (failure.description) {
            "E08" -> onNoMoreMessages()
            else -> super.handleFailure(failure)
        }
    }

    private fun onNoMoreMessages() {
        canLoadMore = false
        // No record on the first page: nothing is left to show (e.g. after deleting every message).
        binding.swipeRefresh.isRefreshing = false
        if (page == 1) messageAdapter.setItems(listOf())
    }

    private fun resetToFirstPage() {
        page = 1
        viewModel.loadMessages(page)
        showListMode()
    }

    fun switchMode(newMode: DisplayMode) {
        binding.swipeRefresh.isEnabled = newMode == LIST
        viewModel.applyMode(newMode)
        listener?.onModeChanged(newMode)
    }

    fun showListMode() {
        binding.swipeRefresh.isEnabled = true
        viewModel.applyMode(LIST)
        messageAdapter.exitSelectionMode()
        listener?.onModeChanged(LIST)
    }

}
