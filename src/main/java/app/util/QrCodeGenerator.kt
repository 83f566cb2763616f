/*
 * Renders QR bitmaps with ZXing at error correction level H: one for a transaction id and one for
 * a payment request that combines an encoded amount with the session's mobile number. The payment
 * path reads the mobile from Sessions, injected through Koin, so Koin must be running before
 * generatePaymentQr is called. An encoding failure is caught, its stack trace printed, and a null
 * bitmap returned.
 */
package app.util

import android.graphics.Bitmap
import com.garrovo.mspshop.model.api.Sessions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tools.log.L

object QrCodeGenerator : KoinComponent {
    /**
     * Resolved lazily by Koin on first access.
     */
    private val sessions: Sessions by inject()

    fun generateTransactionQr(transactionId: String): Bitmap? {
        val hint = HashMap<EncodeHintType, ErrorCorrectionLevel>()
        hint[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val writer = MultiFormatWriter()
        return try {
            // Encodes the prefixed id as a 200 by 200 pixel matrix.
            val matrix = writer.encode("TD" + transactionId, BarcodeFormat.QR_CODE, 200, 200, hint)
            val barcodeEncoder = BarcodeEncoder()
            barcodeEncoder.createBitmap(matrix)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    fun generatePaymentQr(text: String = "0.00"): Bitmap? {
        val baseText = with(AmountEncoder) { toBase64(formatAmt(text)) }
        val baseTextCount = "LEN: ${baseText.length}, $baseText"
        print(baseTextCount)
        val userIdTemp = "333" + sessions.currentMobile
        // Lengths are zero-padded to two digits: an 8-character amount gives "08" and a
        // 10-character user id gives "10", so the text reads 5408…6010…; a length of 100 or more
        // gives three digits.
        val countBaseText = baseText.length.toString().padStart(2, '0')
        val countUserIdText = userIdTemp.length.toString().padStart(2, '0')
        // Payload: tag 54 carries the encoded amount, tag 60 the user id, each with a two-digit length
        val qrTxt = "54$countBaseText${baseText}60${countUserIdText}${userIdTemp}"

        val writer = MultiFormatWriter()
        L.v(qrTxt)
        val hint = HashMap<EncodeHintType, ErrorCorrectionLevel>()
        hint[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        return try {
            // The 900 by 900 matrix is larger than the transaction QR's 200 by 200.
            val bc = writer.encode(qrTxt, BarcodeFormat.QR_CODE, 900, 900, hint)

            val barcodeEncoder = BarcodeEncoder()
            barcodeEncoder.createBitmap(bc)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
