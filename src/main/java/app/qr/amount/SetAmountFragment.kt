/*
 * Shows a dialog with an amount field and a reference field and, on confirm, hands both strings to
 * the registered OnGenerateQrListener, then dismisses itself. The caller must call
 * setOnGenerateQrListener after newInstance for the values to go anywhere. The layout only
 * receives the view model, as its amount variable.
 */
package app.qr.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.ExpireDialog
import app.ui.binding.FragmentSetAmountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet that asks for the amount (and a reference) the receive QR should carry.
 */
class SetAmountFragment : ExpireDialog() {
    private val viewModel: AmountViewModel by viewModel()
    private lateinit var binding: FragmentSetAmountBinding
    /**
     * Stays null until setOnGenerateQrListener is called. Without a listener the confirm button
     * still dismisses the dialog but reports nothing.
     */
    private var listener: OnGenerateQrListener? = null

    interface OnGenerateQrListener {
        fun onClickGenerateQr(amount: String?, message: String?)
    }

    companion object {
        fun newInstance(): SetAmountFragment = SetAmountFragment()
    }

    fun setOnGenerateQrListener(listener: OnGenerateQrListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSetAmountBinding.inflate(inflater, container, false).apply {
            amount = viewModel
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener {
            // A blank amount is passed as "0.00", the receive screen's no-amount QR, so the QR and
            // the card both show it.
            listener?.onClickGenerateQr(
                binding.amountField.text?.toString()?.takeIf { it.isNotBlank() } ?: "0.00",
                binding.referenceField.text?.toString()
            )
            // Runs after the callback, so the listener gets the values before the dialog goes
            // away.
            dismiss()
        }
    }
}
