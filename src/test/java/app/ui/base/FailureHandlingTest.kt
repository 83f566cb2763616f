package app.ui.base

import android.app.AlertDialog
import android.os.Looper
import app.auth.flow.LoginStage
import com.garrovo.mspshop.R
import com.garrovo.mspshop.network.exception.OtherException
import com.garrovo.mspshop.network.exception.UnAuthorizedException
import com.garrovo.mspshop.ui.base.BaseActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.SocketTimeoutException

/** A screen bound to a view model shows its failures: token errors lead to the passcode, others to a retry dialog. */
@RunWith(RobolectricTestRunner::class)
class FailureHandlingTest {

    class HostActivity : BaseActivity()

    private val viewModel = AppViewModel()
    private val screen = Robolectric.buildActivity(HostActivity::class.java).setup().get().also { it.bindViewModel(viewModel) }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun shownDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun serverErrorShowsItsTextWithRetry() {
        viewModel.handleError(OtherException("E36", "Not refundable"))
        val dialog = shownDialog()
        assertEquals(screen.getString(R.string.failed), shadowOf(dialog).title.toString())
        assertEquals("Not refundable", shadowOf(dialog).message.toString())
        assertEquals(screen.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun timeoutShowsNoConnection() {
        viewModel.handleError(SocketTimeoutException())
        assertEquals(screen.getString(R.string.common_error_internet_not_connect), shadowOf(shownDialog()).message.toString())
    }

    @Test
    fun unauthorizedGoesToPasscode() {
        viewModel.handleError(UnAuthorizedException())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, next.component!!.className)
        assertEquals(LoginStage.UNAUTHORIZED.name, next.getStringExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE))
        assertTrue(screen.isFinishing)
    }
}
