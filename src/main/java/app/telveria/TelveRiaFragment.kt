/*
 * Shows the merchant's payment QR card: shop name, legal business name and wallet number come from
 * the injected session, and the QR image is generated off the main thread for a given amount. The
 * set-amount dialog calls back into onClickGenerateQr, which redraws the QR and switches colors
 * and layout into amount mode. The receive button resets everything to "0.00". A broadcast
 * receiver is registered in setupViews and unregistered in onDestroyView. Its intents reach
 * handleIntent, which swaps in a notification dialog showing the received amount and closes it
 * after 3.5 seconds. The binding field must be assigned in onCreateView before onViewCreated
 * touches it.
 */
package app.telveria

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.app.Dialog
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.home.receiver.PushNotiBroadcastReceiver
import app.transaction.history.callback.TransactionIntentHandler
import app.qr.amount.SetAmountFragment
import app.ui.base.BaseFragment
import app.ui.binding.TelveRiaBinding
import app.notification.PushMessagingService
import app.util.ImageSharer
import app.util.PhoneUtils
import app.util.QrCodeGenerator
import app.util.NetworkUtils
import app.util.date.getColorCompat
import app.dialog.AppDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelveRiaFragment: BaseFragment(), SetAmountFragment.OnGenerateQrListener, TransactionIntentHandler {
    private val viewModel: TelveRiaViewModel by viewModel()
    private val sessions: Sessions by inject()
    private lateinit var binding: TelveRiaBinding
    private lateinit var pushNotiReceiver: PushNotiBroadcastReceiver
    /**
     * Created in onCreateView with amount "0", so handleIntent always has a dialog to dismiss
     * before building the next one.
     */
    private lateinit var dialogPopupNoti: Dialog

    companion object {
        fun newInstance(): TelveRiaFragment {
            return TelveRiaFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local shadows the field; the field is assigned just before returning, so setupViews
        // and every later method see the inflated views.
        val binding: TelveRiaBinding = TelveRiaBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // push noti
        pushNotiReceiver = PushNotiBroadcastReceiver(requireActivity(), this)
        dialogPopupNoti = AppDialog.createNotificationDialog(requireActivity(), "0")

        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each view registers its own receiver, so it is unregistered with the view. unregisterReceiver
     * throws if the receiver was never registered; the catch absorbs that.
     */
    override fun onDestroyView() {
        try {
            requireActivity().unregisterReceiver(pushNotiReceiver)
        } catch (e: Exception) {
            // do nothing
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.qr_receive))
        setupViews()
        setupHook()
    }

    private fun setupViews() {
        // The compact sizing applies only when both limits hold, in raw pixels: a 480x800 screen
        // is shrunk, while 720x800 or 480x854 keep the layout defaults.
        if (resources.displayMetrics.heightPixels <= 800) {

            if (resources.displayMetrics.widthPixels <= 500) {

                binding.tvTelveRiaCardHeader.textSize = 18f

                var params = binding.tvTelveRiaCardHeader.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 8)
                binding.tvTelveRiaCardHeader.layoutParams = params

                binding.tvTelveRiaNoted.textSize = 10f

                var params2 = binding.tvTelveRiaNoted.layoutParams as LinearLayout.LayoutParams
                params2.setMargins(8, 8, 8, 8)
                binding.tvTelveRiaNoted.layoutParams = params2


                var params3 = binding.imvMSP.layoutParams as ConstraintLayout.LayoutParams
                // Changes the height and width to the specified *pixels*
                params3.height = (32 * resources.displayMetrics.density).toInt()
                // At density 2.0 this gives 64 pixels high by 72 wide; toInt truncates any
                // fractional result.
                params3.width = (36 * resources.displayMetrics.density).toInt()
                binding.imvMSP.layoutParams = params3


            }
        }

        // A null walletDetail leaves the shop name empty and makes the wallet number format an
        // empty string.
        binding.tvShopName.text = sessions.walletDetail?.firstName
        // The label, a line break and the bold business name are passed through formatHtml, so the
        // string is treated as markup rather than plain text.
        binding.tvAC.text = formatHtml(
            getString(R.string.doing_business_as) + "<br/><b>" + sessions.loginRes.merchantInfo.businessLegalName + "</b>"
        )
        binding.tvWalletNo.text = "${getString(R.string.wallet_no_label)} ${PhoneUtils.formatPhoneNumber(sessions.walletDetail?.walletId ?: "")}"

        // Starting state: a QR for "0.00", with the amount hidden and the texts centered.
        showQrCode("0.00")
        applyAmountLayout()

        binding.btnSetAmount.setOnClickListener {
            SetAmountFragment.newInstance().apply {
                setOnGenerateQrListener(this@TelveRiaFragment)

                show(this@TelveRiaFragment.activity?.supportFragmentManager!!, tag)
            }
        }

        binding.btnTelveRia.setOnClickListener {
            showQrCode("0.00")
            applyAmountLayout(false)
            // With the default false, the receive button takes the primary color and the
            // set-amount button turns grey.
            applyHighlightColors()
        }

        binding.btnShare.setOnClickListener {
            shareQrCard()
        }
        val intentFilterRegister = IntentFilter(app.util.AppConstants.NOTIFICATION_ACTION)
        // Registration repeats for each new view and is paired with the unregister in
        // onDestroyView. From API 33 the RECEIVER_NOT_EXPORTED flag keeps broadcasts from other
        // apps out.
        if (Build.VERSION.SDK_INT < 33) requireActivity().registerReceiver(pushNotiReceiver, intentFilterRegister) else requireActivity().registerReceiver(
            pushNotiReceiver,
            intentFilterRegister,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    private fun setupHook() {

    }

    private fun showQrCode(amount: String?) {
        // A null amount changes nothing: the QR image and amount text stay as they were.
        amount?.let { am ->
            Thread {
                val bitmap = QrCodeGenerator.generatePaymentQr(am)
                // The fragment may have left its activity while the QR was made.
                activity?.runOnUiThread {
                    binding.imvQrCode.setImageBitmap(bitmap)
                }
            }.start()
            binding.tvAmount.text = PhoneUtils.formatAmount(am)
        }
    }

    private fun applyHighlightColors(showSetAmount: Boolean = false) {
        // In amount mode the set-amount button is primary and the receive button grey; otherwise
        // the colors are swapped.
        val activeTextColor = if (showSetAmount) {
            getColorCompat(R.color.colorPrimary)
        } else {
            getColorCompat(R.color.grey6c)
        }
        val inactiveTextColor = if (showSetAmount) {
            getColorCompat(R.color.grey6c)
        } else {
            getColorCompat(R.color.colorPrimary)
        }
        // Set Amount button
        binding.icSetAmount.setColorFilter(activeTextColor, PorterDuff.Mode.SRC_IN)
        binding.tvSetAmount.setTextColor(activeTextColor)
        // Qr Receive button
        binding.icTelveRia.setColorFilter(inactiveTextColor, PorterDuff.Mode.SRC_IN)
        binding.tvTelveRia.setTextColor(inactiveTextColor)
    }

    private fun applyAmountLayout(showSetAmount: Boolean = false) {
        // Amount mode shows the amount and currency views and left-aligns the texts; receive mode
        // hides them and centers everything.
        val amountVisibility = if (showSetAmount) View.VISIBLE else View.GONE
        val textAlignment = if (showSetAmount) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
        binding.tvAmount.visibility = amountVisibility
        binding.tvMMK.visibility = amountVisibility
        binding.tvShopName.textAlignment = textAlignment
        binding.tvAC.textAlignment = textAlignment
        binding.tvWalletNo.textAlignment = textAlignment
        binding.tvWalletNo.gravity = if (showSetAmount) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }

    private fun shareQrCard() {
        // When capture yields no bitmap, nothing is shared.
        val bmp = NetworkUtils.captureView(binding.cardShare)
        if (bmp != null) {
            ImageSharer.shareImage(requireActivity(), bmp)
        }
    }

    override fun handleIntent(context: Context?, intent: Intent?) {
        when {
            // The single branch means an intent arriving while the fragment is hidden or detached
            // is dropped without a dialog.
            isVisible && isAdded -> {
                val amount = intent?.getStringExtra(PushMessagingService.KEY_AMOUNT)
                // Closing the current dialog before replacing the reference keeps at most one
                // notification dialog on screen.
                dialogPopupNoti.let {
                    it.dismiss()
                }
                dialogPopupNoti = AppDialog.createNotificationDialog(requireActivity(), amount ?: "0")
                dialogPopupNoti.show()
                val wd = dialogPopupNoti.window
                // The size is applied after show, once the dialog has a window.
                if (wd != null) {
                    val width: Int = requireActivity().resources.getDimension(R.dimen._300dp).toInt()
                    val height: Int = requireActivity().resources.getDimension(R.dimen._380dp).toInt()
                    wd.setLayout(width, height)
                }

                // The runnable reads dialogPopupNoti when it fires, so it closes whichever dialog
                // is current then. With two pushes 2 s apart, the first timer closes the second
                // dialog after 1.5 s. The isVisible check skips dismissal once the fragment has
                // left the screen.
                val handler = Handler()
                handler.postDelayed({
                    if(isVisible && isAdded) {
                        dialogPopupNoti.dismiss()
                    }
                }, 3500)

            }
        }
    }

    /**
     * A null amount leaves the QR untouched, but it still resets the colors and layout to receive
     * mode.
     */
    override fun onClickGenerateQr(amount: String?, message: String?) {
        showQrCode(amount)
        applyHighlightColors(amount != null)
        applyAmountLayout(amount != null)
    }
}
