/*
 * Shows one welcome page, with a title, a description and an image, for the WelcomeModel passed in
 * through its arguments. newInstance puts the model in the argument Bundle, and onViewCreated
 * reads it back. The text is then picked by language, and Glide loads the image.
 */
package welcome.pager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.garrovo.mspshop.R
import app.ui.binding.WelcomePagerBinding
import app.util.NetworkUtils
import com.garrovo.mspshop.model.local.welcome.WelcomeModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WelcomePagerFragment : Fragment() {
    lateinit var welcomeModel: WelcomeModel
    /**
     * Resolved through Koin on first access, which happens in onCreateView.
     */
    private val viewModel: WelcomePagerViewModel by lazy {
        getViewModel<WelcomePagerViewModel>()
    }
    lateinit var binding: WelcomePagerBinding

    companion object {
        fun newInstance(welcomeModel: WelcomeModel): WelcomePagerFragment {
            val fragment = WelcomePagerFragment()
            val args = Bundle()
            // The model goes into the arguments as a Serializable, so a fragment that the pager
            // adapter recreates from saved state still has it.
            args.putSerializable(ARG_MODEL, welcomeModel)
            fragment.arguments = args
            return fragment
        }

        const val ARG_MODEL = "model"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, while onViewCreated below reads views by id directly.
        binding = WelcomePagerBinding.inflateWithRoot(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // welcomeModel is only set here, so reading it before onViewCreated throws.
        welcomeModel = requireArguments().getSerializable(ARG_MODEL) as WelcomeModel

        requireView().findViewById<TextView>(R.id.tvWelcomePagerTitle).run {
            // NetworkUtils.isEnglish() picks between the EN and MM text fields.
            text = if (NetworkUtils.isEnglish()) welcomeModel.titleEN else welcomeModel.titleMM
        }

        requireView().findViewById<TextView>(R.id.tvWelcomePagerDesc).run {
            text = if (NetworkUtils.isEnglish()) welcomeModel.descEN else welcomeModel.descMM
        }

        // The drawable resource wins when it is set; otherwise the remote path is used. Default
        // pages give an Int id and remote pages a path String.
        val ref = if (welcomeModel.image == null) {
            welcomeModel.imagePath
        } else {
            welcomeModel.image
        }
        // Glide.with(this) ties the request to this fragment's lifecycle, and the decoded Bitmap
        // arrives in onResourceReady.
        Glide.with(this).asBitmap().load(ref)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivWelcomePager)
                        .setImageBitmap(resource)
                }

                // The bitmap already set on the view is left in place when Glide clears the load.
                override fun onLoadCleared(placeholder: Drawable?) {/* nothing */
                }
            })
    }

}
