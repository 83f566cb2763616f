package app.ui.selectaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.register.SelectAccountModel

// Adapter to display the list of selectable accounts
class SelectAccountAdapter(private var dataList: List<SelectAccountModel> = ArrayList()) :
    RecyclerView.Adapter<SelectAccountAdapter.AccountViewHolder>() {
     
    // Click listener for item selection
    private var listener: ItemClickListener? = null

    // Update the list of accounts and notify UI
    fun updateItems(list: List<SelectAccountModel>) {
        dataList = list
        notifyDataSetChanged()
    }

    // Attach click listener from Activity/Fragment
    fun setOnItemClickListener(listener: (view: View?, position: Int) -> Unit) {
        // Wraps the lambda in the interface, so the adapter holds one nullable listener; a later
        // call replaces the earlier one.
        this.listener = object :ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
               listener.invoke(view, position)
            }
        }
    }

    // Inflate item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_account, parent, false)
        )
    }

    // Bind data and setup click interaction
    override fun onBindViewHolder(viewHolder: AccountViewHolder, position: Int) {
        // Positions come from getItemCount, so they index dataList directly.
        val element = dataList[position]
        viewHolder.bind(element) // Bind UI elements

        // Handle item selection
        viewHolder.view.setOnClickListener {
            // Selection is updated before the listener runs, so a listener reading the models sees
            // the new choice.
            select(position) // Update selection state
            listener?.onItemClick(it, position)
        }
    }

    // Update selected state for RadioButton behavior
    private fun select(position: Int) {
        // Single-choice: every model is cleared first, so at most one stays selected, and the
        // state lives on the model objects themselves.
        dataList.forEach { itm -> itm.isSelected = false } // Clear previous selection
        dataList[position].isSelected = true // Set new selection
        // Full refresh so the previously checked row also rebinds and shows as unchecked.
        notifyDataSetChanged() // Refresh UI
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // ViewHolder for account item
    inner class AccountViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder rather than on every bind; !! fails fast if the layout lacks
         * these ids.
         */
        private val radioButton: RadioButton = view.findViewById(R.id.rbItemSelectAccount)!!
        private val numberText: TextView = view.findViewById(R.id.tvItemAcctNumber)!!

        // Bind data to views
        fun bind(model: SelectAccountModel) {
            numberText.text = model.number
            radioButton.isChecked = model.isSelected // Sync selection state
        }
    }
}
