/*
 * Tests the e-slip check screen (DynamicActivity with SCAN_CHECK_LANSAZA). A scanned or
 * gallery-picked code that starts with TD and is short enough opens the transaction detail, using
 * the text after TD as its id. Other codes show the incorrect-QR dialog and the screen stays open,
 * and refusing camera permission finishes the screen. Opened details are detected through
 * Robolectric's record of started activities, not through the UI.
 */
package app.lansaza.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.qr.QrJobTest
import app.screen.mapping.ScreenKey
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class ESlipCheckTest : QrJobTest() {

    /** The transaction id of the detail screen the e-slip screen opened since last asked, or null. */
    private fun DynamicActivity.openedDetail(): String? = generateSequence { shadowOf(this).nextStartedActivity }
        .mapNotNull { it.getStringExtra(DynamicActivity.TRANSACTION_DETAIL_ID_EXTRA) }.lastOrNull()

    private fun DynamicActivity.waitForDetail(): String {
        var id: String? = null
        // openedDetail drains the queue of started activities, so an id seen in one poll is gone
        // by the next; the also keeps it for the return.
        waitUntil("the transaction detail") { openedDetail()?.also { id = it } != null }
        return id!!
    }

    private fun eSlipScreen(): DynamicActivity {
        // The session must exist before the screen launches.
        login().value()
        return launch(DynamicActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DynamicActivity::class.java)
            .putExtra(DynamicActivity.FRAGMENT_EXTRA, ScreenKey.SCAN_CHECK_LANSAZA.name))
    }

    @Test
    fun theManageCardScansACustomersESlipAndOpensItsTransaction() {
        val home = manageTab()
        home.findViewById<View>(R.id.cvCheckCuzSlip).performClick()
        val screen = launchNext(home, DynamicActivity::class.java)

        // For example, "TD1012" opens the detail with id "1012", the text after the TD prefix.
        screen.cameraScanner().show("TD1012")
        assertEquals("1012", screen.waitForDetail())
    }

    @Test
    fun onlyShortTdCodesAreESlipsOthersShowIncorrectQrAndScanningGoesOn() {
        val screen = eSlipScreen()
        val scanner = screen.cameraScanner()
        for (text in listOf("TD12345678", "AB1234")) { // ten characters; no TD prefix
            scanner.show(text)
            // Each rejected code must raise its own dialog, and closing it at the end of the loop
            // lets the next scan be handled.
            waitUntil("the incorrect QR dialog for $text") { dialogShowing() }
            assertEquals(screen.getString(R.string.incorrect_qr), latestDialog().findViewById<TextView>(R.id.tvDialogTitle).text.toString())
            // Null here means no detail activity was started for the rejected code.
            assertNull(screen.openedDetail())
            closeDialog()
        }
        // Ten characters were refused and nine are accepted, and the check holds for a CODE_128
        // bar code as well as for a QR code.
        scanner.show("TD1234567", BarcodeFormat.CODE_128) // nine characters, as a bar code
        assertEquals("1234567", screen.waitForDetail())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded for real
    fun aPictureFromTheGalleryIsCheckedOnceStorageIsAllowed() {
        val screen = eSlipScreen()
        screen.findViewById<View>(R.id.btnChooseGallery).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // The gallery button first asks for read storage; the pick intent is sent only after the
        // result arrives.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0])
        // Robolectric does not deliver the permission answer itself, so the test grants the
        // permission at application level and then calls onRequestPermissionsResult as the
        // framework would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://gallery.example/pictures/1003") // a gallery app's own provider
        // This makes contentResolver.openInputStream on that URI return the encoded picture of
        // "TD1003"; decoding it needs the native graphics mode set above.
        shadowOf(screen.contentResolver).registerInputStream(picture, qrPicture("TD1003").inputStream())
        // The picked URI reaches the screen as the data of an OK activity result, as a gallery app
        // would return it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals("1003", screen.waitForDetail())
    }

    @Test
    fun refusingTheCameraClosesTheScreen() {
        // The denial is set before launch because the screen asks for the camera as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val screen = eSlipScreen()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0])
        // A denied camera request finishes the screen rather than leaving it open without a
        // scanner.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(screen.isFinishing)
    }
}
