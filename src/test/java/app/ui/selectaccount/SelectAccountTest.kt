/*
 * Hosts two account screens on their own. Picking a row in the account list must check only that
 * row's radio button, and Next must open the shop profile filled from the server. Accepting on the
 * accept screen must leave it in place under the register title.
 */
package app.ui.selectaccount

import android.widget.RadioButton
import app.auth.welcome.AcceptFragment
import app.config.field.BusinessDetailFragment
import app.merchant.MerchantJobTest
import com.garrovo.mspshop.R
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectAccountTest : MerchantJobTest() {

    @Test
    fun thePickedAccountIsMarkedAndNextOpensTheShopProfile() {
        login().value()
        val activity = host(SelectAccountFragment.newInstance())
        val list = activity.waitFor<SelectAccountFragment>().list(R.id.rvSelectAccount)
        list.tap("xxx-x-x7890-x", R.id.tvItemAcctNumber)
        // The tapped account number sits in the third of four rows, so only the third radio button
        // may be checked.
        assertEquals(listOf(false, false, true, false), (0 until 4).map { list.rowAt(it).findViewById<RadioButton>(R.id.rbItemSelectAccount).isChecked })

        activity.screen()!!.click(R.id.btnNext)
        val detail = activity.waitFor<BusinessDetailFragment>()
        // The profile fields fill in after loading, so the shop name is awaited rather than read
        // at once.
        waitUntil("the profile") { detail.text(R.id.edtShopName) == "Aye Aye Store" }
    }

    @Test
    fun acceptOpensUnderTheRegisterTitle() {
        val activity = host(AcceptFragment.newInstance())
        activity.waitFor<AcceptFragment>().click(R.id.acceptButton)
        assertEquals(string(R.string.welcome_register), activity.title)
        // Accept leaves the same fragment on screen; only the activity title changes.
        assertEquals(AcceptFragment::class.java, activity.screen()!!.javaClass)
    }
}
