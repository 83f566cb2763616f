/*
 * Writes a bitmap as a JPEG into the app cache and hands its content Uri to the system share
 * chooser. shareImage chains the two steps: saveImageToCache must return a non-null Uri before
 * startShareIntent runs, and a failed write is only logged.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.garrovo.mspshop.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object ImageSharer {
  /**
   * Stores the image in the cache directory and returns its content Uri in exchange
   */
  fun saveImageToCache(context: Context, image: Bitmap): Uri? {
    val sharedImagesPath = File(context.cacheDir, "images")
    var contentUri: Uri? = null
    try {
      sharedImagesPath.mkdirs()
      // The file name is fixed, so each share overwrites the previous image instead of adding
      // files to the cache.
      val newFile = File(sharedImagesPath, "shared_image.jpg")
      val stream = FileOutputStream(newFile)
      image.compress(Bitmap.CompressFormat.JPEG, 80, stream)
      stream.flush()
      stream.close()
      // The authority is the package name plus ".provider"; getUriForFile throws unless a
      // FileProvider with that authority covers the cache images directory.
      contentUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", newFile)
    } catch (e: IOException) {
      Timber.d("IOException while trying to write file for sharing: %s", e.message)
    }
    // Stays null when writing fails, which shareImage treats as nothing to share.
    return contentUri
  }

  /**
   * Starts an Intent to share an image
   */
  fun startShareIntent(activity: Activity, uri: Uri) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    // Lets the receiving app read the content Uri for this share.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.type = "image/*"
    activity.startActivity(Intent.createChooser(shareIntent, activity.resources.getText(R.string.app_name)))
  }

  /**
   * Saves the image to the cache and opens a share chooser for it.
   */
  fun shareImage(activity: Activity, image: Bitmap) {
    val contentUri = saveImageToCache(activity, image)
    if (contentUri != null) {
      startShareIntent(activity, contentUri)
    } else {
      Timber.d("saveAndShareImage: Can't share image, Uri is null")
    }
  }
}
