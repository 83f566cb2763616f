/*
 * Lets the user type an amount and keeps the field showing a formatted version, while rawAmount
 * stores the unformatted text; that value is then handed to ScanFragment. Two text watchers run on
 * each edit. The first reformats the text, and the second clears a lone zero and enables the scan
 * button only when the field is not empty. onResume clears both the field and rawAmount, so the
 * screen starts empty each time it is shown.
 */
package app.qr.transfer.amount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.qr.scan.ScanFragment
import app.ui.base.BaseFragment
import app.ui.binding.ScanReqAmountFragmentBinding
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanReqAmountFragment : BaseFragment() {
    private var rawAmount = ""
    /**
     * This is true only between the first watcher's own setText and the nested onTextChanged that
     * setText triggers, so that nested call is not formatted again.
     */
    private var formatting: Boolean = false

    private val viewModel: ScanReqAmountViewModel by viewModel()
    private lateinit var binding: ScanReqAmountFragmentBinding

    companion object {
        fun newInstance(): ScanReqAmountFragment = ScanReqAmountFragment()
    }

    //
    // Lifecycle
    //

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            ScanReqAmountFragmentBinding.inflate(inflater, container, false).apply {
                presenter = viewModel
                setNavContainer(container)
                binding = this
            }.root

    override fun onResume() {
        super.onResume()

        rawAmount = ""
        // This fires both watchers: the empty text leaves rawAmount untouched and disables the
        // scan button.
        binding.edtReqAmount.setText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.scan_qr))
        setupAmountInput()
        setupObservers()
    }

    private fun setupAmountInput() {

        binding.btnScanQrCode.isEnabled = false

        binding.edtReqAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (formatting) {
                    // Formatting can change the text length, so the cursor is moved to the end.
                    binding.edtReqAmount.setSelection(binding.edtReqAmount.getText().toString().length)
                    formatting = false
                } else if (!charSequence.isNullOrBlank()) {
                    // This stores PhoneUtils.unformat of the whole field and then shows
                    // PhoneUtils.format of it. Blank text skips this step, so rawAmount keeps its
                    // last value when the field is emptied.
                    rawAmount = PhoneUtils.unformat(charSequence.toString())
                    formatting = true
                    binding.edtReqAmount.setText(PhoneUtils.format(rawAmount))
                }
            }
        })

        binding.edtReqAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A lone 0 is cleared, and the check below then leaves the button disabled.
                if(s?.toString()=="0"){
                    binding.edtReqAmount.setText("")
                }
                val amount = binding.edtReqAmount.text
                binding.btnScanQrCode.isEnabled = !amount.isNullOrEmpty()
            }
        })

        binding.btnScanQrCode.setOnClickListener {
            // This passes rawAmount, not the formatted text shown in the field.
            startFragment(ScanFragment.newInstance(rawAmount))
        }
    }

    private fun setupObservers() {
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
