/*
 * Shows one transaction's detail and, when it qualifies, opens a refund screen for it.
 * onCreateView reads the arguments and picks a fetch: the QR path loads the after-scan detail, the
 * normal path loads the detail, and the push-notification path waits for onResume, which loads it
 * whenever a session token exists. Each detail the view model emits is bound to the views and kept
 * in transactionDetail. onResume binds that stored copy again, and the refund click passes it to
 * TransactionActivity. A successful result from that activity sets a result on the host activity
 * and closes it.
 */
package transaction.detail

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.TransactionDetailFragmentBinding
import app.util.date.alertError
import app.util.date.getArgsBoolean
import app.util.date.getArgsString
import app.util.date.getColorCompat
import app.ui.base.BaseFragment
import app.util.AppConstants
import app.util.NetworkUtils
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes
import com.garrovo.mspshop.ui.main.menu.transaction.TransactionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionDetailFragment : BaseFragment() {

    /**
     * Injected through Koin and scoped to this fragment, so it outlives a recreated view.
     */
    private val viewModel: TransactionDetailViewModel by viewModel()

    private lateinit var binding: TransactionDetailFragmentBinding

    private var isFromQr = false

    private var isFromPushNotification = false

    private var transId: String? = ""

    private var transType: String? = ""

    /**
     * Stays null until the first detail arrives; onResume and the refund click both read it.
     */
    private var transactionDetail: TransactionDetailRes? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment manager adds the returned root; the
        // binding gets the view model for its layout expressions.
        binding = TransactionDetailFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@TransactionDetailFragment.viewModel
        }

        setNavContainer(container)

        isFromQr = getArgsBoolean(ARG_IS_FROM_QR)

        isFromPushNotification = getArgsBoolean(ARG_IS_FROM_PUSH_NOTIFICATION)

        transId = getArgsString(ARG_TRANS_ID)

        transType = getArgsString(ARG_TRANS_AFTER_QR_TYPE)

        // The QR flag takes priority: with both flags true, only the after-scan fetch runs here,
        // and onResume also fetches the regular detail. With both false, the regular detail is
        // fetched.
        if (isFromQr) {
            showLoading()
            viewModel.fetchAfterQrScanDetail(transId.toString())
        } else if (!isFromPushNotification) {
            showLoading()
            viewModel.fetchTransactionDetail(transId.toString())
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the refund button that the click handler disabled before launching the refund
        // screen, by binding the loaded detail again, which recomputes it.
        transactionDetail?.let { bindTransactionDetail(it) }
        // This runs on every resume, so each return to this screen reloads the detail on the
        // push-notification path.
        if (viewModel.sessions.isTokenExist() && isFromPushNotification) {
            showLoading()
            viewModel.fetchTransactionDetail(transId.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.transaction_detail_title))
        bindViewModel(viewModel)
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.transactionDetailLiveData) { transactionDetailRes ->
            hideLoading()
            bindTransactionDetail(transactionDetailRes)
            // Stored after binding, so a later refund click or resume uses the most recent
            // response.
            this.transactionDetail = transactionDetailRes
        }
        observeLiveData(viewModel.afterQrScanResult) {
            hideLoading()
        }
    }

    private fun bindTransactionDetail(res: TransactionDetailRes) {
        val ctx = requireContext()
        // A null type id becomes 0; a non-numeric id makes toInt throw NumberFormatException.
        val tType = res.transactionTypeId?.toInt() ?: 0
        binding.apply {
            tvTransactionType.text = NetworkUtils.getTransactionType(ctx, tType, res.transactionType ?: "")
            tvTransAmount.text = PhoneUtils.formatAmount(res.amount)
            // Push-notification amounts are always green; otherwise the colour depends on type and
            // status.
            if (isFromPushNotification) {
                tvTransAmount.setTextColor(getColorCompat(R.color.textGreen))
                tvMMK.setTextColor(getColorCompat(R.color.textGreen))
            } else {
                tvTransAmount.setTextColor(NetworkUtils.getTransactionColor(ctx, tType, res.transactionStatus ?: ""))
                tvMMK.setTextColor(NetworkUtils.getTransactionColor(ctx, tType, res.transactionStatus ?: ""))
            }
            tvMMK.visibility = View.VISIBLE
            tvTransFee.text = PhoneUtils.formatAmount(res.fee)
            tvTransDateTime.text = PhoneUtils.formatDateTime(res.timeStamp ?: "")
            // Dots are removed from names, so "A.B" is shown as "AB".
            tvSenderACName.text = res.senderFullName?.replace(".", "")
            tvSenderMobileNo.text = PhoneUtils.formatPhoneNumber(res.senderMobileNo ?: "")
            tvReceiveACName.text = res.receiverFullName?.replace(".", "")
            tvReceiveMobileNo.text = PhoneUtils.formatPhoneNumber(res.receiverMobileNo ?: "")
            // A null or blank channel is shown as "Administrator".
            tvReceiveChannel.text = if (res.tranChannel.isNullOrBlank()) "Administrator" else res.tranChannel
            tvTransId.text = res.transactionId

            if (res.note.isNullOrBlank()) {
                llNoted.visibility = View.GONE
            } else {
                tvNoted.text = res.note
            }

            // The pattern has no zone, so the timestamp is read in the device's default time zone;
            // a string that doesn't match makes parse throw.
            val date = res.timeStamp?.let {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            }
            // A null timestamp leaves this null, so days falls back to 0.
            val dateDiff = date?.let { Date().time - it.time }
            // Whole days elapsed since the transaction
            val days = (((dateDiff ?: 0L) / 1000) / 60) / 60 / 24

            // Only type id "6" can be refunded, within 90 days: 89 elapsed days enables the
            // button, 90 disables it. A missing timestamp counts as 0 days.
            btnRefund.isEnabled = res.transactionTypeId == "6" && days < 90

            // The refund container is hidden on every bind, whether or not the refund is eligible.
            clRefund.visibility = View.GONE

            // The refund text and icon tint follow refund eligibility.
            val color = if (btnRefund.isEnabled) R.color.refund else R.color.lightGrey
            tvRefund.setTextColor(getColorCompat(color))
            imvRefund.setColorFilter(getColorCompat(color), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setupViews() {
        val metrics = resources.displayMetrics
        // On screens at most 800 by 500 pixels, the nav title shrinks to 14sp. requireView works
        // here because the view already exists.
        if (metrics.heightPixels <= 800 && metrics.widthPixels <= 500) {
            requireView().findViewById<TextView>(R.id.tvNavBarTitle).textSize = 14f
        }

        with(binding) {
            btnRefund.setOnClickListener {
                val isConnected = NetworkUtils.isNetworkAvailable(requireContext())
                if (isConnected.not()) {
                    alertError(getString(R.string.common_error_internet_not_connect))
                } else {
                    // Disabling stops a second tap from opening the refund screen twice; the
                    // rebind in onResume restores the state.
                    btnRefund.isEnabled = false

                    val intent = Intent(requireActivity(), TransactionActivity::class.java)
                    intent.putExtra(AppConstants.INTENT_TRANS_DETAIL_KEY, transactionDetail)
                    // The same request code is checked in onActivityResult.
                    startActivityForResult(intent, AppConstants.REQUEST_CODE_753)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the refund screen passes; any other code leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.REQUEST_CODE_753) {
            requireActivity().setResult(AppConstants.REQUEST_CODE_651)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_TRANS_ID = "trans_id"

        const val ARG_TRANS_AFTER_QR_TYPE = "trans_type"

        const val ARG_IS_FROM_QR = "is_from_qr"

        const val ARG_IS_FROM_PUSH_NOTIFICATION = "is_from_push_notification"

        /**
         * Returns a fragment with no arguments; newInstance is the factory that supplies the id
         * and flags.
         */
        fun create(): TransactionDetailFragment {
            return TransactionDetailFragment()
        }

        /**
         * transType is stored but only read back into transType, which bindTransactionDetail
         * doesn't use.
         */
        fun newInstance(
            transId: String,
            transType: String = "",
            fromQr: Boolean = false,
            fromPushNotification: Boolean = false
        ): TransactionDetailFragment {
            return TransactionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRANS_ID, transId)
                    putString(ARG_TRANS_AFTER_QR_TYPE, transType)
                    putBoolean(ARG_IS_FROM_QR, fromQr)
                    putBoolean(ARG_IS_FROM_PUSH_NOTIFICATION, fromPushNotification)
                }
            }
        }
    }
}
