/*
 * Shows the receipt for a completed transaction passed in through fragment arguments, fills the
 * layout from it, draws a QR code of its id, and saves a snapshot of the receipt container once
 * storage permission allows. The permission path runs from ensureStoragePermission through
 * checkPermissionForStorage or the EasyPermissions callbacks and ends in startSnapshotSave, which
 * keeps the ViewShotHelper in snapshotHelper. Done and Share actions from
 * TransactionSuccessViewModel arrive through observeActions, and Share reuses snapshotHelper, so
 * sharing depends on a save having started. Without a transaction the screen shows an error and
 * closes the activity with RESULT_OK.
 */
package app.transaction.success

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.network.error.ErrorDetail
import app.transaction.success.TransactionSuccessViewModel.TransactionSuccessAction
import app.ui.base.BaseFragment
import app.ui.binding.TransactionSuccessFragmentBinding
import app.util.PhoneUtils
import app.util.QrCodeGenerator
import app.util.ViewShotHelper
import app.util.date.alertError
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

class TransactionSuccessFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    private val viewModel: TransactionSuccessViewModel by viewModel()

    private lateinit var binding: TransactionSuccessFragmentBinding
    /**
     * Read once in onCreate and null when the argument is absent, which sends
     * bindTransactionDetails to its error branch.
     */
    private var transactionResponse: TransactionResponse? = null


    /**
     * Set only by startSnapshotSave, so it stays null until the first save begins, and the Share
     * action reads it.
     */
    private var snapshotHelper: ViewShotHelper? = null


    companion object {

        /**
         * Request code that ties the storage permission request to the branches in
         * onPermissionsGranted and onPermissionsDenied.
         */
        const val REQUEST_CODE_STORAGE = 1001
        const val ARG_TRANSACTION_RESPONSE = "trans_response"

        /**
         * Stores the response under ARG_TRANSACTION_RESPONSE, the key onCreate reads it back from.
         */
        fun newInstance(res: TransactionResponse) =
            TransactionSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSACTION_RESPONSE, res)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionResponse =
            requireArguments().getParcelable(ARG_TRANSACTION_RESPONSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = TransactionSuccessFragmentBinding.inflate(inflater, container, false)
        .apply {
            model = viewModel
            // Stores the binding before root is returned, so onViewCreated and later callbacks can
            // use the lateinit field.
            binding = this
        }
        .root


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the buttons that observeActions disables on Done and Share, so they work
        // again after the user returns to this screen.
        binding.btnBackToHome.isClickable = true
        binding.share.isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar("")
        bindViewModel(viewModel)
        // Runs after bindViewModel and before observeActions, and also starts the permission check
        // and snapshot save.
        bindTransactionDetails()
        observeActions()
    }

    private fun ensureStoragePermission() {
        // Below API 23 the storage permission is granted at install, so the save starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionForStorage()
        } else {
            startSnapshotSave()
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_STORAGE -> {
                // Starts a save only when the granted list holds the write-storage permission.
                perms.forEach { permission ->
                    if (permission.contains(".WRITE_EXTERNAL_STORAGE")) {
                        startSnapshotSave()
                    }
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_STORAGE -> {
                perms.forEach { permission ->
                    if (permission.contains(".WRITE_EXTERNAL_STORAGE")) {
                        // No action when storage access is denied
                    }
                }
            }
        }
    }

    private fun checkPermissionForStorage() {
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            startSnapshotSave()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.crop_image_activity_no_permissions),
                REQUEST_CODE_STORAGE,
                *perms
            )
        }
    }

    /**
     * Shows loading while the helper captures binding.lansazaContainer, keyed by the transaction
     * id converted to Long. Both listener callbacks hide loading only if the fragment is still
     * attached, and success also shows a toast.
     */
    private fun startSnapshotSave() {
        if (isAdded) showLoading()
        snapshotHelper = ViewShotHelper(
            binding.lansazaContainer,
            transactionResponse?.transactionId.toString().toLong(),
            object : ViewShotHelper.OnResultListener {
                override fun onSuccess() {
                    if (isAdded) {
                        hideLoading()
                        Toast.makeText(
                            this@TransactionSuccessFragment.activity!!,
                            getString(R.string.save_snapshot),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure() {
                    if (isAdded) {
                        hideLoading()
                    }
                }

            }
        )
        snapshotHelper?.scheduleCapture()
    }

    private fun bindTransactionDetails() {
        transactionResponse?.let {
            ensureStoragePermission()
            // A missing amount or fee counts as 0.0. For example, amount "100" and fee "2.5" give
            // a total of 102.5, which is formatted from "102.5".
            val amount = it.amount?.toDouble() ?: 0.0
            val fee = it.fee?.toDouble() ?: 0.0
            val total = amount + fee

            binding.transactionCode.text =it.transactionId
            binding.date.text =PhoneUtils.formatDate(it.transactionDate?:"")
            // Dots are removed from names, and removePrefix leaves a number unchanged when it does
            // not start with "333".
            binding.senderName.text = it.senderFullName?.replace(".", "")
            binding.senderMobile.text = it.senderMobileNo?.removePrefix("333")
            binding.recName.text =it.receiverFullName?.replace(".", "")
            binding.recNumber.text =it.receiverMobileNo?.removePrefix("333")
            binding.amount.text =PhoneUtils.formatAmount(it.amount)
            binding.feeAmount.text = PhoneUtils.formatAmount(it.fee)
            binding.total.text =PhoneUtils.formatAmount(total.toString())
            binding.note.text =it.note
            // A null id becomes an empty string, and when the generator returns null the QR image
            // keeps its layout default.
            val qrBitmap = QrCodeGenerator.generateTransactionQr(it.transactionId ?: "")
            if (qrBitmap != null) {
                binding.qrImage.setImageBitmap(qrBitmap)
            }

        } ?: run {
            // With no response the user only sees the error, and dismissing it finishes the
            // activity with RESULT_OK.
            val errMsg = getString(R.string.unexpected_mobile_error)
            alertError(errMsg) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    private fun observeActions() {
        observeSingleEvent(viewModel.state) { action ->
            when (action) {
                TransactionSuccessAction.Done -> {
                    // Disables the button before finishing, so a repeated tap cannot act again
                    // before the activity closes.
                    binding.btnBackToHome.isClickable = false
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                TransactionSuccessAction.Share -> {
                    binding.share.isClickable = false
                    // If no save was started, snapshotHelper is null and nothing is shared, but
                    // the button stays disabled until onResume.
                    snapshotHelper?.shareImage(requireActivity())
                }
            }

        }
    }

    /**
     * A retry only closes the activity and reloads nothing.
     */
    override fun onRetry(error: ErrorDetail?) {
        requireActivity().finish()
    }

}
