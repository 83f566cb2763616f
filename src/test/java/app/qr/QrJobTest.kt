package app.qr

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.home.HomeJobTest
import com.garrovo.mspshop.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The camera and the gallery are devices: a scan here is a real decode of a frame or picture made by the test.
 */
abstract class QrJobTest : HomeJobTest() {

    /** A code to show: its text and symbology, and where it stands (x, y, width, height) in the picture. */
    class Code(val text: String, val format: BarcodeFormat, val x: Int, val y: Int, val width: Int, val height: Int)

    @Before
    fun backCameraGranted() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Grey levels (one byte a pixel, white ground) of a [width] x [height] picture showing the codes. */
    fun picture(width: Int, height: Int, vararg codes: Code): ByteArray {
        val pixels = ByteArray(width * height) { -1 }
        for (code in codes) {
            val matrix = MultiFormatWriter().encode(code.text, code.format, code.width, code.height)
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
                if (matrix[x, y]) pixels[(code.y + y) * width + code.x + x] = 0
            }
        }
        return pixels
    }

    /** A camera preview frame (NV21 of the shadow camera's 640x480 preview) showing the codes. */
    fun frame(vararg codes: Code): ByteArray = picture(640, 480, *codes).copyOf(640 * 480 * 3 / 2)

    /** The screen's camera scanner once its camera is open and, as on a device, its preview surface is up. */
    fun Activity.cameraScanner(): ZXingScannerView {
        waitUntil("the camera") { (findViewById<ZXingScannerView>(R.id.qrCodeScanner)?.childCount ?: 0) > 0 }
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } // a second start may follow
        val scanner = findViewById<ZXingScannerView>(R.id.qrCodeScanner)
        val preview = generateSequence(listOf<View>(scanner)) { views -> views.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null } }
            .flatten().filterIsInstance<CameraPreview>().first()
        preview.surfaceCreated(preview.holder)
        preview.showCameraPreview() // what the surface's first change does on a device (a shadow surface never changes)
        return scanner
    }

    /** Shows [text] to the scanner view's camera: a preview frame holding the code inside the view finder, as the camera turns it. */
    fun ZXingScannerView.show(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE) {
        val camera = Camera.open() // the shadow camera shares its parameters (preview size) with the scanner's
        val (width, height) = camera.parameters.previewSize.let { it.width to it.height }
        val turned = rotationCount % 2 == 1
        val (w, h) = if (turned) height to width else width to height
        val finder = getFramingRectInPreview(w, h)
        val side = minOf(finder.width(), finder.height()) * 4 / 5
        val seen = picture(w, h, Code(text, format, finder.centerX() - side / 2, finder.centerY() - side / 2, side, side))
        val frame = ByteArray(width * height * 3 / 2) { -1 }
        for (y in 0 until height) for (x in 0 until width) frame[x + y * width] = if (turned) seen[(height - 1 - y) + x * height] else seen[x + y * width]
        onPreviewFrame(frame, camera)
    }

    /** A PNG picture file showing [text] as a QR code, as a gallery holds it. */
    fun qrPicture(text: String): File = pictureFile(400, 400, Code(text, BarcodeFormat.QR_CODE, 50, 50, 300, 300))

    /** A PNG picture file of [width] x [height] showing the codes, as a gallery holds it. */
    fun pictureFile(width: Int, height: Int, vararg codes: Code): File {
        val pixels = picture(width, height, *codes)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (i in pixels.indices) image.setRGB(i % width, i / width, if (pixels[i] == 0.toByte()) 0 else 0xFFFFFF)
        val file = File.createTempFile("pick", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        return file
    }

    /** The text of the QR code a bitmap shows, read with ZXing. */
    fun Bitmap.qrText(): String {
        val pixels = IntArray(width * height)
        getPixels(pixels, 0, width, 0, 0, width, height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }
}
