/*
 * Shows the user's transactions for one chosen month as a list that grows a page at a time. The
 * fragment keeps the selected year, a zero-based month, the page number and two flags that steer
 * paging. Each request goes through the view model's fetchTransactionHistory, and every response
 * comes back through the transactionHistory observer registered in loadTransactions. Scrolling to
 * the end asks for the next page, while picking a new month in the dialog resets to page one and
 * clears the list. A response with no usable items, or an "E08" failure, ends paging and may show
 * a no-data message naming the month.
 */
package app.transactions.history

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.error.ErrorDetail
import app.ui.base.BaseFragment
import app.util.AppConstants
import app.ui.binding.TransactionHistoryListFragmentBinding
import app.util.PhoneUtils
import app.util.date.isEnglish
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryItem
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.text.DateFormatSymbols
import java.util.Locale

class TransactionHistoryFragment : BaseFragment() {

    companion object {

        fun newInstance(): TransactionHistoryFragment {
            return TransactionHistoryFragment()
        }
    }

    /**
     * Notified through onTransactionUpdated when the detail screen returns the expected result
     * code.
     */
    var listener: ReportView? = null
    private var filtered = false
    private val viewModel: TransactionHistoryViewModel by lazy {
        getViewModel<TransactionHistoryViewModel>()
    }
    private lateinit var listAdapter: TransactionHistoryListAdapter
    /**
     * Zero-based, like DatePicker and DateFormatSymbols months, so a current month of "5" is
     * stored as "4". The view model adds one back before sending.
     */
    private var month = (PhoneUtils.currentMonth().toInt() - 1).toString()
    private var year = PhoneUtils.currentYear()
    private var page = 1

    /**
     * Cleared by showEmptyState. Once false, scrolling requests no more pages until a new month is
     * picked.
     */
    private var hasMore = true

    /** True from a scroll's page request until its result or failure comes back. */
    private var loadingPage = false
    private lateinit var binding: TransactionHistoryListFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransactionHistoryListFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pageTitle = getString(R.string.transactions_title)
        setNavBar(pageTitle, false)
        bindViewModel(viewModel)
        setupViews()
        loadTransactions()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables item clicks that the click handler disabled before opening the detail screen.
        binding.rvTransactionHistoryList.isClickable = true
    }

    private fun setupViews() {
        showLoading()

        binding.tvFilterDate.text = getFilterDateText()

        val listAdapter = TransactionHistoryListAdapter()

        listAdapter.setOnItemClickListener { _, position ->
            if (!binding.rvTransactionHistoryList.isClickable) return@setOnItemClickListener
            binding.rvTransactionHistoryList.isClickable = false
            // Reads through the field, which is assigned below to this same adapter before any
            // click can happen.
            val item = this.listAdapter.getItem(position)

            startActivityForResult(
                DynamicActivity.createTransactionDetailIntent(
                    this.requireActivity(),
                    item.transactionId.toString()
                ), AppConstants.REQUEST_CODE_142
            )
        }

        this.listAdapter = listAdapter


        with(binding.rvTransactionHistoryList) {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            setLayoutManager(layoutManager)
            this.adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Load the next page once the list can no longer scroll further
                    val atBottom = !binding.rvTransactionHistoryList.canScrollVertically(130)
                    // The non-empty check keeps an empty first page from triggering paging.
                    // loadingPage stops repeated scroll events from requesting the same page
                    // twice.
                    if (atBottom && hasMore && !loadingPage && listAdapter.items.isNotEmpty()) {
                        loadingPage = true
                        page += 1
                        viewModel.fetchTransactionHistory(year, month, page)
                    }
                }
            })
        }

        binding.frameLayout.setOnClickListener {
          showDatePicker()
        }

    }

    private fun showDatePicker() {
        var newLocale = Locale("EN")
        Locale.setDefault(newLocale)
        val activity = requireActivity()
        val factory = activity.layoutInflater
        val view = factory.inflate(R.layout.layout_dialog_datepicker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker1)
        val okButton = view.findViewById<TextView>(R.id.btnOk)
        // Picked values are held as the spinners move. Only OK stores them, clears the list and
        // reloads.
        var pickedYear = year
        var pickedMonth = month
        // The picker takes the zero-based month directly. The callback's year parameter shadows
        // the field, so only the picked copies change until OK.
        datePicker.init(year.toInt(), month.toInt(), datePicker.dayOfMonth, DatePicker.OnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
            pickedYear = year.toString()
            pickedMonth = "$monthOfYear"
        })

        // Only month and year are picked, so the day spinner is hidden
        val daySpinnerId = resources.getIdentifier("day", "id", "android")
        if (daySpinnerId != 0) {
            val daySpinner = datePicker.findViewById<View>(daySpinnerId)
            daySpinner?.visibility = View.GONE
        }
        val monthSpinnerId = resources.getIdentifier("month", "id", "android")
        if (monthSpinnerId != 0) {
            val monthSpinner = datePicker.findViewById<View>(monthSpinnerId)
            monthSpinner?.visibility = View.VISIBLE
            monthSpinner?.setFocusable(true)
        }
        val yearSpinnerId = resources.getIdentifier("year", "id", "android")
        if (yearSpinnerId != 0) {
            val yearSpinner = datePicker.findViewById<View>(yearSpinnerId)
            yearSpinner?.visibility = View.VISIBLE
            yearSpinner?.setFocusable(true)
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)
        val dialog = builder.create()
        val window = dialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        // Blocks focus on the picker's child views, so the spinners' text fields cannot take focus
        // for typing.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)

        okButton.setOnClickListener {
            showLoading()
            filtered = true
            year = pickedYear
            month = pickedMonth
            // Paging restarts at one with hasMore restored, since the previous month may have
            // ended paging.
            page = 1
            hasMore = true
            binding.tvFilterDate.text = getFilterDateText()
            viewModel.fetchTransactionHistory(year, month, page)
            // Clears the old month's rows at once. The response also replaces the list, because
            // page is one.
            listAdapter.submitBodyItems(emptyList())
            dialog.dismiss()
        }
    }

    private fun loadTransactions() {
        viewModel.fetchTransactionHistory(year, month, page)
        // Every response, whether a first page, a later page or a new month, lands in this one
        // observer, which clears loadingPage first.
        observeEvent(viewModel.transactionHistory) { it ->
            loadingPage = false
            it.transactionHistoryList?.let {
                var newItemList= mutableListOf<TransactionHistoryItem>()
                for(item in it)
                {
                    // Only items of at least 1.00 are kept, so an item of 0.50 is dropped, and a
                    // page holding only such items counts as empty.
                    if(item.amount.toDouble() >= 1.00)
                    {
                        newItemList.add(item)
                    }
                }
                
                if (newItemList.isNotEmpty()) {
                    binding.llFutureTransaction.visibility = View.GONE
                    binding.rvTransactionHistoryList.visibility = View.VISIBLE

                    // Page one replaces the rows, while later pages append to a copy of the
                    // current items.
                    if (page == 1) {
                        listAdapter.submitBodyItems(newItemList)
                    } else {
                        val tempList = listAdapter.items.toMutableList()
                        tempList.addAll(newItemList)
                        listAdapter.submitBodyItems(tempList)
                    }
                    return@observeEvent
                }  else{
                    // A page emptied by filtering falls through to showEmptyState after this, as
                    // does a response with no list at all.
                    binding.llFutureTransaction.visibility = View.VISIBLE
                    binding.rvTransactionHistoryList.visibility = View.GONE
                }
            }

            showEmptyState()
        }
    }

    private fun showEmptyState() {
        // Any empty response stops further paging, even one for a later page.
        this.hasMore = false

            // On a later page the existing rows stay and no message is shown.
            if (page == 1 || listAdapter.items.isEmpty())
            {
                binding.llFutureTransaction.visibility = View.VISIBLE
                // The word order depends on language: English puts the no-data text before the
                // month, and other languages put it after.
                binding.tvFutureTransaction.text = if (this.isEnglish()) {
                    "${this.getString(R.string.nodata_for)} ${this.getFilterDateText()}"
                } else {
                    "${this.getFilterDateText()} ${this.getString(R.string.nodata_for)}"
                }
            }
    }
    private fun  getFilterDateText(): String {
        // The month index picks an English month name, so month "0" gives January followed by the
        // year, and PhoneUtils then formats that text.
        return PhoneUtils.formatDateText("${DateFormatSymbols(Locale("EN")).months[month.toInt()]} $year")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ReportView {

        fun onTransactionUpdated();
    }

    override fun handleFailure(failure: ErrorDetail) {
        loadingPage = false
        // "E08" failures are shown as an empty month instead of going to the base handling.
        when (failure.description) {
            "E08" -> {
                showEmptyState()
            }
            else -> super.handleFailure(failure)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a matching request code and result code notify the listener. Other results are
        // ignored.
        if(requestCode == AppConstants.REQUEST_CODE_142 &&resultCode ==AppConstants.REQUEST_CODE_651)
        {
            listener?.onTransactionUpdated();
        }
    }
}
