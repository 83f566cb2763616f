/*
 * Base class for merchant screen tests. Its helpers host a fragment in SampleActivity, find a list
 * inside a fragment, tap a list row by its title text, and open the shop profile as Manage does.
 * The companion holds account numbers the tests log in with.
 */
package app.merchant

import android.app.Activity
import android.widget.TextView
import app.config.field.BusinessDetailFragment
import app.screen.mapping.ScreenKey
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthJobTest
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.sample.SampleActivity

/**
 * Runs the merchant screens as the app shows them, against a fresh back-end stand-in.
 */
abstract class MerchantJobTest : AuthJobTest() {

    /** A screen nothing in the app starts, shown in a host activity's container. */
    fun host(fragment: Fragment): SampleActivity = launch(SampleActivity::class.java).also {
        // commitNow attaches the fragment at once, and idle runs the pending main-looper work so
        // the screen is set up before it is returned.
        it.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        idle()
    }

    fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /** Waits for the list's rows and taps the one whose [title] view shows [text]. */
    fun RecyclerView.tap(text: String, title: Int = R.id.tvTitle) {
        waitUntil("a row $text") { adapter!!.itemCount > 0 }
        // first throws NoSuchElementException when no row shows the text; text is compared as a
        // CharSequence.
        val position = (0 until adapter!!.itemCount).first { rowAt(it).findViewById<TextView>(title).text == text }
        rowAt(position).performClick()
        idle()
    }

    /** The shop profile as Manage opens it (DynamicActivity, SHOP_DETAIL), once the profile is shown. */
    fun merchantDetail(): Pair<DynamicActivity, BusinessDetailFragment> {
        // createIntent needs a context, so a plain Activity is launched only to build the intent.
        val activity = launch(DynamicActivity::class.java, DynamicActivity.createIntent(launch(Activity::class.java), ScreenKey.SHOP_DETAIL))
        val detail = activity.waitFor<BusinessDetailFragment>()
        // A non-empty merchant id shows the profile has loaded.
        waitUntil("the profile") { detail.text(R.id.tvMerchantId).isNotEmpty() }
        return activity to detail
    }

    companion object {
        const val NOT_MERCHANT = "09790000005"
        const val NO_LOCATION = "09790000006"
    }
}
