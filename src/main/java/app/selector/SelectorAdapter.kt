/*
 * Adapter that shows each string of a fixed list as one row, inflated from item_custom_selector,
 * with its text in tvTitle. A caller registers a lambda through setOnItemClickListener, and each
 * bound row forwards its clicks to that lambda along with the row's position.
 */
package app.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrovo.mspshop.R

class SelectorAdapter(private val items: List<String>) : RecyclerView.Adapter<SelectorAdapter.SelectorViewHolder>() {

    inner class SelectorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws when the holder is created if the row layout has no tvTitle.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
        fun bind(model: String) {
            titleView.text = model
        }
    }
    private var listener:OnItemClickListener? = null

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        holder.bind(items[position])
        // Reports the position captured at bind time; clicks do nothing until a listener is set.
        holder.view.setOnClickListener {
            listener?.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_custom_selector, parent, false)
        return SelectorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    public fun setOnItemClickListener(listener: (v:View?, position:Int)->Unit) {
        this.listener = OnItemClickListener(listener)
    }

}
