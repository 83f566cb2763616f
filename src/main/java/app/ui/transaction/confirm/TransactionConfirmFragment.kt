/*
 * Confirms the refund of one transaction. onCreate reads the parcelable detail from the arguments,
 * onViewCreated fills the views from it, and the confirm button launches the passcode activity for
 * a result. A RESULT_OK for REQUEST_PASSCODE shows the loader and asks the view model to refund. A
 * success event hides the loader and opens the success screen, while failures go through
 * handleFailure.
 */
package app.ui.transaction.confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TransactionConfirmBinding
import app.util.date.alertError
import app.util.AppConstants
import app.network.error.ErrorDetail
import app.ui.base.BaseFragment
import app.transaction.success.TransactionSuccessFragment
import app.util.PhoneUtils
import app.util.NetworkUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Confirmation screen for refunding a transaction
 */
class TransactionConfirmFragment : BaseFragment() {

  /*
    Lazily resolves the {@link TransactionConfirmViewModel} bound to this fragment
    */
  private val viewModel: TransactionConfirmViewModel
      by lazy { getViewModel(clazz = TransactionConfirmViewModel::class) }

  /**
   * Set once in onCreate, so every later lifecycle step can read it.
   */
  private lateinit var transModel: TransactionDetailRes
  private lateinit var binding: TransactionConfirmBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireArguments().run {
      // The !! throws unless the fragment was built through newInstance with a non-null res.
      transModel = getParcelable(ARG_TRANS_DETAIL)!!
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = TransactionConfirmBinding.inflate(inflater, container, false).apply {
      viewModel = this@TransactionConfirmFragment.viewModel
    }
    setNavContainer(container)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    setNavBar(getString(R.string.confirmation))
    bindViewModel(viewModel)
    bindTransactionDetails()
    observeRefundResult()
  }

  override fun onResume() {
    super.onResume()

    // Re-enables the button that the click handler disabled, so returning from the passcode screen
    // allows another attempt.
    binding.btnConfirm.isClickable = true
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Any other result code, such as a cancelled passcode entry, is ignored, and onResume has
    // already re-enabled the button.
    when (resultCode) {
      Activity.RESULT_OK -> when (requestCode) {
        REQUEST_PASSCODE -> {
          showLoading()
          viewModel.requestRefund(transModel.transactionId.orEmpty())
        }
      }
    }
  }

  override fun handleFailure(
      failure: ErrorDetail
  ) {
    // Only a failure whose description is "E37" is handled here: it shows a fixed alert whose
    // callback finishes the activity, and every other failure falls back to the base handling.
    when (failure.description) {
      "E37" -> alertError(message = "Transaction already refunded") {
        requireActivity().finish()
      }
      else -> super.handleFailure(failure)
    }
  }

  /**
   * A retry does not repeat the request; it closes the hosting activity.
   */
  override fun onRetry(failure: ErrorDetail?) = requireActivity().finish()

  private fun bindTransactionDetails() {
    binding.run {
      tvAmount.text = PhoneUtils.formatAmount(transModel.amount)
      tvTotalAmount.text = PhoneUtils.formatAmount(transModel.amount)
      // The sender views take the detail's receiver fields and the receiver views take its sender
      // fields; dots are stripped from names and a leading "333" from numbers.
      tvSenderName.text = transModel.receiverFullName?.replace(".", "")
      tvSenderMobile.text = transModel.receiverMobileNo?.removePrefix("333")
      // A missing fee is shown as a formatted "0" after the currency label.
      tvFeeAmount.text =
        "${getString(R.string.mmk)} ${PhoneUtils.formatAmount(transModel.fee ?: "0")}"
      tvReceiverName.text = transModel.senderFullName?.replace(".", "")
      tvReceiverNumber.text = transModel.senderMobileNo?.removePrefix("333")
      tvDate.text = PhoneUtils.formatDate(transModel.timeStamp.orEmpty())

      /*
      Hide the note section when the transaction has no note
      */
      if (transModel.note.isNullOrBlank()) {
        llNoted.visibility = View.GONE
      } else {
        tvNoted.text = transModel.note!!
      }

      /*
      Asks for the passcode before the refund is requested
      */
      btnConfirm.setOnClickListener {
        // Prevent refund request when not having internet connection
        if (NetworkUtils.isNetworkAvailable(requireContext()).not()) {
          val message = getString(R.string.common_error_internet_not_connect)
          alertError(message = message)
          return@setOnClickListener
        }

        // Prevent spam clicking at a time
        btnConfirm.isClickable = false

        val intent = Intent(requireActivity(), PasscodeActivity::class.java).apply {
          // Required extras
          putExtra(AppConstants.EXTRA_MOBILE_NO, viewModel.sessions.currentMobile)
          putExtra(AppConstants.EXTRA_COUNTRY_CODE, AppConstants.MOBILE_COUNTRY_CODE)
        }

        // The result returns in onActivityResult under this same request code.
        startActivityForResult(intent, REQUEST_PASSCODE)
      }
    }
  }

  private fun observeRefundResult() {
    // Each refund response hides the loader shown in onActivityResult and opens the success screen
    // with that response.
    observeLiveData(viewModel.result) { response ->
      hideLoading()
      val fragment = TransactionSuccessFragment.newInstance(response)
      startFragment(fragment)
    }
  }

  override fun onDestroyView() = super.onDestroyView()

  sealed class ConfirmType {
    object ConfirmTypeDefault : ConfirmType()
    object Refund : ConfirmType()
  }

  companion object {
    const val REQUEST_PASSCODE = 456

    const val ARG_TRANS_DETAIL = "trans_detail_res"

    fun newInstance(
        res: TransactionDetailRes?,
        type: ConfirmType
    ): TransactionConfirmFragment =
      TransactionConfirmFragment().apply {
        val args = Bundle().apply {
          putParcelable(ARG_TRANS_DETAIL, res)
        }
        arguments = args
      }
  }
}
