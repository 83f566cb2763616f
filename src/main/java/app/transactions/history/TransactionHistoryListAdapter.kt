/*
 * Groups transaction history items under date section headers and shows them in a RecyclerView
 * with two row layouts. submitBodyItems turns the input into a flat list of header and body
 * entries, and every adapter callback reads from that list. A click listener set through
 * setOnItemClickListener gets the flat-list position, so getItem maps it back to a transaction and
 * throws if the position is a header. Each item row shows the counterparty name, which is chosen
 * by comparing the names on the item with the wallet first name from the Koin-provided session.
 */
package app.transactions.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.NetworkUtils
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryItem
import com.garrovo.mspshop.model.api.Sessions
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TransactionHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {

        /**
         * View type codes returned by getItemViewType, and in onCreateViewHolder any code other
         * than VIEW_TYPE_SECTION gets an item row.
         */
        const val VIEW_TYPE_ITEM = 1

        const val VIEW_TYPE_SECTION = 2
    }

    /**
     * Each flat-list entry is either a header or a body item, so the when expressions over it need
     * no else branch.
     */
    sealed class TransactionDataType {

        data class Header(var title: String) : TransactionDataType()

        data class BodyItem(val item: TransactionHistoryItem) : TransactionDataType()
    }

    /**
     * The last list given to submitBodyItems, in input order and without headers, so its indices
     * differ from adapter positions.
     */
    var items: List<TransactionHistoryItem> = emptyList()
        private set

    /**
     * Headers mixed with items, where each index is the adapter position.
     */
    private var flatDataList = ArrayList<TransactionDataType>()

    private var listener: OnItemClickListener? = null

    /**
     * Runs with the empty default list, so the adapter starts with no rows.
     */
    init {
        submitBodyItems(items)
    }

    /**
     * For items A and B dated today and C dated yesterday, the flat list is [header, A, B, header,
     * C], so getItem(3) throws and getItem(4) returns C.
     */
    fun getItem(position: Int): TransactionHistoryItem {
        return when (val dataItem = flatDataList[position]) {
            is TransactionDataType.Header -> throw IllegalArgumentException("Invalid header type of data $position")
            is TransactionDataType.BodyItem -> dataItem.item
        }
    }

    /**
     * Creates the flat list of section headers and items shown by this adapter
     */
    fun submitBodyItems(bodyItems: List<TransactionHistoryItem>) {
        // hold onto the items
        items = bodyItems
        // create the flat list that will be reflected in the UI
        flatDataList = ArrayList()
        // group the items by their date category
        val dateMap = mutableMapOf<String, MutableList<TransactionHistoryItem>>()

        // mutableMapOf keeps insertion order, so sections follow the order each date is first
        // seen, and items with the same date are merged into that section even when they are not
        // next to each other in the input.
        for (item in bodyItems) {
            // A null timestamp is passed as an empty string.
            val date = PhoneUtils.formatSectionDate(item.timeStamp.orEmpty())
            dateMap.getOrPut(date) { mutableListOf() }.add(item)
        }

        // pull dates and apply them to flat data list
        dateMap.forEach { (dateCategory, items) ->
            // add section title
            flatDataList.add(TransactionDataType.Header(dateCategory))
            // add transaction items
            for (item in items) {
                flatDataList.add(TransactionDataType.BodyItem(item))
            }
        }
        // The whole list is replaced, so every row is refreshed with no diffing.
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in the listener interface and replaces any earlier listener.
     */
    fun setOnItemClickListener(listener: (v: View?, position: Int) -> Unit) {
        this.listener = OnItemClickAdapter(listener)
    }

    override fun getItemCount(): Int {
        return flatDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (flatDataList[position]) {
            is TransactionDataType.Header -> VIEW_TYPE_SECTION
            is TransactionDataType.BodyItem -> VIEW_TYPE_ITEM
        }
    }

    /**
     * The casts hold because the holder was created for the view type that getItemViewType gave
     * for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                holder.bind(flatDataList[position] as TransactionDataType.Header)
            }
            is TransactionViewHolder -> {
                val item = flatDataList[position] as TransactionDataType.BodyItem
                holder.bind(item.item)
                // The position is fixed when the row is bound, while the listener is read at click
                // time, so a listener set later still receives clicks.
                holder.view.setOnClickListener {
                    this.listener?.onItemClick(v = it, position = position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_history_list_section, parent, false)
                SectionViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_history_list, parent, false)
                TransactionViewHolder(view = view, context = parent.context)
            }
        }
    }

    inner class SectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! throws if the inflated layout has no view with this id.
         */
        val dateView: TextView = itemView.findViewById<TextView>(R.id.tvSectionDate)!!

        fun bind(item: TransactionDataType.Header) {
            dateView.text = item.title
        }
    }

    inner class TransactionViewHolder(
        val view: View,
        val context: Context,
    ) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvReceiverName)!!

        val typeView: TextView = itemView.findViewById<TextView>(R.id.tvTransactionType)!!

        val amountView: TextView = itemView.findViewById<TextView>(R.id.tvTransactionAmount)!!

        val dateView: TextView = itemView.findViewById<TextView>(R.id.tvTransactionDate)!!

        @SuppressLint("SetTextI18n")
        fun bind(model: TransactionHistoryItem) {
            val transType = NetworkUtils.getTransactionType(
                context,
                model.transactionTypeId,
                model.transactionType.orEmpty()
            )
            val bindAmount = "${context.getString(R.string.mmk)} ${PhoneUtils.formatAmount(model.amount.toString())}"
            amountView.text = bindAmount
            amountView.setTextColor(NetworkUtils.getTransactionColor(context, model.transactionTypeId, model.transactionStatus.toString()))
            typeView.text = transType
            // The session is fetched from Koin on every bind.
            val session: Sessions = get()
            var name = session.walletDetail?.firstName
            // If the receiver name contains the wallet first name, the sender is shown, otherwise
            // the receiver is shown; a null receiver name leaves the name null.
            name = if (model.receiverFullName?.contains(name.orEmpty()) == true) {
                model.senderFullName
            } else {
                model.receiverFullName
            }
            // Dots are removed before display.
            nameView.text = name?.replace(".", "")
            dateView.text = PhoneUtils.formatDateTime(model.timeStamp.orEmpty())
        }
    }

    interface OnItemClickListener {

        fun onItemClick(v: View?, position: Int)
    }

    /**
     * Lets a Kotlin lambda be stored in the interface-typed listener field.
     */
    private class OnItemClickAdapter(
        val listener: (v: View?, position: Int) -> Unit,
    ) : OnItemClickListener {

        override fun onItemClick(v: View?, position: Int) {
            listener.invoke(v, position)
        }
    }
}
