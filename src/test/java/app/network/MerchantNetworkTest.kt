/*
 * Drives the merchant use cases through StandInNetworkTest's helpers. Categories need no login,
 * while the profile read fails with A01 until login() succeeds. Writes are checked by reading the
 * profile back, and the working days also through the userDefine2 string that a fresh login
 * returns, so each write must land before the reads that assert it. Each test gets a new server
 * from startStandIn, so changes made by one test never reach another.
 */
package app.network

import app.network.usecase.MerchantCategoryUseCase
import app.network.usecase.ProfileUseCase
import app.network.usecase.RegisterMerchantProfileUseCase
import app.network.usecase.UpdateProfileImageUseCase
import app.network.usecase.UpdateProfileUseCase
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.users.ContactsItem
import com.garrovo.mspshop.model.ac.users.GetMerchantProfileWorkingDays
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Merchant categories and the merchant profile against the stand-in. */
class MerchantNetworkTest : StandInNetworkTest() {

    /**
     * Each call is a new request, so a read after a write sees the server's current state.
     */
    private fun profile() = useCase<ProfileUseCase>().result(Unit)

    @Test
    fun categoriesAreListed() {
        // The !! fails the test if the answer carries no category list.
        val categories = useCase<MerchantCategoryUseCase>().result(Unit).value().merchantCategories!!
        assertEquals(5, categories.size)
        assertEquals("Grocery", categories.first { it.id == 2 }.merchantCategoryNameEN)
    }

    @Test
    fun profileIsReadAfterTheLogin() {
        // Before any login the read fails, and code() turns that failure into A01.
        assertEquals("A01", profile().code())
        login().value()
        val profile = profile().value()
        assertEquals("Aye Aye Store", profile.businessName)
        assertEquals("Grocery", profile.merchantCategory.merchantCategoryNameEN)
        // Hours travel as plain integers such as 1730, not as formatted times.
        assertEquals(1730, profile.merchantProfileWorkingDays.closingHour)
    }

    @Test
    fun profileUpdateIsKeptAndTheNewLogoAwaitsApproval() {
        login().value()
        // Hours are passed as integers, and 900 and 1800 come back in the login's userDefine2 as
        // 09:00 and 18:00.
        val days = GetMerchantProfileWorkingDays(true, 900, false, true, 1800, true, true, true, true)
        val update = UpdateProfileReq(days, businessName = "Aye Aye Mart", merchantCategoryId = 1, contacts = listOf(ContactsItem(3, "ayeaye.mart")))
        useCase<UpdateProfileUseCase>().result(update).value()
        // The image goes up as a Base64 string for CUSTOMER_ID, separately from the profile
        // update.
        useCase<UpdateProfileImageUseCase>().result(UpdateProfileImageReq("/9j/4AAQSkZJRg==", CUSTOMER_ID)).value()
        val profile = profile().value()
        assertEquals("Aye Aye Mart", profile.businessName)
        // The update sent merchantCategoryId 1, and the name read back comes from the server's
        // category list rather than from the request.
        assertEquals("Restaurant", profile.merchantCategory.merchantCategoryNameEN)
        assertTrue(profile.merchantProfileWorkingDays.sunday && !profile.merchantProfileWorkingDays.saturday)
        assertEquals(listOf(ContactsItem(3, "ayeaye.mart")), profile.contacts)
        // After the upload the profile reports approval status 1 and a logo URL under
        // server.bizBaseUrl.
        assertEquals(1, profile.merchantLogoApprovalStatusId)
        assertTrue(profile.logoURL!!.startsWith(server.bizBaseUrl))
        // A second login reflects the saved days and hours, so the update also reached the data
        // the login returns.
        assertEquals("1,2,3,4,5,0|09:00,18:00", login().value().userDefine2)
        // An unknown category id, 99, makes the same update fail with E06.
        assertEquals("E06", useCase<UpdateProfileUseCase>().result(update.copy(merchantCategoryId = 99)).code())
    }

    @Test
    fun registeredShopProfileBecomesTheMerchantProfile() {
        login().value()
        // The registered details feed the merchant info that login returns, and they are read back
        // here through the legal name.
        val request = RegisterMerchantProfileReq("008", "Bago", "Aye Bakery", "Aye Bakery Ltd.", "3 Main Road", "bakery@shop.example", 1)
        useCase<RegisterMerchantProfileUseCase>().result(request).value()
        assertEquals("Aye Bakery Ltd.", login().value().merchantInfo.businessLegalName)
        // Category id 0 is refused with the same E06 as the unknown 99 in the update test.
        assertEquals("E06", useCase<RegisterMerchantProfileUseCase>().result(request.copy(merchantCategoryId = 0)).code())
    }
}
