/*
 * Backs an expandable RecyclerView list in which every adapter position is a parent. Children are
 * not positions of their own: they are views created at bind time inside a LinearLayout in the
 * parent row. Expansion lives on the parent items through isExpanded, so it outlasts recycling,
 * and a tap flips it and rebinds the row. Subclasses supply holders and binding and are told of
 * expand changes and child taps. setLoading(false) must be called before any tap has effect.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of parent rows (one adapter position each). Tapping a parent that has children expands
 * it: its children are shown inside the parent's own row, laid out in the given orientation.
 */
abstract class BaseSectionAdapter<C, P : BaseSectionAdapter.SectionParent<C>,
        PVH : BaseSectionAdapter.ParentViewHolder, CVH : BaseSectionAdapter.ChildViewHolder>(
    private val parents: ArrayList<P>,
    private val orientation: Orientation
) : RecyclerView.Adapter<PVH>() {

    /**
     * While true, taps on rows are ignored.
     */
    private var isLoading = true

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, parentType: P, position: Int)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, childType: C, parentType: P, position: Int)

    abstract fun onParentExpandChanged(parentViewHolder: PVH, parentType: P)

    abstract fun onChildClick(parentViewHolder: PVH, childViewHolder: CVH, childType: C, parentType: P)

    override fun getItemCount() = parents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        onCreateParentViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: PVH, position: Int) {
        val parentType = parents[position]
        onBindParentViewHolder(holder, parentType, position)
        // A recycled holder may still hold another parent's children, so the container is emptied
        // on every bind, collapsed or not.
        holder.childContainer?.removeAllViews()
        if (parentType.childItems.isEmpty()) {
            // The holder may carry the listener of a parent that had children, so it is cleared
            // for childless parents.
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.itemView.setOnClickListener {
            if (isLoading) return@setOnClickListener
            parentType.isExpanded = !parentType.isExpanded
            onParentExpandChanged(holder, parentType)
            // adapterPosition is read at tap time because the bound position may be stale;
            // rebinding rebuilds or removes the children.
            notifyItemChanged(holder.adapterPosition)
        }
        if (!parentType.isExpanded) return
        // The container is made once per holder and kept. The item view must be a ViewGroup, or
        // the cast fails.
        val container = holder.childContainer ?: LinearLayout(holder.itemView.context).also {
            it.orientation =
                if (orientation == Orientation.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            (holder.itemView as ViewGroup).addView(it)
            holder.childContainer = it
        }
        for (childType in parentType.childItems) {
            // Child holders are created anew on every bind and never recycled. They get the
            // parent's view type, which is 0 unless getItemViewType is overridden.
            val childViewHolder = onCreateChildViewHolder(container, getItemViewType(position))
            onBindChildViewHolder(childViewHolder, childType, parentType, position)
            childViewHolder.itemView.setOnClickListener {
                // isLoading is checked at tap time, so children bound while loading become usable
                // once it turns false.
                if (!isLoading) onChildClick(holder, childViewHolder, childType, parentType)
            }
            container.addView(childViewHolder.itemView)
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * A parent row: its children and whether they are shown.
     */
    interface SectionParent<C> {
        val childItems: List<C>
        var isExpanded: Boolean
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var childContainer: LinearLayout? = null
    }

    open class ChildViewHolder(v: View) : RecyclerView.ViewHolder(v)

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
