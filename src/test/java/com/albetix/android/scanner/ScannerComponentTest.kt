/*
 * Exercises the scanner fragment through a sample host activity, feeding it preview frames drawn
 * with chosen codes. The host starts with extras for crop mode or gallery picking. Then see pushes
 * one frame through the camera the fragment opened, and the answer is read from the host's result
 * intent, so each check turns on whether the host finished. Tests cover the area and symbologies
 * each crop mode reads, and multi-code scans gated by length conditions. They also cover
 * standard-barcode mode, opening and releasing the camera, and decoding a gallery picture.
 */
package com.albetix.android.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import app.qr.QrJobTest
import com.google.zxing.BarcodeFormat.CODE_128
import com.google.zxing.BarcodeFormat.QR_CODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class ScannerComponentTest : QrJobTest() {

    /**
     * Each host gets a fresh intent; the extras lambda adds its options before the launch.
     */
    private fun host(extras: Intent.() -> Unit): ExampleScannerActivity =
        launch(ExampleScannerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ExampleScannerActivity::class.java).apply(extras))

    private fun scanner(cropMode: Int) = host { putExtra(ExampleScannerActivity.EXTRA_CROP_MODE, cropMode) }

    /** One preview frame of the camera the scanner opened, showing the codes. */
    private fun see(vararg codes: Code) = shadowOf(OScannerFragment.camera).invokePreviewCallback(frame(*codes))

    /**
     * The value stays null until the host sets a result, so comparing it with a value also checks
     * that a code was accepted.
     */
    private val Activity.result: String? get() = shadowOf(this).resultIntent?.getStringExtra(ExampleScannerActivity.EXTRA_RESULT)

    @Test
    fun aCodeInViewIsReturnedToTheHost() {
        val host = scanner(CropMode.QRandLongBarcode)
        // A single frame holding one QR code is enough in the combined mode.
        see(Code("ORDER-42", QR_CODE, 240, 160, 160, 160))
        assertEquals("ORDER-42", host.result)
        assertTrue(host.isFinishing)
    }

    @Test
    fun cropModesChooseTheBandAndTheSymbologies() {
        val inBand = Code("A1B2C3D4", CODE_128, 60, 210, 520, 60) // rows 192-288: the long-barcode band
        val midHalf = Code("A1B2C3D4", CODE_128, 60, 130, 520, 50) // rows 120-360 but above the band

        val longBarcode = scanner(CropMode.LongBarcode)
        see(Code("QR-IN-BAND", QR_CODE, 272, 192, 96, 96)) // QR codes are not read in this mode
        // Neither frame gives a result, because QR is off and the barcode lies outside the band,
        // so the host stays open.
        see(midHalf)
        assertFalse(longBarcode.isFinishing)
        // Only a barcode inside the band is read in this mode.
        see(inBand)
        assertEquals("A1B2C3D4", longBarcode.result)

        val alternate = scanner(CropMode.Alternate) // the band, then the middle half, frame by frame
        see(midHalf)
        assertFalse(alternate.isFinishing)
        // The same frame misses on the band pass and is read on the middle-half pass that follows.
        see(midHalf)
        assertEquals("A1B2C3D4", alternate.result)

        val qrNoCrop = scanner(CropMode.QRnoCrop)
        // With no crop, a QR code touching the top edge of the frame is still read.
        see(Code("QR-AT-TOP", QR_CODE, 240, 0, 120, 120))
        assertEquals("QR-AT-TOP", qrNoCrop.result)
    }

    @Test
    fun severalBarcodesAreReturnedOnlyWhenTheirLengthsMatchTheConditions() {
        val host = scanner(CropMode.QRandLongBarcode)
        // The host holds exactly one fragment, the scanner, which is reconfigured after the
        // launch.
        val fragment = host.supportFragmentManager.fragments.single() as OScannerFragment
        fragment.setMultipleScan(true)
        fragment.barcodeConditionSubset = arrayListOf(arrayListOf("6", "10")) // a 6-character code above a 10-character one
        val top = Code("ABC123", CODE_128, 40, 130, 560, 40)

        see(top) // one code first: the scanner waits for the set
        see(Code("9876543210", CODE_128, 40, 130, 560, 40), Code("ABC123", CODE_128, 40, 300, 560, 40)) // lengths in the other order
        // The lower code has 8 characters where 10 are required, so nothing is returned yet.
        see(top, Code("98765432", CODE_128, 40, 300, 560, 40))
        assertFalse(host.isFinishing)
        see(top, Code("9876543210", CODE_128, 40, 300, 560, 40))
        // The codes of a matched set are joined with # for EXTRA_RESULT and listed top to bottom
        // in EXTRA_RESULTS.
        assertEquals("ABC123#9876543210", host.result)
        assertEquals(listOf("ABC123", "9876543210"),
            shadowOf(host).resultIntent.getStringArrayListExtra(ExampleScannerActivity.EXTRA_RESULTS))
    }

    /**
     * Builds a combined-mode scanner in multiple mode. Each vararg becomes one condition set of
     * lengths; with none, the fragment's own condition subset is left untouched.
     */
    private fun multipleScanner(vararg conditions: List<String>?): Pair<ExampleScannerActivity, OScannerFragment> {
        val host = scanner(CropMode.QRandLongBarcode)
        val fragment = host.supportFragmentManager.fragments.single() as OScannerFragment
        fragment.setMultipleScan(true)
        if (conditions.isNotEmpty()) fragment.barcodeConditionSubset = ArrayList(conditions.map { ArrayList(it!!) })
        return host to fragment
    }

    @Test
    fun multipleModeWithNoConditionsReturnsASingleBarcode() {
        val (host) = multipleScanner()
        see(Code("ABC123", CODE_128, 40, 130, 560, 40))
        // Even after the code is seen twice, the result is the plain value, with no # join.
        see(Code("ABC123", CODE_128, 40, 130, 560, 40))
        assertEquals("ABC123", host.result)
    }

    @Test
    fun aMatchInAnEarlierConditionSetIsReturnedOnce() {
        val (host) = multipleScanner(listOf("6"), listOf("10"))
        see(Code("ABC123", CODE_128, 40, 130, 560, 40)) // one code first: the scanner waits for the set
        see(Code("ABC123", CODE_128, 40, 130, 560, 40))
        // A 6-character code satisfies the first set alone and comes back once rather than
        // doubled.
        assertEquals("ABC123", host.result)
    }

    @Test
    fun standardModeReturnsOneCodeOfAFrameShowingTwo() {
        val (host, fragment) = multipleScanner()
        fragment.setCheckStandardBarCodeMode(true)
        fragment.setPaymentStandardBarcodeString("PAY")
        // Both codes carry the payment prefix set above, yet only one comes back.
        see(Code("PAY-1", QR_CODE, 40, 130, 160, 160), Code("PAY-2", QR_CODE, 400, 130, 160, 160))
        // EXTRA_RESULTS holds just the single value that EXTRA_RESULT holds.
        assertEquals(listOf(host.result), shadowOf(host).resultIntent.getStringArrayListExtra(ExampleScannerActivity.EXTRA_RESULTS))
    }

    /** A scanner that keeps each camera it opens. */
    class OpeningScanner : OScannerFragment() {
        /**
         * Grows by one on every startScanning, recording the camera the fragment has just opened.
         */
        val opened = mutableListOf<Camera>()
        override fun startScanning() {
            super.startScanning()
            opened += OScannerFragment.camera
        }
    }

    @Test
    fun theCameraOpensOncePerStartAndIsReleasedOnPause() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA) // the host shows no scanner of its own
        val host = Robolectric.buildActivity(ExampleScannerActivity::class.java).setup()
        val scanner = OpeningScanner()
        // The host is already resumed, so commitNow brings the fragment to resume at once and its
        // first camera is open before the count is read.
        host.get().supportFragmentManager.beginTransaction().add(scanner, "scanner").commitNow()
        assertEquals(1, scanner.opened.size)
        // A full pause and resume opens a second camera, and the first must have been released on
        // the way.
        host.pause().stop().start().resume()
        assertEquals(2, scanner.opened.size)
        assertTrue(shadowOf(scanner.opened[0]).isReleased)
    }

    private fun pickFromGallery(picture: Uri): ExampleScannerActivity {
        val host = host { putExtra(ExampleScannerActivity.EXTRA_GALLERY, true) }
        // Gallery mode starts a chooser for a result, with the GET_CONTENT request nested in
        // EXTRA_INTENT.
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The picture's URI comes back as the result data.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Decoding completes after the result is delivered, so the host finishing marks the end.
        waitUntil("the gallery scan") { host.isFinishing }
        return host
    }

    @Test
    fun aGalleryPictureIsReadAndAnUnreadableOneIsACancel() {
        assertEquals("GALLERY-7", pickFromGallery(Uri.fromFile(qrPicture("GALLERY-7"))).result)
        // A file that does not exist cannot be decoded and ends the host with RESULT_CANCELED.
        val unreadable = pickFromGallery(Uri.fromFile(File("missing-picture.png")))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).resultCode)
    }

    @Test
    fun aGalleryPictureWithTwoCodesGivesOneResult() {
        // A 400 by 800 picture with two QR codes, one above the other.
        val file = pictureFile(400, 800, Code("UPPER", QR_CODE, 50, 50, 300, 300), Code("LOWER", QR_CODE, 50, 450, 300, 300))
        assertEquals("LOWER", pickFromGallery(Uri.fromFile(file)).result) // zbar lists the code found last first
    }
}
