/*
 * Shows messages in a RecyclerView under date headers and lets the user select several of them.
 * setItems turns the message list into a flat sequence of Header and Item entries. That sequence
 * drives the row count, the view types and binding. Each item row's click and long-click handlers
 * switch the shared mode between LIST and SELECTION, flip selection flags on the entries and ask
 * for a rebind. Callers read the selection through getSelectedItems or selectedIds and end it with
 * exitSelectionMode.
 */
package app.list.mode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrovo.mspshop.R
import app.ui.binding.ItemMessageBinding
import app.ui.binding.ItemMessageHeaderBinding
import com.garrovo.mspshop.model.ac.messages.MessageListItem
import app.util.PhoneUtils

class MessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last list given to setItems. The setter is private and renamed for the JVM so its
     * signature does not clash with the public setItems(List) method.
     */
    var items: List<MessageListItem> = listOf()
        @JvmName("assignItems") private set

    /**
     * Adapter positions index straight into this list and count headers too, so a position is only
     * a message after checking the entry type.
     */
    private var flatDataList = arrayListOf<MessageDataType>()

    private var itemClickListener: OnItemClickListener? = null

    private var longClickListener: OnItemLongClickListener? = null

    private var mode: DisplayMode = DisplayMode.LIST

    /**
     * Builds the flat list from the initially empty items, which leaves zero rows.
     */
    init {
        setItems(items)
    }

    sealed class MessageDataType {
        data class Header(val title: String): MessageDataType()

        /**
         * Selection is kept on the entry itself, so every call to setItems drops it.
         */
        data class Item(
            val item: MessageListItem,
            var isSelected: Boolean = false
        ): MessageDataType()
    }

    /**
     * The else branch only skips headers. The first selected Item returns true straight out of the
     * function: for [Header, Item(false), Item(true)] it returns at the third entry.
     */
    private fun isAnyItemSelected(): Boolean {
        flatDataList.forEach {
            when(it) {
                is MessageDataType.Item -> {
                    if (it.isSelected) return true
                }
                else -> return@forEach
            }
        }
        return false
    }

    private fun clearSelection() {
        flatDataList.forEach {
            when (it) {
                is MessageDataType.Item -> it.isSelected = false
                else -> return@forEach
            }
        }
    }

    /**
     * position is an adapter position. Passing a header's position throws ClassCastException
     * instead of returning a value.
     */
    fun getItem(position: Int): MessageListItem {
        val dataItem = flatDataList[position]
        return when(dataItem) {
            is MessageDataType.Item -> dataItem.item
            is MessageDataType.Header -> throw ClassCastException("Unknown item (Header)")
        }
    }

    /**
     * Returns selected messages in display order, which is grouped by date rather than the order
     * of items.
     */
    fun getSelectedItems(): List<MessageListItem> {
        val selectedItems = arrayListOf<MessageListItem>()
        flatDataList.forEach {
            when(it) {
                is MessageDataType.Item -> if (it.isSelected) selectedItems.add(it.item)
                else -> return@forEach
            }
        }
        return selectedItems
    }

    val selectedIds: List<Long> get() {
        val selectedIds = arrayListOf<Long>()
        flatDataList.forEach {
            when(it) {
                is MessageDataType.Item -> if (it.isSelected) selectedIds.add(it.item.id)
                else -> return@forEach
            }
        }
        return selectedIds
    }

    fun isSelectionMode(): Boolean {
        return mode == DisplayMode.SELECTION
    }

    /**
     * groupBy orders groups by each date's first appearance and keeps input order inside a group.
     * So messages dated A, B, A become Header A, msg1, msg3, Header B, msg2. Rebuilding clears
     * every selection but leaves mode unchanged.
     */
    fun setItems(items: List<MessageListItem>) {
        this.items = items
        flatDataList = arrayListOf()
        items.groupBy { PhoneUtils.formatDate(it.publishDate) }
            .forEach { (dateText, messages) ->
                flatDataList.add(MessageDataType.Header(dateText))
                messages.forEach { message ->
                    flatDataList.add(MessageDataType.Item(
                        item = message,
                    ))
                }
            }
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in the fun interface. Only one listener is kept, so a second call replaces
     * the first.
     */
    fun setOnItemClickListener(listener: ((View?, Int) -> Unit)) {
        itemClickListener = OnItemClickListener { view: View?, position: Int -> listener.invoke(view, position) }
    }

    fun setOnItemLongClickListener(listener: ((View?, DisplayMode) -> Boolean)) {
        longClickListener = OnItemLongClickListener { view: View?, mode: DisplayMode -> listener.invoke(view, mode) }
    }

    /**
     * Clears every flag and rebinds all rows so chevrons and normal images return. The long-click
     * listener is not told about this switch.
     */
    fun exitSelectionMode() {
        mode = DisplayMode.LIST
        clearSelection()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return flatDataList.size
    }

    /**
     * onCreateViewHolder maps these same two constants back to holder classes, so both places must
     * change together.
     */
    override fun getItemViewType(position: Int): Int = when (flatDataList[position]) {
        is MessageDataType.Header -> VIEW_TYPE_HEADER
        is MessageDataType.Item -> VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder) {
            is ItemViewHolder -> {
                // The cast holds because getItemViewType gave this position the item view type.
                val item = flatDataList[position] as MessageDataType.Item
                viewHolder.bind(item.item, item.isSelected, mode)
                // The listener captures this entry and this position. Each rebind replaces it with
                // a fresh listener.
                viewHolder.rootView.setOnClickListener {
                    when (mode) {
                        DisplayMode.SELECTION -> {
                            item.isSelected = !item.isSelected
                            // Return to list mode if no items are selected
                            if (!isAnyItemSelected()) {
                                mode = DisplayMode.LIST
                                notifyDataSetChanged()
                                this.longClickListener?.onItemLongClick(it, mode)
                            } else {
                                notifyItemChanged(position)
                            }
                        }
                        DisplayMode.LIST -> this.itemClickListener?.onItemClick(it, position)
                    }

                }

                // A long press in either mode enters SELECTION and adds this row to any existing
                // selection. All rows rebind so chevrons hide. The return value is the listener's
                // result, or false when none is set, which leaves the press unconsumed.
                viewHolder.rootView.setOnLongClickListener {
                    mode = DisplayMode.SELECTION
                    item.isSelected = true
                    notifyDataSetChanged()
                    this.longClickListener?.onItemLongClick(it, mode) ?: false
                }
            }
            is HeaderViewHolder -> {
                val header = flatDataList[position] as MessageDataType.Header
                viewHolder.bindTitle(header.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder.create(parent)
            VIEW_TYPE_ITEM -> ItemViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class HeaderViewHolder(val rootView: View, val context: Context): RecyclerView.ViewHolder(rootView)
    {
        /**
         * Found by id in the inflated view rather than through the binding object.
         */
        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.tvTransHeader)

        fun bindTitle(title: String) {
            titleView.text = title
        }
        companion object HeaderViewHolderFactory {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding = ItemMessageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding.root, parent.context)
            }
        }
    }

    class ItemViewHolder(val rootView: View, val context: Context): RecyclerView.ViewHolder(rootView)
    {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.imvImage)
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        private val detailView: AppCompatTextView = itemView.findViewById(R.id.tvDetail)
        private val newMessageView: AppCompatTextView = itemView.findViewById(R.id.tvNewMessage)
        private val chevronView: AppCompatImageView = itemView.findViewById(R.id.imvChevron)

        /**
         * Every view state is set on each call because holders are reused and would otherwise keep
         * another row's chevron, marker, colour or image. INVISIBLE keeps the marker's space in
         * the layout for read messages.
         */
        fun bind(model: MessageListItem, isSelected: Boolean, mode: DisplayMode) {
            chevronView.visibility = if (mode == DisplayMode.LIST) View.VISIBLE else View.GONE
            titleView.text = model.title?.trim()
            detailView.text = model.content?.trim()
            newMessageView.visibility = if (model.isRead) View.INVISIBLE else View.VISIBLE
            rootView.setBackgroundColor( if (isSelected) ContextCompat.getColor(context, R.color.selectedMessage) else ContextCompat.getColor(context, R.color.white))

            // A selected row shows the tick icon instead of loading its image, and drops a pending load.
            if (isSelected) {
                // Clearing first stops an earlier load for this reused view from replacing the
                // tick once it finishes.
                Glide.with(context).clear(imageView)
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_tick))
            } else Glide.with(context).load(model.imageUrl)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_mail_closed))
                .apply(RequestOptions().centerCrop())
                .into(imageView)

        }

        companion object ItemViewHolderFactory {
            /**
             * Inflates with attachToRoot false, so the RecyclerView attaches the view itself. The
             * holder keeps the parent's context for colours, drawables and Glide.
             */
            fun create(parent: ViewGroup): ItemViewHolder {
                val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(binding.root, parent.context)
            }
        }
    }

    enum class DisplayMode {
        LIST, SELECTION
    }

    /**
     * As a fun interface it can be built from a lambda, which is how the two setters wrap the
     * caller's functions.
     */
    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Its Boolean becomes the long-click result, so true consumes the press.
     */
    fun interface OnItemLongClickListener {
        fun onItemLongClick(view: View?, mode: DisplayMode): Boolean
    }

    /**
     * The values only need to be distinct from each other.
     */
    companion object {
        const val VIEW_TYPE_HEADER = -0x74
        const val VIEW_TYPE_ITEM = -0x73
    }
}
