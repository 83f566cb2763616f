/*
 * Turns transactions into a flat, sectioned RecyclerView list, with synthetic header rows inserted
 * between day groups. buildFlatList runs in the constructor and may run again; it regroups the
 * input by formatted date, rebuilds flatDataList and notifies the view. Item count, view types and
 * header binding all read that flat list. Transaction rows show type, sender, amount, channel,
 * time and an expand arrow, child rows show a fixed label, and child clicks reach the host through
 * the listener installed by setListeners.
 */
package app.home.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.BaseSectionAdapter
import app.util.NetworkUtils
import app.util.PhoneUtils
import app.util.date.TransactionListMerger
import app.util.date.formatToDateDefault
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.transaction.TransactionItemChild
import com.garrovo.mspshop.model.local.transaction.TransactionItemParent
import timber.log.Timber
import java.util.Date

class TransactionListAdapter(
    private val context: Context,
    private val parents: ArrayList<TransactionItemParent>)
    : BaseSectionAdapter<
        TransactionItemChild,
        TransactionItemParent,
        BaseSectionAdapter.ParentViewHolder,
        TransactionListAdapter.ChildViewHolder>(parents, BaseSectionAdapter.Orientation.VERTICAL) {

    companion object {
        /**
         * Distinct view type codes; each flat entry's isSection flag picks between them.
         */
        private const val TYPE_HEADER = 98
        private const val TYPE_ITEM = 99
    }

    /**
     * Stays null until setListeners is called, so child clicks are ignored before then.
     */
    private var itemListener: ItemListener? = null
    private var flatDataList: ArrayList<TransactionItemParent> = ArrayList()

    init {
        buildFlatList(parents)
    }

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int)
    : BaseSectionAdapter.ParentViewHolder = when (viewType) {
        // Header rows get their own holder type; every other view type, not only TYPE_ITEM, falls
        // through to the transaction row layout.
        TYPE_HEADER -> LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_transaction_header, parent, false)
            .run(::HeaderViewHolder)
        else -> LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_transaction_parent, parent, false)
            .run(::ParentViewHolder)
    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int) =
        LayoutInflater
            .from(child.context)
            .inflate(R.layout.item_transaction_child, child, false)
            .run { ChildViewHolder(this) }

    override fun getItemCount() = flatDataList.size
    override fun getItemViewType(position: Int) =
        if (flatDataList[position].isSection)
            TYPE_HEADER
        else
            TYPE_ITEM

    /**
     * Indexes the flat list, so positions count header rows too; an out-of-range position throws.
     */
    fun getFlatItem(position: Int) = flatDataList[position]

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        childType: TransactionItemChild,
        parentType: TransactionItemParent,
        position: Int) {
        // Every child row shows the same string resource; neither the child nor the parent data is
        // read.
        childViewHolder.itemView
            .findViewById<TextView>(R.id.tvTransChild)
            .text = context.getText(R.string.show_slip)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindParentViewHolder(
        parentViewHolder: BaseSectionAdapter.ParentViewHolder,
        parentType: TransactionItemParent,
        position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // Reads the title from the flat list by position rather than from parentType, since
            // headers are synthetic entries created in buildFlatList.
            val dataItem = flatDataList[position]
            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransHeader)
                .text = dataItem.sectionTitle
        } else {
            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransType)
                .text = NetworkUtils.getTransactionType(
                context,
                parentType.transactionTypeId,
                parentType.transactionType ?: "")

            // Removes every dot from the sender name, so "A.B. Name" becomes "AB Name".
            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransReceiver)
                .text = parentType.senderFullName.replace(".", "")

            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransAmount)
                .text = "${parentType.currencyCode} ${PhoneUtils.formatAmount(parentType.amount.toString())}"

            // The color depends on both the transaction type id and its status.
            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransAmount)
                .setTextColor(
                    NetworkUtils
                        .getTransactionColor(context,
                            parentType.transactionTypeId,
                            parentType.transactionStatus))

            // isBlank also treats a whitespace-only channel as missing and shows the fixed
            // fallback label.
            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransChannel)
                .text = if (parentType.tranChannel.isBlank()) {
                    "Administrator"
            } else {
                parentType.tranChannel
            }

            parentViewHolder.itemView
                .findViewById<TextView>(R.id.tvTransTimeStamp)
                .text =
                PhoneUtils.formatTimestamp(
                    parentType.timeStamp)

            // Both branches set the rotation because recycled holders keep the previous row's
            // value; 180 degrees flips the arrow on expanded rows.
            if (parentType.isExpanded) {
                parentViewHolder.itemView
                    .findViewById<ImageView>(R.id.imvTransArrowDown)
                    .rotation = 180F
            } else {
                parentViewHolder.itemView
                    .findViewById<ImageView>(R.id.imvTransArrowDown)
                    .rotation = 0F
            }

        }
    }

    override fun onParentExpandChanged(
        parentViewHolder: BaseSectionAdapter.ParentViewHolder,
        parentType: TransactionItemParent) {
        // Header holders are excluded, and for transaction rows the new expanded state is only
        // logged.
        if (parentViewHolder is ParentViewHolder) {
            Timber.d("is expanded => ${parentType.isExpanded}")
        }
    }

    override fun onChildClick(
        parentViewHolder: BaseSectionAdapter.ParentViewHolder,
        childViewHolder: ChildViewHolder,
        childType: TransactionItemChild,
        parentType: TransactionItemParent) {
        // Passes the parent transaction, not the child, to the listener; nothing happens if no
        // listener is set.
        itemListener?.onItemClick(parentType)
    }

    // Groups the items by day; every day except today gets a section header row.
    fun buildFlatList(list: ArrayList<TransactionItemParent>) {
        flatDataList = ArrayList()
        // mutableMapOf keeps insertion order, so day groups appear in the order of their first
        // item in the input, and items within a day keep their input order.
        val dayMap: MutableMap<String, MutableList<TransactionItemParent>> =
            mutableMapOf()

        for (item in list) {
            dayMap.getOrPut(PhoneUtils.formatSectionDate(item.timeStamp)) {
                mutableListOf()
            }.add(item)
        }

        for (section in dayMap) {
            // Today's date is formatted afresh on each pass, so a group is only recognised as
            // today when both formatters produce the same string.
            if (section.key != Date().formatToDateDefault()) {
                // Example: two items from one earlier day and one item from another earlier day
                // give header, item, item, header, item, which is five rows for three
                // transactions.
                flatDataList.add(TransactionItemParent.empty().apply {
                    sectionTitle = section.key
                    isSection = true
                })
            }
            for (item in section.value) {
                flatDataList.add(item)
            }
        }

        TransactionListMerger.merge(parents, flatDataList)
        notifyDataSetChanged()
    }

    fun setListeners(
        parentEvent: (View?, Int) -> Unit,
        childEvent: (TransactionItemParent) -> Unit) {
        // Wraps the two lambdas in an ItemListener and replaces any listener set earlier.
        itemListener = object : ItemListener {
            override fun onParentClick(v: View?, position: Int) = parentEvent(v, position)
            override fun onItemClick(item: TransactionItemParent) = childEvent(item)
        }
    }

    class ChildViewHolder(v: View) : BaseSectionAdapter.ChildViewHolder(v)

    /**
     * A separate class lets header holders be told apart from transaction row holders, as
     * onParentExpandChanged does.
     */
    class HeaderViewHolder(v: View) : BaseSectionAdapter.ParentViewHolder(v)

    class ParentViewHolder(v: View) : BaseSectionAdapter.ParentViewHolder(v)
}
