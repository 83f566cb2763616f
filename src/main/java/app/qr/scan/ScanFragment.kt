/*
 * Reads a QR code with the camera and sends the current mobile, the amount from the arguments and
 * the scanned text to OpenTransactionViewModel. The camera runs only between onResume and onPause,
 * and onResume first asks for the camera permission when it is missing. A non-blank scan hands
 * control to the view model. Its result event shows a toast and closes the activity, while its
 * error event reopens the preview for another try.
 */
package app.qr.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.binding.ScanFragmentBinding
import app.util.PhoneUtils
import app.util.date.toastShort
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * Scans the customer's QR code and opens a transaction for the requested amount, paid to this shop.
 */
class ScanFragment : BaseFragment(), ZXingScannerView.ResultHandler {
    private val viewModel: OpenTransactionViewModel by viewModel()
    private val sessions: Sessions by inject()
    private lateinit var binding: ScanFragmentBinding

    /**
     * Read from the arguments on every access. A missing ARG_AMOUNT gives an empty string, and a
     * fragment built without newInstance throws from requireArguments.
     */
    private val amount: String get() = requireArguments().getString(ARG_AMOUNT) ?: ""

    companion object {
        const val ARG_AMOUNT = "req_amount"
        const val REQUEST_CAMERA_PERMISSION = 1110

        fun newInstance(amount: String): ScanFragment = ScanFragment().apply {
            arguments = Bundle().apply { putString(ARG_AMOUNT, amount) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScanFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@ScanFragment.viewModel
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.scan_qr))
        bindViewModel(viewModel)
        binding.amountText.text = "${getString(R.string.mmk)} ${PhoneUtils.formatAmount(amount)}"
        // Limits decoding to QR codes, so other barcode types are ignored.
        binding.scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        binding.toggleButton.setOnCheckedChangeListener { _, isChecked -> binding.scannerView.flash = isChecked }
        viewModel.result.eventObserver {
            toastShort(R.string.success)
            requireActivity().finish()
        }
        // After a failure (shown by the base error handling) the next code can be scanned.
        viewModel.error.eventObserver { binding.scannerView.resumeCameraPreview(this) }
    }

    /**
     * A null result or blank text resumes the preview at once. Non-blank text leaves scanning
     * paused until the view model answers: success finishes the activity and an error resumes the
     * preview.
     */
    override fun handleResult(rawResult: Result?) {
        val text = rawResult?.text
        if (text.isNullOrBlank()) {
            binding.scannerView.resumeCameraPreview(this)
        } else {
            viewModel.openTransactionsProcess(sessions.currentMobile, amount, text)
        }
    }

    /**
     * Starts the camera on every resume, which pairs with stopCamera in onPause. After a
     * permission grant, the next resume finds the permission and starts scanning.
     */
    override fun onResume() {
        super.onResume()
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            startScanning()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without the camera there is nothing to scan with.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) requireActivity().finish()
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.stopCamera()
    }

    private fun startScanning() {
        // Registers this fragment before the camera starts, so decoded results go to handleResult.
        binding.scannerView.setResultHandler(this)
        binding.scannerView.startCamera()
    }
}
