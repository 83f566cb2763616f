/*
 * Formats the text the screens show: it reduces a phone number to a local form, groups amounts
 * with US separators, and turns server timestamps into display patterns through one private
 * parser. The amount helpers call unformat first, so text that is already grouped can be passed
 * back in. The device id and the current month and year come from the system.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formatting shared by the screens: mobile numbers, amounts and the server's timestamps
 * ("yyyy-MM-dd'T'HH:mm:ss"). Text that cannot be parsed is returned as given.
 */
object PhoneUtils : KoinComponent {

    private const val SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * A Myanmar mobile number in its local form: digits only, one leading "0"
     * ("+95 9 123 456" and "9123456" both give "09123456").
     */
    fun formatPhoneNumber(phone: String): String {
        // Every non-digit is dropped, including "+" and spaces, so text with no digits at all
        // comes back as "".
        val digits = phone.filter { it.isDigit() }
        if (digits.isEmpty()) return digits
        // The "95" prefix is dropped only when there are at least ten digits. "+95 9 123 456 789"
        // gives the twelve digits "959123456789" and then "09123456789". The nine digits
        // "959123456" keep their "95" and give "0959123456".
        val local = if (digits.startsWith("95") && digits.length >= 10) digits.substring(2) else digits
        return if (local.startsWith("0")) local else "0$local"
    }

    /**
     * Amount with grouping and two decimals ("1234.5" gives "1,234.50"); null counts as 0.
     */
    fun formatAmount(amount: String?): String {
        // Text that does not parse as a number comes back unchanged, and a null amount comes back
        // as "".
        val value = unformat(amount.orEmpty()).toDoubleOrNull() ?: return amount.orEmpty()
        return DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(value)
    }

    /**
     * Amount as typed: the whole part grouped, any typed decimals kept ("1234.5" gives "1,234.5").
     */
    fun format(amount: String): String {
        val raw = unformat(amount)
        val whole = raw.substringBefore(".")
        // A whole part that is too long for a Long, or empty as in ".5", is kept ungrouped, so
        // ".5" gives ".5".
        val grouped = whole.toLongOrNull()?.let { DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(it) } ?: whole
        return if (raw.contains(".")) grouped + "." + raw.substringAfter(".") else grouped
    }

    /** Removes the grouping commas that [format] adds. */
    fun unformat(amount: String): String = amount.replace(",", "").trim()

    /** "2024-03-05T14:30:00" gives "05 Mar 2024". */
    fun formatDate(timestamp: String): String = reformat(timestamp, "dd MMM yyyy")

    /** The day a transaction belongs to, in the form Date.formatToDateDefault gives for today. */
    fun formatSectionDate(timestamp: String): String = reformat(timestamp, "dd MMM yyyy")

    /** "2024-03-05T14:30:00" gives "05 Mar 2024 (14:30)". */
    fun formatDateTime(timestamp: String): String = reformat(timestamp, "dd MMM yyyy (HH:mm)")

    /** Time of day of a transaction row: "14:30". */
    fun formatTimestamp(timestamp: String): String = reformat(timestamp, "HH:mm")

    /** "March 2024" gives "Mar 2024". */
    fun formatDateText(monthYear: String): String = try {
        SimpleDateFormat("MMM yyyy", Locale.US).format(SimpleDateFormat("MMMM yyyy", Locale.US).parse(monthYear)!!)
    } catch (e: ParseException) {
        monthYear
    }

    /** Current month, 1-based ("1" for January). */
    fun currentMonth(): String = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

    fun currentYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    /**
     * The Context comes from Koin, so one must be registered there; a null ANDROID_ID gives "".
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(get<Context>().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    private fun reformat(timestamp: String, pattern: String): String {
        val date: Date = try {
            // parse(String) may stop before the end of the text, so "2024-03-05T14:30:00Z" still
            // parses. The time is read in the device's default time zone.
            SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(timestamp) ?: return timestamp
        } catch (e: ParseException) {
            return timestamp
        }
        return SimpleDateFormat(pattern, Locale.US).format(date)
    }
}
