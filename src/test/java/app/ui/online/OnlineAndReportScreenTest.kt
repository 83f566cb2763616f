/*
 * Hosts the online and report screens directly through the merchant test base and checks that each
 * one comes up. The online screen must also show its title and keep its back button hidden.
 */
package app.ui.online

import android.view.View
import app.merchant.MerchantJobTest
import app.ui.report.ReportFragment
import com.garrovo.mspshop.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Screens nothing in the app starts: each opens with its content when it is started. */
class OnlineAndReportScreenTest : MerchantJobTest() {

    @Test
    fun onlineAndReportOpenWithTheirContent() {
        val online = host(OnlineFragment.newInstance()).waitFor<OnlineFragment>()
        assertEquals("MSP Business Online", online.text(R.id.tvNavBarTitle))
        assertEquals(View.GONE, online.requireView().findViewById<View>(R.id.btnBack).visibility)

        host(ReportFragment.newInstance()).waitFor<ReportFragment>()
    }
}
