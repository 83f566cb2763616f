/*
 * Loads a merchant's shop profile, shows it on the business-detail screen, and checks and submits
 * edits to it. loadProfile, saveProfile and uploadProfileImage each call a use case and fold its
 * result. A failure goes to handleError, and a success is wrapped in an Event and posted to one of
 * the four read-only LiveData streams. bindProfile copies a loaded GetProfileRes into the binding
 * and into sessions. getWorkingDays and restoreWorkingDays turn the day toggles and hour fields
 * into a "days|open,close" string and back.
 */
package app.config.field

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.binding.FragmentBusinessDetailBinding
import app.network.result.Event
import app.network.usecase.ProfileUseCase
import app.network.usecase.UpdateProfileImageUseCase
import app.network.usecase.UpdateProfileUseCase
import app.resource.ResourceUtils
import app.ui.base.AppViewModel
import app.config.field.ValidationError
import app.util.NetworkUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.users.ContactsItem
import com.garrovo.mspshop.model.ac.users.GetMerchantProfileWorkingDays
import com.garrovo.mspshop.model.ac.users.GetProfileRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileRes
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat

class ShopProfileViewModel(
    private val getProfileUseCase: ProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val updateProfileImageUseCase: UpdateProfileImageUseCase,
) : AppViewModel() {

    /**
     * Each private MutableLiveData is written only inside this class and exposed read-only through
     * the val that follows it.
     */
    private var _profile = MutableLiveData<Event<GetProfileRes>>()
    val profile: LiveData<Event<GetProfileRes>> = _profile
    private var _validationError = MutableLiveData<Event<ValidationError>>()
    val validationError: LiveData<Event<ValidationError>> = _validationError
    private var _updateProfile = MutableLiveData<Event<UpdateProfileRes>>()
    val updateProfile: LiveData<Event<UpdateProfileRes>> = _updateProfile
    private var _imageUpdate = MutableLiveData<Event<UpdateProfileImageRes>>()
    val imageUpdate: LiveData<Event<UpdateProfileImageRes>> = _imageUpdate

    /**
     * Passes Unit because the request takes no input; a success is posted to profile.
     */
    fun loadProfile() {
        getProfileUseCase(Unit) { it.fold(this::handleError, this::handleSuccessGetProfile) }
    }

    fun saveProfile(
        latLng: LatLng?,
        shopName: String,
        shopDetail: String,
        catId: Int,
        openWork: String,
        closeWork: String,
        facebook: String,
        instagram: String,
        logo: Bitmap?,
        cover: Bitmap?,
        sun: Boolean,
        mon: Boolean,
        tue: Boolean,
        wed: Boolean,
        thu: Boolean,
        fri: Boolean,
        sat: Boolean
    ) {
        // "HH:mm" -> HHmm, falling back to the default hours when blank or unparsable
        val openingHour = openWork.takeIf { it.isNotBlank() }?.replace(":", "")?.toIntOrNull() ?: 800
        // Example: "09:30" becomes "0930", then 930. A blank or non-numeric value such as "9.30"
        // falls back to 800 (open) or 1700 (close).
        val closingHour = closeWork.takeIf { it.isNotBlank() }?.replace(":", "")?.toIntOrNull() ?: 1700
        // Equal hours are rejected as well as reversed ones. This check runs before the location
        // check, so only the hours error is posted when both fail.
        if (openingHour >= closingHour) {
            _validationError.value = Event(ValidationError.WORKING_HOURS)
            return
        }
        // The return inside run leaves saveProfile before setLoading, so loading is never switched
        // on for invalid input. It also lets latLng be used as non-null below.
        latLng ?: run {
            _validationError.value = Event(ValidationError.LOCATION)
            return
        }

        // Loading is switched on only after both checks have passed.
        setLoading(true)

        val contact = mutableListOf<ContactsItem>()

        var logoStr = ""
        var coverStr = ""

        // logo is sent as merchantLogo at JPEG quality 60, and cover as coverImage at quality 80. A
        // missing bitmap is sent as an empty string.
        logo?.let {
            val byteArrayOutputStream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
            logoStr = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }

        cover?.let {
            val byteArrayOutputStream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            coverStr = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }

        // The arguments are positional, so they must follow the constructor's parameter order,
        // which is not day order. Swapping two booleans would still compile and would save the
        // wrong days.
        val merchantProfileWorkingDays = GetMerchantProfileWorkingDays(
            sun,
            openingHour,
            sat,
            tue,
            closingHour,
            wed,
            thu,
            fri,
            mon
        )

        // Blank handles are left out of the list. The type ids 1 (facebook) and 3 (instagram) are
        // the same ids bindProfile uses to fill these fields.
        if (facebook.isNotBlank())
            contact.add(ContactsItem(1, facebook))

        if (instagram.isNotBlank())
            contact.add(ContactsItem(3, instagram))

        val updateProfileReq = UpdateProfileReq(
            getMerchantProfileWorkingDays = merchantProfileWorkingDays,
            coverImage = coverStr,
            logoImage = logoStr,
            businessName = shopName,
            merchantDescription = shopDetail,
            merchantCategoryId = catId,
            contacts = contact
        )
        // The coordinates are set after construction because the UpdateProfileReq call above does
        // not pass them.
        updateProfileReq.latitude = latLng.latitude
        updateProfileReq.longitude = latLng.longitude

        submitProfileUpdate(updateProfileReq)
    }

    private fun submitProfileUpdate(req: UpdateProfileReq) {
        // A success is posted to updateProfile.
        updateProfileUseCase(req) { it.fold(this::handleError, this::handleSuccessUpdate) }
    }

    private fun handleSuccessGetProfile(res: GetProfileRes) {
        _profile.value = Event(res)
    }

    private fun handleSuccessUpdate(res: UpdateProfileRes) {
        _updateProfile.value = Event(res)
    }

    private fun handleSuccessUpdateImage(res: UpdateProfileImageRes) {
        _imageUpdate.value = Event(res)
    }

    /**
     * sessions is updated with the response before any view is touched. For both images, status 1
     * means pending, 3 means rejected, and any other non-null status hides the label. A null
     * status leaves the labels as they were.
     */
    fun bindProfile(context: Context, binding: FragmentBusinessDetailBinding, res: GetProfileRes) {
        sessions.replaceLoginRes(res)
        binding.flFilterImageProfile.isVisible = res.merchantLogoApprovalStatusId != null && res.merchantLogoApprovalStatusId == 1
        binding.flFilterImageCover.isVisible = res.merchantCoverImageApprovalStatusId != null && res.merchantCoverImageApprovalStatusId == 1

        // Any status except 3, including null, loads the image URL when one is present. Status 3
        // shows the placeholder drawable instead.
        if(!(res.merchantLogoApprovalStatusId != null && res.merchantLogoApprovalStatusId == 3))
            res.logoURL?.let { NetworkUtils.loadImage(context, it, binding.imvProfile) }
        else binding.imvProfile.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_business_profile))

        if(!(res.merchantCoverImageApprovalStatusId != null && res.merchantCoverImageApprovalStatusId == 3))
            res.coverImageUrl?.let { NetworkUtils.loadImage(context, it, binding.imvCover) }
        else binding.imvCover.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.img_cover))

        binding.tvMerchantId.text = res.merchantId
        binding.edtShopName.setText(res.businessName)
        // Focuses the shop name and moves the caret to the end of the loaded text.
        binding.edtShopName.requestFocus()
        binding.edtShopName.setSelection(binding.edtShopName.text!!.length)
        binding.edtShopDetail.setText(res.merchantDescription)
        // The English category name is used when NetworkUtils.isEnglish() is true; otherwise the
        // MM name is used.
        binding.tvCategory.text = if (NetworkUtils.isEnglish()) res.merchantCategory.merchantCategoryNameEN else res.merchantCategory.merchantCategoryNameMM
        // The phone number comes from the session, not from the response.
        binding.edtPhone.setText(sessions.currentMobile)
        binding.tgSun.isChecked = res.merchantProfileWorkingDays.sunday
        binding.tgMon.isChecked = res.merchantProfileWorkingDays.monday
        binding.tgTue.isChecked = res.merchantProfileWorkingDays.tuesday
        binding.tgWed.isChecked = res.merchantProfileWorkingDays.wednesday
        binding.tgThu.isChecked = res.merchantProfileWorkingDays.thursday
        binding.tgFri.isChecked = res.merchantProfileWorkingDays.friday
        binding.tgSat.isChecked = res.merchantProfileWorkingDays.saturday
        // Hours are stored as HHmm integers; for example, 800 is shown as "08:00".
        binding.edtOpenWork.setText(formatHourMinute(res.merchantProfileWorkingDays.openingHour))
        binding.edtCloseWork.setText(formatHourMinute(res.merchantProfileWorkingDays.closingHour))

        // Type ids 1, 2 and 3 fill facebook, line and instagram; other ids are ignored. If a type
        // appears twice, the later value overwrites the earlier one.
        for(contacts in res.contacts){
            when(contacts.contactTypeId){
                1 -> { binding.edtFacebook.setText(contacts.value) }
                2 -> { binding.edtLine.setText(contacts.value) }
                3 -> { binding.edtInstagram.setText(contacts.value) }
            }
        }

        // The cover status drives tvWaiting, and its background switches between red (rejected)
        // and black (other statuses). The logo status drives tvWaiting2 through its text colour
        // instead.
        if(res.merchantCoverImageApprovalStatusId != null){
            if(res.merchantCoverImageApprovalStatusId == 1){
                binding.tvWaiting.isVisible = true
                binding.tvWaiting.text = context.getString(R.string.image_approval_pending)
            }else if(res.merchantCoverImageApprovalStatusId == 3){
                binding.tvWaiting.isVisible = true
                binding.tvWaiting.background = ResourceUtils.getDrawable(context, R.drawable.bg_text_red_op_round)
                binding.tvWaiting.text = context.getString(R.string.image_rejected)
            }else{
                binding.tvWaiting.background = ResourceUtils.getDrawable(context, R.drawable.bg_text_black_op_round)
                binding.tvWaiting.isVisible = false
            }
        }

        if(res.merchantLogoApprovalStatusId != null){
            if(res.merchantLogoApprovalStatusId == 1){
                binding.tvWaiting2.isVisible = true
                binding.tvWaiting2.text = context.getString(R.string.image_approval_pending)
            }else if(res.merchantLogoApprovalStatusId == 3){
                binding.tvWaiting2.isVisible = true
                binding.tvWaiting2.setTextColor(ResourceUtils.getColor(context, R.color.red))
                binding.tvWaiting2.text = context.getString(R.string.image_rejected)
            }else{
                binding.tvWaiting2.setTextColor(ResourceUtils.getColor(context, R.color.textGray))
                binding.tvWaiting2.isVisible = false
            }
        }
    }

    /**
     * Monday to Saturday map to 1 to 6, and Sunday to 0, appended last. Example: Mon, Wed and Sun
     * checked, open blank, close "18:00" gives "1,3,0|08:00,18:00". When no day is checked, the
     * method returns null before reading the hours.
     */
    fun getWorkingDays(binding: FragmentBusinessDetailBinding): String? {
        var workingDays = ""
        if (binding.tgMon.isChecked)
            workingDays += "1,"
        if (binding.tgTue.isChecked)
            workingDays += "2,"
        if (binding.tgWed.isChecked)
            workingDays += "3,"
        if (binding.tgThu.isChecked)
            workingDays += "4,"
        if (binding.tgFri.isChecked)
            workingDays += "5,"
        if (binding.tgSat.isChecked)
            workingDays += "6,"
        if (binding.tgSun.isChecked)
            workingDays += "0,"
        if (workingDays.isEmpty()) {
            return null
        }
        // Drops the trailing comma left by the last checked day.
        workingDays = workingDays.removeSuffix(",")
        Timber.e("getWorkingDays: result => $workingDays")
        // These default times are the same as the 800 and 1700 fallbacks in saveProfile.
        val openWork = if(binding.edtOpenWork.text.isNullOrBlank()) "08:00" else binding.edtOpenWork.text.toString()
        val closeWork = if(binding.edtCloseWork.text.isNullOrBlank()) "17:00" else binding.edtCloseWork.text.toString()
        return "$workingDays|${openWork},${closeWork}"
    }

    /**
     * Parses the "days|open,close" shape that getWorkingDays builds, read from
     * sessions.loginRes.userDefine2. A null or blank value leaves the screen unchanged.
     */
    fun restoreWorkingDays(binding: FragmentBusinessDetailBinding) {

        val userDefine2 = sessions.loginRes.userDefine2

        if(userDefine2.isNullOrBlank())
            return

        try {
            val dayTimeArr = userDefine2.split("|")
            if(dayTimeArr.isEmpty())
                return

            // The test checks for whole tokens, so "1" is found only as its own entry and never
            // inside a longer one such as "10".
            val daysArr = dayTimeArr[0].split(",")
                       binding.tgMon.isChecked = "1" in daysArr
                       binding.tgTue.isChecked = "2" in daysArr
                       binding.tgWed.isChecked = "3" in daysArr
                       binding.tgThu.isChecked = "4" in daysArr
                       binding.tgFri.isChecked = "5" in daysArr
                       binding.tgSat.isChecked = "6" in daysArr
                       binding.tgSun.isChecked = "0" in daysArr

            // If the time part has no comma, timesArr[1] throws. The catch below prints it, and
            // the day toggles and the opening time already set stay in place.
            if(dayTimeArr.size > 1){
                val timesArr = dayTimeArr[1].split(",")
                binding.edtOpenWork.setText(timesArr[0])
                binding.edtCloseWork.setText(timesArr[1])
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compression, encoding and the use case call all run on a new thread. The merchant id sent is
     * the session's customerId as a string, and a success is posted to imageUpdate.
     */
    fun uploadProfileImage(bitmap: Bitmap) {
        Thread {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
            val encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            val merchantId = sessions.loginRes.customerId.toString()
            val req = UpdateProfileImageReq(encodeToString, merchantId)
            updateProfileImageUseCase(req) { it.fold(this::handleError, this::handleSuccessUpdateImage) }
        }.start()
    }

    /**
     * Reverses the HHmm integer form. A 3-digit value pads the hour, so 830 gives "08:30". With 4
     * or more digits, the first two are the hour, so 1730 gives "17:30". Values under 100, such as
     * 0 or 45, return "".
     */
    private fun formatHourMinute(hhmm: Int): String {
        val text = hhmm.toString()
        var res = ""
        if (text.length == 3) {
            val df = DecimalFormat("00")
            val h = df.format(text.substring(0, 1).toInt())
            val m = text.substring(1)
            res = "$h:$m"
        } else if (text.length > 3) {
            val df = DecimalFormat("00")
            val h = df.format(text.substring(0, 2).toInt())
            val m = text.substring(2)
            res = "$h:$m"
        }
        return res
    }
}
