/*
 * Bottom-sheet dialog that lists strings and reports the one tapped. newInstance puts the list, a
 * type tag and a title into the arguments. onViewCreated copies them into a Koin-provided
 * SelectorViewModel, then fills the title and a RecyclerView. Its rows call the registered
 * OnItemSelectedListener with the type and item, then dismiss the dialog. The listener lives only
 * in a field, so it has to be set after construction, and it is cleared on detach.
 */
package app.selector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentSelectorListDialogBinding
import app.ui.base.ExpireDialog
import com.garrovo.mspshop.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.getKoin

class SelectorDialogFragment : ExpireDialog() {


    lateinit var binding: FragmentSelectorListDialogBinding
    /**
     * Resolved from Koin on first access, which happens in onViewCreated.
     */
    private val viewModel: SelectorViewModel by lazy {
        getKoin().get<SelectorViewModel>(SelectorViewModel::class, null, null)
    }

    private var listener: OnItemSelectedListener? = null


    companion object {
        const val ARG_LIST = "selector_list"
        const val ARG_TYPE = "selector_type"

        const val ARG_TITLE = "selector_title"


        fun newInstance(
            type:String,
            list:ArrayList<String>,
            title: String,
        ): SelectorDialogFragment =
            SelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_LIST,list)
                    putString(ARG_TYPE,type)
                    putString(ARG_TITLE,title)
                }
            }

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws unless the base class builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown, so the behaviour is set up here:
        // dragging is disabled and the sheet opens half expanded.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            // Throws if the dialog has no design_bottom_sheet view.
            val mBehavior = BottomSheetBehavior.from(bottomSheet!!)
            mBehavior.setDraggable(false)
            mBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        }
        return dialog
    }

    fun setOnItemSelectedListener(listener:OnItemSelectedListener) {
        this.listener = listener
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectorListDialogBinding.inflate(inflater, container, false)
        // Lets data binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    /**
     * The listener is not saved in the arguments, so after detach, or if the fragment is
     * recreated, none is called until one is set again.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the view model keeps whatever values it already holds.
        arguments?.let{
            viewModel.list = it.getStringArrayList(ARG_LIST)
            viewModel.type = it.getString(ARG_TYPE)
            viewModel.title = it.getString(ARG_TITLE)
        }
        binding.tvTitle.text = viewModel.title
        (requireView().findViewById<RecyclerView>(R.id.rvSelectorList)).layoutManager = LinearLayoutManager(context)
        (requireView().findViewById<RecyclerView>(R.id.rvSelectorList)).adapter = DialogItemAdapter(viewModel.list)
    }


    inner class DialogItemViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_selector_dialog, parent, false)
    ) {

        val titleView: TextView = itemView.findViewById(R.id.tvTitle)

    }

    inner class DialogItemAdapter(private val items: ArrayList<String>?) : RecyclerView.Adapter<DialogItemViewHolder>() {

        override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
            // With a null list getItemCount is 0, so no row is bound.
            holder.titleView.text = items?.get(position)

            holder.titleView.setOnClickListener {
                // The type tag from the arguments is passed along so the receiver can tell which
                // selector fired; the dialog is dismissed after each pick.
                listener?.onItemSelected(viewModel.type,items?.get(position))
                dialog?.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return DialogItemViewHolder(inflater, parent)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(type : String?, item: String?)
    }
}
