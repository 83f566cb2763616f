/*
 * Provides UI and data helpers. Glide loads images into ImageViews, and the merchant logo is
 * chosen from the session's login data. Objects are converted to and from encrypted strings
 * through Gson and AesCipher, views are rendered to bitmaps, and transaction type ids map to
 * colours and icons. The session language is read through Koin, and the helpers also check
 * connectivity and email format. The image and encryption helpers swallow every exception, so
 * callers get null or an unchanged view rather than an error.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util.date.LocaleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.api.details.CustomerDetailsModel
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

object NetworkUtils : KoinComponent {

    /**
     * Glide loads the URL as a Bitmap and hands it to BitmapTarget, which sets it on the view once
     * ready; exceptions thrown while starting the request are dropped.
     */
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        try {
            Glide.with(context).asBitmap().load(url).into(BitmapTarget(imageView))
        } catch (ignored: Exception) {}
    }

    /**
     * Status id 3 shows the fixed business-profile drawable; any other id loads the merchantLogo
     * URL through loadImage. A null logo leaves the view unchanged, and a null loginRes throws at
     * !! into the catch, with the same result.
     */
    fun setMerchantLogo(context: Context, sessions: Sessions, imageView: ImageView) {
        try {
            val merchantLogoApprovalStatusId = sessions.loginRes!!.merchantInfo?.merchantLogoApprovalStatusId
            if (merchantLogoApprovalStatusId != null && merchantLogoApprovalStatusId == 3) {
                imageView.setImageDrawable (LocaleUtils.getDrawable(context, R.drawable.ic_business_profile))
            } else {
                val merchantLogo = sessions.loginRes!!.merchantInfo?.merchantLogo
                merchantLogo?.let { loadImage(context, it, imageView) }
            }
        } catch (ignored: Exception) {}
    }

    /**
     * Decrypts with AesCipher, then parses with Gson into clazz; a null input is replaced before
     * decrypting, and any failure in either step returns null.
     */
    fun <T> decryptJson(base64: String?, clazz: Class<T>) : T? {
        var request: T? = null
        try {
            val json = AesCipher().decrypt(base64?:"")
            request = Gson().fromJson(json, clazz)
        } catch (ignored: Exception) {}
        return request
    }

    /**
     * Same steps as decryptJson, fixed to CustomerDetailsModel.
     */
    fun decryptCustomerDetails(base64: String?): CustomerDetailsModel? {
        var customerDetailsModel: CustomerDetailsModel? = null
        try {
            val json = AesCipher().decrypt(base64?:"")
            customerDetailsModel = Gson().fromJson(json, CustomerDetailsModel::class.java)
        } catch (ignored: Exception) {}
        return customerDetailsModel
    }


    /**
     * Serialises t with Gson and passes the JSON to AesCipher.encryptWithIv; returns null if
     * either step throws.
     */
    fun <T> encryptObject(t: T) : String? {
        var enc: String? = null
        try {
            val json = Gson().toJson(t)
            enc = AesCipher().encryptWithIv(json)
        } catch (ignored: Exception) {}
        return enc
    }
    fun encryptCustomerDetails(obj: CustomerDetailsModel?): String? {
        var enc: String? = null
        try {
            val json = Gson().toJson(obj)
            enc = AesCipher().encryptWithIv(json)
        } catch (ignored: Exception) {}
        return enc
    }

    /**
     * onLoadCleared does nothing, so a cleared load leaves the last bitmap on the view.
     */
    private class BitmapTarget constructor(private val imageView: ImageView) : SimpleTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
        }

    }

    /**
     * The view must already be laid out, since createBitmap throws for zero width or height and
     * nothing here catches it.
     */
    fun captureView(view: View): Bitmap? {
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        view.draw(c)
        return b
    }

    fun captureViewWithColor(view: View, color: Int): Bitmap? {
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Filling first puts this colour behind the view's transparent areas; filling after
        // drawing would cover the view.
        c.drawColor(color)
        view.draw(c)
        return b
    }

    /**
     * Ids 1, 5 and 2, 6, 7 also depend on an exact, case-sensitive status match. Type 1 with
     * "Refunded" gives textGreen, any other status textRed; type 6 with "Failed" gives textRed.
     * Unlisted ids give textBlack.
     */
    fun getTransactionColor(context: Context, transactionTypeId: Int, transactionStatus: String): Int {
        return when(transactionTypeId) {
            1, 5 -> {when (transactionStatus) {"Refunded" -> LocaleUtils.getColor(context, R.color.textGreen)
                else -> LocaleUtils.getColor(context, R.color.textRed)}
            }
            2, 6, 7 -> {when (transactionStatus) {"Failed" -> LocaleUtils.getColor(context, R.color.textRed)
                else -> LocaleUtils.getColor(context, R.color.textGreen)}}
            3, 10 -> { LocaleUtils.getColor(context, R.color.textGreen)}
            8, 12, 13, 15, 17 -> {LocaleUtils.getColor(context, R.color.textRed)}
            else -> {LocaleUtils.getColor(context, R.color.textBlack)}
        }
    }

    fun getTransactionIcon(context: Context, transactionTypeId: Int) : Drawable? {
        return when (transactionTypeId) {
            3, 10, 12, 13->{LocaleUtils.getDrawable(context, R.drawable.ic_transaction_logo)}
            else->{LocaleUtils.getDrawable(context, R.drawable.ic_msp_circle)}

        }
    }

    /**
     * The when has only an else branch, so transType is returned unchanged for every id.
     */
    fun getTransactionType(context: Context, transactionTypeId: Int, transType: String): String {
        when(transactionTypeId) {
            else -> return transType
        }
    }

    fun getLanguage(): String {
        // SessionStore is resolved from Koin on each call, so the current stored language is
        // always read.
        val sessionStore = getKoin().get<SessionStore>(SessionStore::class, null, null)
        return sessionStore.language.toString()
    }

    fun isEnglish(): Boolean {
        // Substring match, so "en" and "en-US" both count.
        return getLanguage().contains("en")
    }

    fun isMyanmar(): Boolean {
        return getLanguage().contains("my")
    }

    /**
     * API 23 and up counts Wi-Fi, cellular or Ethernet transports on the active network. Older
     * versions count only Wi-Fi or mobile network types. A missing ConnectivityManager or no
     * active network gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        var result = false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            result = when {
                networkCapabilities == null ->false
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ->true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->true
              else->false
            }
        }
        else
        {
            if (connectivityManager == null)
                return false
            else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
                result = when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    else -> false
                }
            }
        }
        return result
    }

    /**
     * Empty text is rejected before matching Android's EMAIL_ADDRESS pattern.
     */
    fun isValidEmail(target: String): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
