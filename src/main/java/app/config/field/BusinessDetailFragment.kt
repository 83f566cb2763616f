/*
 * Edits the shop profile. Categories load first, and the profile loads only once they arrive, so
 * the category named in the profile can be matched to its id. The profile answer fills the form,
 * the working days and the map pin. A map tap replaces the pin. save() sends the pin, the form
 * fields and any picked images to ShopProfileViewModel. Failed checks come back as ValidationError
 * and show as alerts, and a confirmed save or logo upload reloads the profile.
 */
package app.config.field

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.manage.list.CategoryViewModel
import app.register.switchmap.ChooseServicesActivity
import app.ui.base.BaseFragment
import app.ui.binding.FragmentBusinessDetailBinding
import app.util.date.alertError
import app.util.date.alertSuccess
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoriesItem
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.local.register.ChooseServicesModel
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import standin.maps.ShopMapStandIn

/**
 * Shop profile editing: logo and cover, name, description, category, working days and hours,
 * contacts and the shop's place on the map.
 */
class BusinessDetailFragment : BaseFragment() {

    private val viewModel: ShopProfileViewModel by viewModel()
    private lateinit var binding: FragmentBusinessDetailBinding
    private lateinit var map: ShopMapStandIn
    private val categoryViewModel: CategoryViewModel by viewModel()
    /** The listed categories; the profile names its category, and the list gives its id. */
    private var categories: List<MerchantCategoriesItem> = emptyList()
    /**
     * Category id sent by save(). It stays 0 until a listed category matches the profile's
     * category or one is chosen in ChooseServicesActivity.
     */
    private var categoryId = 0
    /**
     * Null means no location; a profile at 0.0, 0.0 also maps to null.
     */
    private var latLng: LatLng? = null
    /** A picked logo until the server has taken it; a picked cover goes with the next save. */
    private var logo: Bitmap? = null
    private var cover: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusinessDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setNavContainer(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.business_detail))
        bindViewModel(viewModel)
        bindViewModel(categoryViewModel)
        // setupMap must run before observeProfile, because the profile observer writes
        // map.location and map is lateinit.
        setupMap()
        setupViews()
        observeProfile()
        // The loading indicator covers both the category request and the profile request; the
        // profile observer hides it.
        showLoading()
        categoryViewModel.loadCategories()
    }

    private fun setupMap() {
        // Reuses a map fragment the child manager already holds, as after the view is recreated,
        // and adds one only when none is there. commitNow adds it at once instead of on a later
        // frame.
        map = childFragmentManager.findFragmentById(R.id.mapView) as? ShopMapStandIn ?: ShopMapStandIn().also {
            childFragmentManager.beginTransaction().replace(R.id.mapView, it).commitNow()
        }
        map.onMapClick = {
            latLng = it
            map.location = it
        }
    }

    private fun setupViews() {
        binding.imvEditCategory.setOnClickListener {
            // The current category title is passed to the chooser, and its answer comes back in
            // onActivityResult under REQUEST_CATEGORY.
            startActivityForResult(ChooseServicesActivity.createIntent(requireContext(), binding.tvCategory.text.toString()), REQUEST_CATEGORY)
        }
        binding.cardView.setOnClickListener { pickImage(REQUEST_LOGO) }
        binding.ivCameraCover.setOnClickListener { pickImage(REQUEST_COVER) }
        binding.btnNext.setOnClickListener { save() }
    }

    private fun pickImage(requestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }

    private fun save() {
        // Values go as typed. Keep the seven day flags Sunday first, since saveProfile takes them
        // by position.
        viewModel.saveProfile(
            latLng,
            binding.edtShopName.text.toString(),
            binding.edtShopDetail.text.toString(),
            categoryId,
            binding.edtOpenWork.text.toString(),
            binding.edtCloseWork.text.toString(),
            binding.edtFacebook.text.toString(),
            binding.edtInstagram.text.toString(),
            logo,
            cover,
            binding.tgSun.isChecked,
            binding.tgMon.isChecked,
            binding.tgTue.isChecked,
            binding.tgWed.isChecked,
            binding.tgThu.isChecked,
            binding.tgFri.isChecked,
            binding.tgSat.isChecked
        )
    }

    private fun observeProfile() {
        // A missing category list becomes empty, which leaves categoryId unmatched below.
        observeEvent(categoryViewModel.categories) {
            categories = it.merchantCategories.orEmpty()
            viewModel.loadProfile()
        }
        observeEvent(viewModel.profile) { res ->
            hideLoading()
            viewModel.bindProfile(requireContext(), binding, res)
            // Matched by English name only. Without a match, categoryId keeps its value, which is
            // 0 on a first load.
            categories.firstOrNull { it.merchantCategoryNameEN == res.merchantCategory.merchantCategoryNameEN }?.let { categoryId = it.id }
            viewModel.restoreWorkingDays(binding)
            latLng = if (res.latitude == 0.0 && res.longitude == 0.0) null else LatLng(res.latitude, res.longitude)
            map.location = latLng
        }
        // Every error other than WORKING_HOURS shows the location message.
        observeEvent(viewModel.validationError) { error ->
            alertError(getString(if (error == ValidationError.WORKING_HOURS) R.string.working_hours_error else R.string.location_error))
        }
        observeEvent(viewModel.updateProfile) {
            val sessions: Sessions = get()
            sessions.loginRes?.userDefine2 = viewModel.getWorkingDays(binding)
            // Both images went with this save, so they are cleared; a later save without a new
            // pick sends null for them.
            logo = null
            cover = null
            // Reloading hands the saved profile to the session's login result (bindProfile).
            viewModel.loadProfile()
            alertSuccess(getString(R.string.profile_updated))
        }
        observeEvent(viewModel.imageUpdate) {
            // Only the logo is cleared; a picked cover still waits for the next save.
            logo = null
            showLoading()
            viewModel.loadProfile()
            alertSuccess(getString(R.string.logo_uploaded))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser answers with RESULT_CATEGORY rather than RESULT_OK, so this case is checked
        // before the RESULT_OK test below. A missing or wrongly typed extra is ignored.
        if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_CATEGORY) {
            val service = data?.getSerializableExtra(EXTRA_CATEGORY) as? ChooseServicesModel ?: return
            categoryId = service.id
            binding.tvCategory.text = service.title
            return
        }
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) return
        // The stream is closed after decoding. An unreadable or undecodable image ends here
        // without any change.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        when (requestCode) {
            REQUEST_LOGO -> {
                logo = bitmap
                binding.imvProfile.setImageBitmap(bitmap)
                showLoading()
                // Uploads at once; the imageUpdate observer then clears logo and reloads the
                // profile.
                viewModel.uploadProfileImage(bitmap)
            }
            REQUEST_COVER -> {
                cover = bitmap
                binding.imvCover.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        /**
         * Request codes must all differ, since onActivityResult tells results apart by them alone.
         */
        private const val REQUEST_CATEGORY = 684
        private const val REQUEST_LOGO = 686
        private const val REQUEST_COVER = 687
        /** What ChooseServicesFragment answers in DETAILS mode. */
        private const val RESULT_CATEGORY = 685
        private const val EXTRA_CATEGORY = "services_result"

        fun newInstance() = BusinessDetailFragment()
    }
}
