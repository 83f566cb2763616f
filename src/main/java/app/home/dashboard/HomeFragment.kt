/*
 * Shows a home dashboard with a balance, today's date, an unread badge and recent transactions,
 * plus shortcuts to QR receive, request amount and messages. onCreateView builds the binding, push
 * receiver and notification dialog, and onViewCreated lays out views and subscribes to the view
 * model. Each onResume refetches badge and history and registers the receiver that onPause
 * removes. onLoadStarted and onLoadFinished spin the refresh icon and restart a chronometer that
 * counts up from the last balance shown. The transactions list is shared with the adapter, which
 * reads it on each buildFlatList call.
 */
package app.home.dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.error.ErrorDetail
import app.screen.mapping.ScreenKey
import app.ui.base.BaseFragment
import app.ui.binding.HomeFragmentBinding
import app.dialog.AppDialog
import app.notification.PushMessagingService
import app.util.PhoneUtils
import app.transaction.history.callback.TransactionIntentHandler
import app.util.date.TransactionListMerger
import app.util.date.homeTodayString
import app.util.date.homeTodayStringSmallSize
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.local.transaction.TransactionItemParent
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.receiver.PushNotiBroadcastReceiver
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the callback for PushNotiBroadcastReceiver through handleIntent, and for balance loading
 * through onLoadStarted and onLoadFinished.
 */
class HomeFragment : BaseFragment(), ScreenCallback, TransactionIntentHandler {

    private lateinit var binding: HomeFragmentBinding
    private lateinit var rotateAnimation: Animation
    private lateinit var pushNotiReceiver: BroadcastReceiver
    private lateinit var transactionAdapter: TransactionListAdapter
    private lateinit var dialogPopupNoti: Dialog
    /**
     * Nothing here assigns it, so while it is null the retry on resume and on rightLayout taps
     * does nothing.
     */
    var listener: RetryCallback? = null
    /**
     * Reset each time updateBalance shows a non-null balance.
     */
    private var lastUpdatedMillis: Long = Calendar.getInstance().timeInMillis

    private val sessions: Sessions by lazy { getKoin().get() }
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * The adapter receives this same instance in setupViews, so it is only ever changed in place
     * through merge, clear and addAll, never reassigned.
     */
    private var transactions: ArrayList<TransactionItemParent> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = homeViewModel
        }
        pushNotiReceiver = PushNotiBroadcastReceiver(requireActivity(), this)
        // A placeholder dialog with amount "0" means handleIntent can always call dismiss, even
        // before the first push arrives.
        dialogPopupNoti = AppDialog.createNotificationDialog(requireActivity(), "0")
        return binding.root
    }

    override fun onDestroy() {
        try {
            // onPause has already unregistered the receiver by now, so this call can throw
            // IllegalArgumentException; the empty catch absorbs that.
            requireActivity().unregisterReceiver(pushNotiReceiver)
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        // onResume registers the receiver again, so each registration ends here.
        requireActivity().unregisterReceiver(pushNotiReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The 10 ms post runs the fetches after onResume returns. Because every resume triggers
        // them, coming back from messages or a detail screen refreshes both the badge and the
        // list.
        Handler().postDelayed(
                {
                    homeViewModel.fetchUnreadCount()
                    homeViewModel.fetchTransactionHistory()
                    listener?.onRetry()
                },
                10
        )
        val intentFilter = IntentFilter(app.util.AppConstants.NOTIFICATION_ACTION)
        // Only broadcasts from inside this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The three-argument overload with an export flag is used from Android 13 on; older
            // versions take the two-argument form.
            requireActivity().registerReceiver(pushNotiReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(pushNotiReceiver, intentFilter)
        }
    }

    /**
     * Marks the start of a balance reload: the icon spins and the chronometer is held at zero
     * until onLoadFinished.
     */
    override fun onLoadStarted() {
        startRotation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
    }

    /**
     * setupViews also calls this when a wallet detail is already cached, so a recreated view shows
     * the balance straight away.
     */
    override fun onLoadFinished() {
        updateBalance()
        updateProfileImage()
    }

    override fun handleIntent(context: Context?, intent: Intent?) {
        // The popup appears only while the fragment is on screen, but the two fetches at the end
        // always run, so badge and list stay current while hidden.
        if (isVisible && isAdded) {
            // The old dialog is dismissed before being replaced, so two popups never stack; the
            // amount comes from the push extra and falls back to "0".
            dialogPopupNoti.dismiss()
            dialogPopupNoti = AppDialog.createNotificationDialog(
                    requireActivity(),
                    intent?.getStringExtra(PushMessagingService.KEY_AMOUNT) ?: "0"
            )
            dialogPopupNoti.show()
            dialogPopupNoti.window?.apply {
                // Both sizes come from dimension resources and are truncated to whole pixels.
                setLayout(
                        requireActivity().resources.getDimension(R.dimen._300dp).toInt(),
                        requireActivity().resources.getDimension(R.dimen._380dp).toInt()
                )
            }
            Handler().postDelayed(
                    {
                        // Runs 3.5 s later and does nothing if the fragment has left the screen
                        // meanwhile.
                        if (!isVisible || !isAdded) return@postDelayed
                        dialogPopupNoti.dismiss()
                    },
                    3500
            )
        }
        homeViewModel.fetchUnreadCount()
        homeViewModel.fetchTransactionHistory()
    }

    private fun updateProfileImage() {
        loadMerchantLogo(binding.imvProfile)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // A screen counts as large when either dimension passes its limit. For example, 720x1280
        // px takes this branch, while 480x800 takes the small one, because 800 is not above 800
        // and 480 is not above 500.
        if (resources.displayMetrics.heightPixels > 800 ||
                        resources.displayMetrics.widthPixels > 500
        ) {
            binding.tvTodayDate.text = Date().homeTodayString()
            binding.tvLastUpdated.textSize = 13F
            binding.chronometer.textSize = 12F
            // Non-English text gets smaller fonts even on large screens.
            if (!isEnglish()) {
                binding.tvTodayDate.textSize = 12F
                binding.tvLastUpdated.textSize = 10F
                binding.chronometer.textSize = 11F
            }
        } else {
            // Small screens: shorter date text, smaller fonts and narrower views
            binding.tvTodayDate.text = Date().homeTodayStringSmallSize()
            binding.tvLastUpdated.textSize = 11F
            binding.chronometer.textSize = 10F
            val layoutParams = binding.imvRefresh.layoutParams
            // The widths are 12 dp and 60 dp converted to pixels; at density 1.5 they become 18 px
            // and 90 px.
            layoutParams.width = (12 * resources.displayMetrics.density).toInt()
            binding.imvRefresh.layoutParams = layoutParams
            val layoutParamsText = binding.tvLastUpdated.layoutParams
            layoutParamsText.width = (60 * resources.displayMetrics.density).toInt()
            binding.tvLastUpdated.layoutParams = layoutParamsText
        }

        // Both strings carry inline HTML markup, so they go through formatHtml rather than being
        // set as plain text.
        binding.tvHomeMSP.text =
                formatHtml("<b><font color='#0896cb'>MSP</font> BUSINESS</b>")
        binding.tvLetStart.text =
                formatHtml("Let’s start on <b>MSP BUSINESS</b>")
        loadMerchantLogo(binding.imvProfile)

        // The overlay shows only when the approval status id is exactly 1; any other value hides
        // it.
        binding.flFilterImageProfile.visibility =
                if (homeViewModel.sessions.loginRes.merchantInfo.merchantLogoApprovalStatusId ==
                                1
                )
                        View.VISIBLE
                else View.GONE

        // Loaded once here; later, startRotation and stopRotation only change its repeatCount.
        rotateAnimation =
                AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.rotate_clockwise_infinite
                )

        binding.imageBottom.setOnClickListener {
            startActivity(Intent(requireActivity(), MessageActivity::class.java))
        }

        binding.imageLeft.setOnClickListener {
            startActivity(
                    DynamicActivity.createIntent(requireActivity(), ScreenKey.QR_RECEIVE)
            )
        }
        binding.imageRight.setOnClickListener {
            startActivity(
                    DynamicActivity.createIntent(requireActivity(), ScreenKey.REQ_AMOUNT)
            )
        }

        binding.rightLayout.setOnClickListener { listener?.onRetry() }

        // The first listener ignores both of its arguments. The second opens the detail screen
        // with the item's transactionId as a string.
        transactionAdapter =
                TransactionListAdapter(requireContext(), transactions).apply {
                    setListeners(
                            { _, _ -> },
                            { item ->
                                DynamicActivity.startTransactionDetail(
                                        requireActivity(),
                                        item.transactionId.toString()
                                )
                            }
                    )
                }
        binding.rvHomeTransaction.setHasFixedSize(true)
        binding.rvHomeTransaction.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvHomeTransaction.adapter = transactionAdapter

        // Show the cached transactions until fresh ones arrive
        val tempParents = sessions.tempTransactionHistoryItemList?.let { homeViewModel.toParentList(it) }
        // When nothing is cached, the list stays empty and the adapter's loading state is left for
        // showTransactions to clear.
        if (tempParents != null) {
            binding.rvHomeTransaction.visibility = View.VISIBLE
            TransactionListMerger.merge(transactions, tempParents)
            transactionAdapter.buildFlatList(transactions)
            transactionAdapter.setLoading(false)
        }
        if (sessions.walletDetail != null) {
            onLoadFinished()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        observeFailure(homeViewModel)
        observeEvent(homeViewModel.transactionHistory) {
            showTransactions(it)
        }
        observeEvent(homeViewModel.unreadCount) {
            // The badge is hidden first and shown only for a count above zero. A null or 0 count
            // leaves it hidden, and 5 shows "5".
            binding.tvBadge.visibility = View.GONE
            it.count?.toInt()?.takeIf { it > 0 }?.let {
                binding.tvBadge.visibility = View.VISIBLE
                binding.tvBadge.text = it.toString()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBalance() {
        // The rotation stops even with no wallet cached. The chronometer restarts only when
        // availableBalance is non-null; otherwise it stays at the zero set by resetTimer.
        stopRotation()
        sessions.walletDetail?.apply {
            availableBalance?.let {
                lastUpdatedMillis = Calendar.getInstance().timeInMillis
                binding.tvBalance.text = PhoneUtils.format(it)
                startTimer()
            }
        }
    }

    private fun showTransactions(item: TransactionHistoryRes) {
        val parentList = homeViewModel.toParentList(item)
        // The empty view and the list switch visibility at once, before the data swap posted
        // below.
        if (parentList.isEmpty()) {
            binding.llNoTransaction.visibility = View.VISIBLE
            binding.rvHomeTransaction.visibility = View.GONE
        } else {
            binding.llNoTransaction.visibility = View.GONE
            binding.rvHomeTransaction.visibility = View.VISIBLE
        }

        // Runs 10 ms later. clear followed by addAll replaces any cached entries merged in
        // setupViews instead of merging with them.
        Handler().postDelayed(
                {
                    transactions.clear()
                    transactions.addAll(parentList)
                    transactionAdapter.buildFlatList(transactions)
                    transactionAdapter.setLoading(false)
                },
                10
        )
    }

    private fun startRotation() {
        // Posted to the UI thread so onLoadStarted may be called from any thread.
        requireActivity().runOnUiThread {
            // stopRotation sets the count back to 0, which lets the current turn finish instead of
            // cutting the icon off mid-spin.
            rotateAnimation.repeatCount = Animation.INFINITE
            binding.imvRefresh.startAnimation(rotateAnimation)
            resetTimer()
        }
    }

    private fun startTimer() {
        binding.chronometer.setTextLocale(Locale.US)
        // The base is set to now, so the display counts up from zero from the moment the balance
        // was shown.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }

    private fun stopRotation() {
        requireActivity().runOnUiThread { rotateAnimation.repeatCount = 0 }
    }

    private fun resetTimer() {
        // The chronometer is stopped with its base at now, so it reads zero until startTimer runs
        // again.
        binding.chronometer.stop()
        binding.chronometer.base = SystemClock.elapsedRealtime()
    }

    companion object {

        /**
         * No arguments are passed, so no Bundle is attached.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun handleFailure(err: ErrorDetail) {
        // Only the "E08" description is handled here, by showing the empty-list state; any other
        // error leaves the views unchanged.
        when (err.description) {
            "E08" -> {
                binding.llNoTransaction.visibility = View.VISIBLE
                binding.rvHomeTransaction.visibility = View.GONE
            }
        }
    }
}
