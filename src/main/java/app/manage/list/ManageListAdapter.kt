/*
 * Shows a fixed list of ManageListModel items, each as an item_manage row with a title and an icon
 * loaded from a resource id. onCreateViewHolder inflates the row, and onBindViewHolder fills it
 * through the holder's bind and attaches a click handler. Clicks reach whichever lambda was last
 * passed to setOnItemClickListener.
 */
package app.manage.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.garrovo.mspshop.R.id
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.manage.ManageListModel

class ManageListAdapter(private val dataList: List<ManageListModel>) : RecyclerView.Adapter<ManageListAdapter.ManageViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, so clicks before then do nothing.
     */
    private var listener: ItemClickListener? = null

    override fun onBindViewHolder(viewHolder: ManageViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
        // This is set again on every bind, so a recycled row reports the position it now shows.
        viewHolder.view.setOnClickListener { v -> listener?.onItemClick(v, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_manage, parent, false)
        return ManageViewHolder(view, parent.context)
    }

    override fun getItemCount(): Int = dataList.size

    // Allows clicks events to be caught
    fun setOnItemClickListener(listener: (View?, Int) -> Unit) {
        // Wraps the lambda in an ItemClickListener; a later call replaces the earlier one.
        this.listener = object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                listener(view, position)
            }
        }
    }

    inner class ManageViewHolder(val view: View, val context: Context)
        : RecyclerView.ViewHolder(view) {

        private val tvTitle = itemView.findViewById<TextView>(id.tvTitle)
        private val icon = itemView.findViewById<ImageView>(id.imvIcon)

        fun bind(model: ManageListModel){
            tvTitle.text = model.title
            // model.icon is used as a drawable resource id, resolved with the context the holder
            // got from its parent.
            icon.setImageDrawable(ContextCompat.getDrawable(context, model.icon))
        }

    }

}
