/*
 * Builds a bare BaseActivity subclass with Robolectric and binds a fresh AppViewModel to it, so
 * every screen-level effect comes from BaseActivity alone. The activity is created as a field, so
 * each test gets a new one; Koin is stopped after each test.
 */
package app.ui.base

import android.app.AlertDialog
import android.os.Looper
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.SocketTimeoutException

/** A screen bound to a view model shows its failures: a network timeout becomes the no-connection text in the retry dialog. */
@RunWith(RobolectricTestRunner::class)
class FailureHandlingTest {

    class HostActivity : BaseActivity()

    private val viewModel = AppViewModel()
    /**
     * setup() takes the activity through create, start and resume before the view model is bound.
     */
    private val screen = Robolectric.buildActivity(HostActivity::class.java).setup().get().also { it.bindViewModel(viewModel) }

    @After
    fun tearDown() {
        // Clears Koin's global context so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun timeoutShowsNoConnection() {
        viewModel.handleError(SocketTimeoutException())
        // Runs the work posted to the main looper so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(screen.getString(R.string.common_error_internet_not_connect), shadowOf(dialog).message.toString())
    }
}
