/*
 * Turns typed amount text into plain two-decimal form, rounding half up ("12.345" gives "12.35"),
 * and Base64-encodes text for the payment QR.
 */
package app.util

import android.util.Base64
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Encodes the amount carried in the payment QR (tag 54 of QrCodeGenerator.generatePaymentQr).
 */
object AmountEncoder {
    /**
     * Plain amount with two decimals, e.g. "1,500" -> "1500.00"; text that is not a number gives "0.00".
     */
    fun formatAmt(amount: String): String =
        (PhoneUtils.unformat(amount).toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * toByteArray uses UTF-8, and NO_WRAP keeps the output on one line with no trailing newline,
     * so "1500.00" gives "MTUwMC4wMA==".
     */
    fun toBase64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
