package app.config.field

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import app.merchant.MerchantJobTest
import app.network.usecase.ProfileUseCase
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.users.ContactsItem
import com.garrovo.mspshop.model.api.Sessions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Tests the shop profile edit screen from merchantDetail. It covers the values it shows, saving
 * edits, uploading a picked logo, and the checks on working hours and location. After the screen's
 * dialog, each test reads the profile back through ProfileUseCase, so assertions check what was
 * saved and not only what is shown.
 */
class ShopProfileTest : MerchantJobTest() {

    /**
     * Fetches anew on every call, so the result reflects the latest save.
     */
    private fun profile() = useCase<ProfileUseCase>().result(Unit).value()

    @Test
    fun theEditedProfileIsSavedAndTheSessionTakesIt() {
        login().value()
        val (_, detail) = merchantDetail()
        assertEquals("Grocery", detail.text(R.id.tvCategory))
        assertEquals("08:00", detail.text(R.id.edtOpenWork))
        assertEquals("17:30", detail.text(R.id.edtCloseWork))
        assertEquals("ayeayestore", detail.text(R.id.edtFacebook))
        detail.type(R.id.edtShopName, "Aye Aye Mart")
        detail.type(R.id.edtShopDetail, "Groceries, open on Sundays")
        detail.type(R.id.edtCloseWork, "18:00")
        detail.type(R.id.edtInstagram, "ayeaye.mart")
        // Toggles Sunday on, which is checked below as sunday being true.
        detail.click(R.id.tgSun)
        detail.click(R.id.btnNext)

        waitForDialogMessage(string(R.string.profile_updated))
        val saved = profile()
        assertEquals("Aye Aye Mart", saved.businessName)
        assertEquals("Groceries, open on Sundays", saved.merchantDescription)
        assertTrue(saved.merchantProfileWorkingDays.sunday)
        // The typed "18:00" is stored as the number 1800.
        assertEquals(1800, saved.merchantProfileWorkingDays.closingHour)
        // The existing edtFacebook handle and the typed edtInstagram handle are both saved, in
        // that order.
        assertEquals(listOf(ContactsItem(1, "ayeayestore"), ContactsItem(3, "ayeaye.mart")), saved.contacts)
        val sessions: Sessions = get()
        // The session's copy is waited for, since it may change after the dialog appears.
        waitUntil("the session's profile") { sessions.loginRes.merchantInfo.merchantNameEN == "Aye Aye Mart" }
        // The hours part is the unchanged opening time 08:00 followed by the new closing time
        // 18:00.
        assertEquals("1,2,3,4,5,6,0|08:00,18:00", sessions.loginRes.userDefine2)
    }

    @Test
    fun aPickedLogoIsUploadedAndWaitsForApproval() {
        login().value()
        val (activity, detail) = merchantDetail()
        detail.click(R.id.cardView)
        // The logo card starts a GET_CONTENT request for a result, which the test answers itself
        // with a content Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val image = Uri.parse("content://media/picked/1")
        // The Uri is backed by a drawable file from the sources, so the app reads real image
        // bytes.
        shadowOf(activity.contentResolver).registerInputStream(image, File("src/main/res/drawable-nodpi/ic_business_profile.png").inputStream())
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))

        val waiting = detail.requireView().findViewById<TextView>(R.id.tvWaiting2)
        waitUntil("the pending logo") { waiting.text.toString() == string(R.string.image_approval_pending) }
        assertEquals(1, profile().merchantLogoApprovalStatusId)
    }

    @Test
    fun theShopMustOpenBeforeItCloses() {
        login().value()
        val (_, detail) = merchantDetail()
        detail.type(R.id.edtOpenWork, "18:00")
        // Equal opening and closing times are refused, not only a closing time earlier than the
        // opening time.
        detail.type(R.id.edtCloseWork, "18:00")
        detail.type(R.id.edtShopName, "Never Open")
        detail.click(R.id.btnNext)
        assertEquals(string(R.string.working_hours_error), dialogMessage())
        // The earlier business name is unchanged, so nothing was saved.
        assertEquals("Aye Aye Store", profile().businessName)
    }

    @Test
    fun aShopWithoutLocationIsSavedOnceItIsPinned() {
        login(NO_LOCATION).value()
        val (_, detail) = merchantDetail()
        assertTrue(detail.requireView().findViewById<ToggleButton>(R.id.tgSun).isChecked)
        detail.click(R.id.btnNext)
        assertEquals(string(R.string.location_error), dialogMessage())
        // OK is tapped so the map can be used next.
        closeDialog()

        // Clicking the map's first child gives the shop a location. The next save succeeds and
        // stores latitude 16.8409.
        detail.requireView().findViewById<ViewGroup>(R.id.mapView).getChildAt(0).performClick()
        detail.click(R.id.btnNext)
        waitForDialogMessage(string(R.string.profile_updated))
        assertEquals(16.8409, profile().latitude, 1e-6)
    }
}
