/*
 * Runs one full flow. A signed-in account without a shop starts merchant registration with a
 * business name and picks a category. It then fills the profile form, whose Next is enabled only
 * when every field is valid, and reaches home. Finally it edits the profile from Manage, and a
 * fresh login plus ProfileUseCase check what the server stored.
 */
package app.merchant.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.merchant.MerchantJobTest
import app.network.usecase.ProfileUseCase
import app.register.switchmap.ChooseServicesFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.ui.main.register.merchant.RegisterMerchantActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NewMerchantProfileTest : MerchantJobTest() {

    @Test
    fun theNewShopProfileGetsTheChosenCategoryOpensHomeAndCanBeEdited() {
        login(NOT_MERCHANT).value()
        val from = launch(Activity::class.java)
        // The business name passed in the request pre-fills the shop name field.
        RegisterMerchantActivity.start(from, RegisterRequest(businessName = "Tun Phones"))
        val activity = launchNext(from, RegisterMerchantActivity::class.java)
        activity.waitFor<ChooseServicesFragment>().list(R.id.rvChooseServices).tap("Phones and electronics")

        val profile = activity.waitFor<MerchantProfileFragment>()
        assertEquals("Tun Phones", profile.text(R.id.edtShopName))
        val next = profile.requireView().findViewById<View>(R.id.btnNext)
        profile.type(R.id.edtCompanyId, "C-505")
        profile.type(R.id.edtAddress, "5 Bogyoke Road")
        profile.type(R.id.edt_city, "Yangon")
        profile.type(R.id.edtEmail, "tun@shop")
        assertFalse(next.isEnabled)
        profile.type(R.id.edtEmail, "tun@shop.example")
        assertTrue(next.isEnabled)
        // A city of only a space counts as empty and disables Next again.
        profile.type(R.id.edt_city, " ")
        assertFalse(next.isEnabled)
        profile.type(R.id.edt_city, "Yangon")
        profile.click(R.id.btnNext)

        waitForHome(activity)
        // Manage → Edit business detail in the same run: Save sends the category the screen shows.
        val (_, detail) = merchantDetail()
        assertEquals("Phones and electronics", detail.text(R.id.tvCategory))
        detail.type(R.id.edtShopDetail, "Phones and repairs")
        detail.requireView().findViewById<ViewGroup>(R.id.mapView).getChildAt(0).performClick()
        detail.click(R.id.btnNext)
        waitForDialogMessage(string(R.string.profile_updated))

        // A new login returns the merchant as the server now holds it, not as the screens last
        // showed it.
        val merchant = login(NOT_MERCHANT).value()
        assertEquals("Phones and repairs", useCase<ProfileUseCase>().result(Unit).value().merchantDescription)
        assertEquals("2", merchant.userDefine1)
        // Category 4 is the one chosen by tapping "Phones and electronics" above.
        assertEquals(4, merchant.merchantInfo.merchantCategoryID)
        assertEquals("Tun Phones", merchant.merchantInfo.merchantNameEN)
    }
}
