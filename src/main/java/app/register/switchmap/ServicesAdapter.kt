/*
 * Renders service categories as rows, each with a title, a radio icon and an icon loaded through
 * Glide, and keeps a single selection in the models' isSelected flags. A row tap first marks that
 * row selected and redraws the list, then forwards the view and position to the listener set
 * through setOnItemClickListener. setServices swaps in a new list, and getService and selectItem
 * index into whatever list is current.
 */
package app.register.switchmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.register.ChooseServicesModel

class ServicesAdapter(
    private var dataList: List<ChooseServicesModel> = emptyList(),
) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; a tap before that still changes the selection
     * but notifies no one.
     */
    private var listener: OnItemClickListener? = null

     inner class ServiceViewHolder(
        val view: View,
        val context: Context
    ) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val imvIcon: ImageView = view.findViewById(R.id.imvIcon)
        private val radio: ImageView = view.findViewById(R.id.imvRadio)

        fun bind(model: ChooseServicesModel) {
            tvTitle.text = model.title
            // The radio drawable follows isSelected on each bind, so the checked row changes on
            // screen only when the adapter rebinds.
            val radioIcon = if (model.isSelected) {
                R.drawable.ic_radio_selected
            } else {
                R.drawable.ic_radio_unselect
            }
            radio.setImageDrawable(context.getDrawable(radioIcon))

            // The icon is loaded as a bitmap into a CustomTarget and set on imvIcon when ready;
            // onLoadCleared leaves the last bitmap in place.
            Glide.with(context).asBitmap()
                .load(model.icon)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imvIcon.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // nothing..
                    }
                })
        }
    }

    fun getService(position: Int): ChooseServicesModel {
        return dataList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choose_services, parent, false)
        return ServiceViewHolder(view, parent.context)
    }

    override fun onBindViewHolder(viewHolder: ServiceViewHolder, position: Int) {
        viewHolder.bind(dataList[position])
        // The click listener is set again on every bind and captures the position of that bind.
        viewHolder.view.setOnClickListener {
            selectItem(position)
            listener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setServices(list: List<ChooseServicesModel>) {
        this.dataList = list
        // notifyDataSetChanged redraws every row, since the whole list may differ from the
        // previous one.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (View?, Int) -> Unit) {
        this.listener = ItemClickListener(listener)
    }

    fun selectItem(position: Int) {
        // Clears every flag first so that only the given row stays selected. These are the same
        // model objects the fragment passed to setServices, which is why its find { it.isSelected
        // } sees this selection. position must index into dataList, or the call throws.
        dataList.forEach {
            it.isSelected = false
        }
        dataList[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Adapts the lambda given to setOnItemClickListener to the OnItemClickListener interface that
     * the row click calls.
     */
    private class ItemClickListener(private val listener: (View?, Int) -> Unit) : OnItemClickListener {
        override fun onItemClick(view: View?, position: Int) {
            listener.invoke(view, position)
        }
    }
}
