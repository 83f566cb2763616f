// Start command (not a test; surefire runs it only when named: see README). Robolectric plays the phone: it reads the
// manifest, creates MyApplication, launches the LAUNCHER activity and follows the activities the app starts, with the
// back-end stand-in on loopback. It prints the texts on the last screen and saves it as target/start/screen.png.
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Follows the app from its launcher activity through each activity it starts, settling the looper
 * after each, then prints the last screen's visible texts and saves it as PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a phone-sized screen
class StartApp {

    @Test
    fun start() {
        val server = standin.BackendStandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            AndroidProcess.installProviders()
            standin.device.AndroidKeyStoreStandIn.install()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screen: Activity? = null
            while (intent != null) {
                val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                screen = Robolectric.buildActivity(activity, intent).setup().get()
                settle()
                intent = shadowOf(app).nextStartedActivity
            }
            val root = screen!!.window.decorView
            println("Screen: ${screen.javaClass.simpleName}")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start/screen.png").apply { parentFile?.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.path} (${root.width}x${root.height})")
        } finally {
            server.stop()
            stopKoin()
        }
    }

    /** Runs the main looper until background work (requests, data loads) has had time to post its results. */
    private fun settle() {
        // Fixed 20 idle rounds with 100 ms sleeps, about two seconds; later-finishing work is
        // missed.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
