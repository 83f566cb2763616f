/*
 * Flattens section headers and their items into one row list that a RecyclerView shows as two view
 * types, headers and items. rebuildRows fills the rows and marks the last item of each section so
 * that its divider is hidden. getItemViewType picks a type from each row's class, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. Switch rows take
 * their checked state from the injected SessionStore, and switch toggles or selector taps are
 * forwarded to the listener set with setOnActionListener.
 */
package app.settings.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.garrovo.mspshop.R
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsAdapter(
    dataList: List<SettingsSectionHeader>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * getItemViewType returns these values, and onCreateViewHolder treats any value other than
     * VIEW_TYPE_HEADER as an item row.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_HEADER = 2
    }

    /* Injected from Koin lazily */
    private val preferences: SessionStore by inject()

    /**
     * Holds the constructor's sections; rebuildRows with other sections refills rows but does not
     * replace this field.
     */
    private val list: List<SettingsSectionHeader> = dataList

    // We'll convert (section, items) into one flat list

    private var rows: ArrayList<Any> = ArrayList()

    /**
     * Stays null until setOnActionListener is called, and while it is null, toggles and taps are
     * silently dropped.
     */
    private var listener: SettingsActionListener? = null

    /**
     * Fills rows from the constructor list, so the adapter already has content when it is
     * attached.
     */
    init {
        rebuildRows(list)
    }

    /**
     * Refills rows in order: each header followed by its items. For example, section A with items
     * a1 and a2 and an empty section B give [A, a1, a2, B], and a2.hideDivider becomes true.
     * Because the flag is written on the item objects themselves, it is never set back to false.
     */
    fun rebuildRows(sections: List<SettingsSectionHeader>) {
        rows.clear()
        for (section in sections) {
            // Add the header object
            rows.add(section)

            // Add each item
            section.items.forEach {
                rows.add(it)
            }

            // For a section with no items, the last row is its header, so the safe cast yields
            // null and nothing changes.
            rows.last().let { last ->
                (last as? SettingsItem)?.hideDivider = true
            }
        }
        // Every row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    private fun findItemAt(index: Int): SettingsItem? {
        var itemIndex = 0
        for ((sectionIndex, section) in list.withIndex()) {
            // Only the header row of the first section is counted
            if (sectionIndex == 0) {
                itemIndex++
            }

            // The rest of the items
            for (it in section.items) {
                if (index == itemIndex) {
                    return it
                }
                itemIndex++
            }
        }
        return null
    }

    /**
     * Wraps the lambda in a SettingsActionListener. Holders read the field only when a click
     * happens, so replacing the listener also affects rows that are already bound.
     */
    fun setOnActionListener(listener: (actionType: SettingsActionType, isChecked: Boolean) -> Unit) {
        this.listener = object : SettingsActionListener {
            override fun onItemClick(actionType: SettingsActionType, isChecked: Boolean) {
                listener(actionType, isChecked)
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Only rebuildRows fills rows, and it adds only headers and items, so the else branch throws
     * only if some other type ends up in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (rows[position]) {
            is SettingsSectionHeader -> VIEW_TYPE_HEADER
            is SettingsItem -> VIEW_TYPE_ITEM
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder for this same view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            val sectionViewHolder = viewHolder as SectionViewHolder
            sectionViewHolder.bind(rows.get(position) as SettingsSectionHeader)
        } else {
            val itemViewHolder = viewHolder as ItemViewHolder
            itemViewHolder.bind(rows.get(position) as SettingsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_settings_header, parent, false)
            SectionViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_settings_list, parent, false)
            ItemViewHolder(view)
        }
    }

    /**
     * A header holder only shows the section title.
     */
    private inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sectionView = view
        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)

        fun bind(item: SettingsSectionHeader) {
            Timber.d("bind: section => $item")
            titleView.text = item.title
        }
    }

    /**
     * One layout holds both the switch and the selector variants, and bind shows at most one of
     * them.
     */
    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view

        private val switchLayout: LinearLayout = itemView.findViewById(R.id.llSwitch)
        private val selectorLayout: LinearLayout = itemView.findViewById(R.id.llSelector)

        private val selectorTitle: TextView = itemView.findViewById(R.id.tvTitleSelector)
        private val selectorDetail: TextView = itemView.findViewById(R.id.tvDetailSelector)

        private val switchTitle: TextView = itemView.findViewById(R.id.tvTitleSwitch)
        private val switchDetail: TextView = itemView.findViewById(R.id.tvDetailSwitch)

        private val switchView: Switch = itemView.findViewById(R.id.switchView)

        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(item: SettingsItem) {
            Timber.d("bind: item => $item")

            // Reset visibility
            switchLayout.visibility = View.GONE
            // Holders are recycled, so both variants are hidden first; otherwise a holder last
            // used for a switch row could still show its switch. BUTTON rows leave both hidden.
            selectorLayout.visibility = View.GONE
            when (item.type) {
                SettingsItemType.SWITCH -> {
                    switchLayout.visibility = View.VISIBLE

                    switchTitle.text = item.title
                    switchDetail.text = item.detail

                    // Null or blank detail text, such as "  ", hides the detail line so it takes
                    // no space.
                    if (item.detail.isNullOrBlank()) {
                        switchDetail.visibility = View.GONE
                    } else {
                        switchDetail.visibility = View.VISIBLE
                    }

                    // check is checked
                    switchView.setOnCheckedChangeListener(null)
                    // The old listener is cleared on the line above, so setting isChecked here
                    // cannot fire a previous row's listener. Only the fingerprint and notification
                    // switches read SessionStore, and any other switch keeps the checked state of
                    // the recycled view.
                    if (item.actionType == SettingsActionType.USE_LOGIN_FINGER_PRINT) switchView.isChecked = preferences.isFingerprintLoginEnabled()
                    if (item.actionType == SettingsActionType.NOTIFICATION) switchView.isChecked = preferences.isNotificationEnabled()

                    // Handle click
                    switchView.setOnCheckedChangeListener { _, isChecked ->
                        listener?.onItemClick(item.actionType, isChecked)
                    }
                }
                SettingsItemType.SELECTOR -> {
                    selectorLayout.visibility = View.VISIBLE

                    selectorTitle.text = item.title
                    selectorDetail.text = item.detail

                    if (item.detail.isNullOrBlank()) {
                        selectorDetail.visibility = View.GONE
                    } else {
                        selectorDetail.visibility = View.VISIBLE
                    }

                    // Handle click
                    selectorLayout.setOnClickListener {
                        // isChecked is left at its default, so a selector tap always reports
                        // false.
                        listener?.onItemClick(item.actionType)
                    }
                }
                // BUTTON rows show neither layout and get no click listener, so only the divider
                // is drawn.
                SettingsItemType.BUTTON -> {
                }
            }

            // hideDivider is set by rebuildRows on each section's last item, which ends that
            // section without a line.
            divider.visibility = if (item.hideDivider) View.GONE else View.VISIBLE
        }
    }
}
