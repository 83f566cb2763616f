package app.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInNetworkTest
import app.util.Language
import app.util.date.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs home's screens as the app starts them, in English, against a fresh back-end stand-in.
 */
abstract class HomeJobTest : StandInNetworkTest() {

    @Before
    fun useEnglish() {
        LocaleUtils.setLanguage(get(), Language.EN)
    }

    /** Lets the main looper, its delayed posts included, run until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started last (checked to be [type]), launched as Android would. */
    fun <A : Activity> launchNext(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(type.name, intent.component?.className)
        return launch(type, shadowOf(from).nextStartedActivity)
    }

    fun RecyclerView.rowAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The view under [root] showing exactly [text]. */
    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
