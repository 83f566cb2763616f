/*
 * Renders targetView into a JPEG under the app's external Pictures directory and reports the
 * outcome through OnResultListener. scheduleCapture waits 2.5 seconds on the view's message queue,
 * then draws the view into a bitmap, compresses it and writes the file, setting imageFile.
 * getFileUri, shareImage and deleteImage rely on that file, so they belong after onSuccess.
 */
package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.garrovo.mspshop.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class ViewShotHelper(
    val targetView: View,
    private val fileId: Long,
    listener: OnResultListener
) {
    var imageFile: File? = null
    var listener: OnResultListener? = listener

    private val delayMillis: Long = 2500

    interface OnResultListener {
        fun onSuccess()
        fun onFailure()
    }

    private fun compressBitmap(bitmap: Bitmap) {
        val bos = ByteArrayOutputStream()
        // Quality 80 on the 0–100 scale, and the whole JPEG is buffered in memory before it is
        // written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        writeToFile(bos)
        // The bitmap is recycled after writing, so it cannot be reused afterwards.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    private fun writeToFile(stream: ByteArrayOutputStream) {
        var imageName =
            AppConstants.FILE_NAME_PREFIX + fileId.toString() + AppConstants.JPG_EXTENSION
        // An id of 0 maps to one fixed share name, so each such capture overwrites the last; id 42
        // gives /MSPBIZ_42.jpg.
        if (fileId.toString() == "0") {
            imageName = "/MSPBIZ_share.jpg"
        }
        try {
            imageFile =
                File(
                    "${targetView.context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    )}$imageName"
                )
            Timber.d("LansaZaHelper storePath : %s", imageFile?.absolutePath)
            // Passing false truncates an existing file instead of appending to it.
            FileOutputStream(imageFile, false).use { fos -> fos.write(stream.toByteArray()) }

            // The file is written even without a listener, but the media scan broadcast and the
            // callback happen only when one is set.
            if (listener != null) {
                Timber.d("LansaZaHelper onResultListener success")
                // Let the media scanner index the saved image
                targetView.context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(imageFile!!.absolutePath))
                    )
                )
                listener?.onSuccess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("LansaZaHelper onResultListener Exception : %s", e.message)
            if (listener != null) listener?.onFailure()
        }
    }

    /**
     * The bitmap takes the view's measured size; an unmeasured view gives 0 by 0, so createBitmap
     * throws, and scheduleCapture reports that as onFailure.
     */
    private fun drawViewToBitmap(): Bitmap {

        targetView.buildDrawingCache(true)
        val b = Bitmap.createBitmap(
            targetView.measuredWidth,
            targetView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val c = Canvas(b)

        targetView.draw(c)
        targetView.isDrawingCacheEnabled = false
        return b
    }

    fun deleteImage() {
        imageFile?.delete()
    }

    fun scheduleCapture() {
        // Drawing and compression errors are reported here, while file write errors are reported
        // inside writeToFile.
        targetView.postDelayed({
            try {
                compressBitmap(drawViewToBitmap())
            } catch (e: Exception) {
                e.printStackTrace()
                listener!!.onFailure()
            }
        }, delayMillis)
    }

    fun getFileUri(): String {

        // Throws NullPointerException if called before a capture has set imageFile.
        return Uri.fromFile(imageFile!!).toString()
    }

    @Suppress("DEPRECATION")
    fun shareImage(activity: FragmentActivity) {
        // Does nothing until a capture has stored a file.
        if (imageFile == null) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".provider",
                imageFile!!
            )
        )
        // Lets the receiving app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        activity.startActivity(
            Intent.createChooser(
                share,
                activity.resources.getText(R.string.app_name)
            )
        )
    }
}
