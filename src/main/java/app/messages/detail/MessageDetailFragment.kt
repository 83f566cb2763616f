/*
 * Shows one message's HTML body in a web view, either a single message fetched by id or one entry
 * of a list the user can page through with next and previous buttons. The factory methods put
 * either an id or a position plus item list into the arguments. onCreateView reads them and, after
 * a 200 ms delay, asks the view model for the detail. Results come back through detailResult,
 * where the content matching the app language is loaded, and through deleteResult, which leaves
 * the screen. messagePosition and messageItems are shared by navigation and deletion.
 */
package app.messages.detail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.AppDialog
import app.ui.base.BaseFragment
import app.ui.binding.MessageDetailBinding
import app.util.date.getArgsBoolean
import app.util.date.getArgsInt
import app.util.date.getArgsString
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.messages.ContentsItem
import com.garrovo.mspshop.model.ac.messages.MessageListItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageDetailFragment : BaseFragment() {

    enum class Direction {
        NEXT,
        PREV
    }

    /**
     * newInstance stores only an id, and newInstanceWithItems stores only a position and items
     * with no id; onCreateView picks list mode when the id read back is empty.
     */
    companion object Factory {
        const val ARG_MESSAGE_ID = "message_id"
        const val ARG_FROM_PUSH_NOTIFICATION = "message_from_push_notification"
        const val ARG_MESSAGE_POSITION = "message_position"
        const val ARG_MESSAGE_ITEMS = "message_items"

        fun newInstance(
            msgId: String,
            fromPushNotification: Boolean = false
        ): MessageDetailFragment {
            return MessageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE_ID, msgId)
                    putBoolean(ARG_FROM_PUSH_NOTIFICATION, fromPushNotification)
                }
            }
        }

        fun newInstanceWithItems(
            position: Int,
            items: List<MessageListItem>
        ): MessageDetailFragment {
            return MessageDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MESSAGE_POSITION, position)
                    // Copied into an ArrayList because putParcelableArrayList takes that type.
                    putParcelableArrayList(ARG_MESSAGE_ITEMS, ArrayList(items))
                }
            }
        }
    }

    private val viewModel: MessageDetailViewModel by viewModel()
    private lateinit var binding: MessageDetailBinding
    private lateinit var messageId: String
    private var fromPushNotification: Boolean = false;
    private var messagePosition = 0;
    /**
     * Stays empty in single-message mode, so lookups by messagePosition there find nothing.
     */
    private var messageItems = ArrayList<MessageListItem>()
    private var selectedContent: ContentsItem? = null
    private var pendingContent: ContentsItem? = null

    /**
     * The position is not clamped here; it relies on updateNavigation hiding the button at each
     * end. For example, with 3 items, NEXT from 0 gives 1, and both buttons show.
     */
    private fun moveTo(direction: Direction) {
        messagePosition =
            if (direction == Direction.NEXT) messagePosition + 1 else messagePosition - 1
        updateNavigation()
    }

    private fun updateNavigation() {
        // The bounds check guards only the fetch; the button visibility below is still updated for
        // an out-of-range position.
        if ((messagePosition > -1) && (messagePosition < messageItems.size)) {
            val messageItem = messageItems[messagePosition]
            viewModel.fetchDetail(messageItem.id.toString(), fromPushNotification)
        }

        // Example: with 3 items, position 0 hides previous and shows next, and position 2 hides
        // next and shows previous. With a single item, position 0 hides both.
        if (messagePosition <= 0) {
            binding.btnPrevious.visibility = View.GONE
            binding.btnNext.visibility = if (messageItems.size > 1) View.VISIBLE else View.GONE
        } else if (messagePosition >= (messageItems.size - 1)) {
            binding.btnNext.visibility = View.GONE
            binding.btnPrevious.visibility = View.VISIBLE
        } else {
            binding.btnPrevious.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // The spinner starts before any request; it is hidden only when a detail result arrives.
        showLoading()
        observeEvent(viewModel.detailResult) {
            hideLoading()
            // Every content whose locale matches is loaded in turn, so if several match, the last
            // one is what the web view keeps. English uses locales containing "en", otherwise
            // "my".
            it.message?.contents?.forEach { contentsItem ->
                contentsItem.locale?.let { locale ->
                    if (isEnglish() && locale.contains("en")) {
                        loadContent(contentsItem)
                    } else if (!isEnglish() && locale.contains("my")) {
                        loadContent(contentsItem)
                    }
                }
            }
        }
        observeLiveData(viewModel.deleteResult) {
            requireActivity().onBackPressed()
        }
    }

    private fun setupListeners() {
        binding.apply {
            btnNext.setOnClickListener {
                moveTo(Direction.NEXT)
            }
            btnPrevious.setOnClickListener {
                moveTo(Direction.PREV)
            }
            btnDelete.setOnClickListener {
                showDeleteDialog()
            }
        }
    }

    private fun showDeleteDialog() {
        AppDialog.showDeleteDialog(requireActivity()) {
            showLoading()
            // In list mode this deletes the message at the current position; in single mode the
            // list is empty, so it falls back to messageId.
            val messageItem = messageItems.getOrNull(messagePosition)
            viewModel.deleteMessage(messageItem?.id?.toString() ?: messageId)

        }
    }

    private fun loadContent(contentsItem: ContentsItem) {
        // No base URL or history URL is given; the HTML string is loaded as UTF-8 text.
        binding.wvMessageDetail.loadDataWithBaseURL(
            null, contentsItem.contentHTML, "text/html; charset=utf-8", "UTF-8", null
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageDetailBinding.inflateWithRoot(inflater, container, false)
        binding.viewModel = viewModel
        messageId = getArgsString(ARG_MESSAGE_ID)
        fromPushNotification = getArgsBoolean(ARG_FROM_PUSH_NOTIFICATION)
        if (messageId.isEmpty()) {
            messagePosition = getArgsInt(ARG_MESSAGE_POSITION)
            messageItems =
                requireArguments().getParcelableArrayList<MessageListItem>(ARG_MESSAGE_ITEMS)!!
            // The posted call runs on the main thread after onViewCreated has registered the
            // observers and listeners, so the first result is observed.
            Handler().postDelayed({
                updateNavigation()
            }, 200)

        } else {// Single message by id: no navigation
            binding.btnNext.visibility = View.GONE
            binding.btnPrevious.visibility = View.GONE
            Handler().postDelayed({
                viewModel.fetchDetail(messageId, fromPushNotification)
            }, 200)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.notifications_title))
        // Binding comes before the listeners and observers; observeViewModel also shows the
        // spinner for the delayed fetch.
        this.bindViewModel(viewModel)
        setupListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
