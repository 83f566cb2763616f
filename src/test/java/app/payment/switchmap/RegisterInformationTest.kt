/*
 * Fills in the shop information form reached from ChooseServicesFragment and checks what
 * registration stores and when Next may be pressed. The full-path test starts with verifyByOtp for
 * the number, types every field, picks the three NRC parts and presses Next. The shop stored on
 * the server and a second registration attempt then confirm the data. The other test walks through
 * the ID-type toggles, showing that Next is enabled only with an ID for the chosen type, a shop
 * name that is not blank and a well-formed email.
 */
package app.payment.switchmap

import android.view.View
import app.merchant.MerchantJobTest
import app.network.usecase.RegisterUseCase
import app.network.usecase.VerifyCustomerUseCase
import app.register.switchmap.ChooseServicesFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterInformationTest : MerchantJobTest() {

    /**
     * This is the number both tests register, and it differs from the accounts the server starts
     * with.
     */
    private val number = "09791234567"

    private fun informationScreen(): Pair<androidx.fragment.app.FragmentActivity, RegisterInformationFragment> {
        // The request carries only the mobile number, which the form then shows in its mobile
        // field.
        val activity = host(ChooseServicesFragment.newInstance(RegisterRequest(mobileNo = number)))
        // Tapping the Grocery row moves on to the information screen.
        activity.waitFor<ChooseServicesFragment>().list(R.id.rvChooseServices).tap("Grocery")
        // waitFor takes RegisterInformationFragment from the Pair's declared type.
        return activity to activity.waitFor()
    }

    @Test
    fun theShopIsRegisteredWithItsNrcCategoryAndDetails() {
        verifyByOtp(number)
        val (activity, info) = informationScreen()
        assertEquals(number, info.text(R.id.edtMobile))
        info.type(R.id.edtShopName, "Lin Grocery")
        info.type(R.id.edtEmail, "lin@example.com")
        info.type(R.id.edtPersonName, "Daw Lin")
        info.type(R.id.edtAddress, "12 Bogyoke Road")
        info.type(R.id.edt_city, "Yangon")
        info.type(R.id.edtPostcode, "11181")
        // The state, district and N picks, together with the number typed below, make up the ID
        // string that is verified further down.
        activity.pick(info, R.id.tvState, "12")
        activity.pick(info, R.id.tvDistrict, "MaYaKa")
        activity.pick(info, R.id.tvN, "N")
        info.type(R.id.edtLastNo, "222222")
        info.click(R.id.btnNext)

        // Registration ends with the success dialog.
        waitForDialogMessage(string(R.string.register_success))
        // merchantOf reads the stored shop straight from the server, so the fields sent can be
        // checked one by one.
        val shop = server.merchantOf(number)!!
        assertEquals(listOf("lin@example.com", "Daw Lin", "12 Bogyoke Road", "Yangon", "11181"),
            listOf(shop.email, shop.personName, shop.shopAddress, shop.city, shop.postcode))
        // Verifying the customer by the ID that was built must succeed.
        useCase<VerifyCustomerUseCase>().result(VerificationCustomerReq("BIZ12/MaYaKa(N)222222", number)).value()
        val again = RegisterRequest(number, "BIZ12/MaYaKa(N)222222", "Lin Grocery", 2)
        // Registering the same number and ID again fails with R05.
        assertEquals("R05", useCase<RegisterUseCase>().result(again).code())
    }

    @Test
    fun nextWaitsForTheChosenIdTheShopNameAndAValidEmail() {
        val (_, info) = informationScreen()
        val next = info.requireView().findViewById<View>(R.id.btnNext)
        info.type(R.id.edtShopName, "Lin Grocery")
        info.type(R.id.edtEmail, "not-an-email")
        info.type(R.id.edtLastNo, "222222")
        // An invalid email keeps Next off, even with a shop name and an NRC number.
        assertFalse(next.isEnabled)
        info.click(R.id.tgPassport)
        // Switching to passport hides the NRC fields.
        assertEquals(View.GONE, info.requireView().findViewById<View>(R.id.llTypeNrc).visibility)
        info.type(R.id.edtPassport, "MA123456")
        // With the passport number typed, the bad email still blocks Next, and a valid email then
        // turns it on.
        assertFalse(next.isEnabled)
        info.type(R.id.edtEmail, "lin@example.com")
        assertTrue(next.isEnabled)
        info.click(R.id.tgCompany)
        // Company needs its own id, so the passport number does not count for it.
        assertFalse(next.isEnabled)
        info.type(R.id.edtCompanyId, "C-77")
        assertTrue(next.isEnabled)
        info.type(R.id.edtShopName, " ")
        // A shop name of only a space counts as blank.
        assertFalse(next.isEnabled)
    }
}
