/*
 * Extension functions on java.util.Date that read calendar fields, shift or set them, compare days
 * and turn dates into strings. Each calendar read or change goes through a fresh
 * Calendar.getInstance(), so results follow the default time zone and calendar. The set and add
 * helpers change the receiver itself and return that same instance, so callers who need the old
 * value must copy it first. Each formatter builds a new SimpleDateFormat with Locale.US, so month
 * and weekday names stay English whatever the device language.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * True for hours 0 through 11 in the default time zone, so exactly noon counts as not morning.
 */
fun Date.isMorning(): Boolean {
    val calCheck = Calendar.getInstance()
    calCheck.time = this
    return (calCheck.get(Calendar.HOUR_OF_DAY) < 12)
}

/**
 * The receiver is never read; only the two arguments are compared by year, month and day, so
 * different times on the same day still match.
 */
fun Date.isSameDate(dateInput: Date, dateCompare: Date): Boolean {
    val calInput = Calendar.getInstance()
    calInput.time = dateInput

    val calCompare = Calendar.getInstance()
    calCompare.time = dateCompare

    return (calInput[Calendar.YEAR] == calCompare[Calendar.YEAR]
            && calInput[Calendar.MONTH] == calCompare[Calendar.MONTH]
            && calInput[Calendar.DAY_OF_MONTH] == calCompare[Calendar.DAY_OF_MONTH])
}

// Sets a calendar field on this date in place and returns it
fun Date.set(field: Int, value: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    // Calendar is lenient by default, so an out-of-range value rolls over: setDays(31) on an April
    // date lands on the 1st of May.
    cal.set(field, value)
    // Copying the millis back is what mutates the receiver, which is why the same instance can be
    // returned.
    this.time = cal.time.time
    cal.clear()
    return this
}

fun Date.setDays(value: Int) = set(Calendar.DAY_OF_MONTH, value)

/**
 * Calendar months start at 0, so 0 means January and 11 means December.
 */
fun Date.setMonths(value: Int) = set(Calendar.MONTH, value)

fun Date.setYears(value: Int) = set(Calendar.YEAR, value)

//String with formating
fun Date.toStringDefault(): String = SimpleDateFormat("dd MMM yyyy", Locale.US).format(this)

fun Date.toStringHeader(): String = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.US).format(this)

fun Date.toYearMonth(): String = SimpleDateFormat("yyyyMM", Locale.US).format(this)

// Adds an amount to a calendar field of this date in place and returns it
fun Date.add(field: Int, amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    // Calendar.add clamps smaller fields when needed, so addMonths(1) from day 31 of March gives
    // day 30 of April.
    cal.add(field, amount)
    this.time = cal.time.time
    cal.clear()
    return this
}

fun Date.addDays(amount: Int) = add(Calendar.DAY_OF_MONTH, amount)

fun Date.addHours(amount: Int) = add(Calendar.HOUR_OF_DAY, amount)

fun Date.addMinutes(amount: Int) = add(Calendar.MINUTE, amount)

fun Date.addMonths(amount: Int) = add(Calendar.MONTH, amount)

fun Date.addSeconds(amount: Int) = add(Calendar.SECOND, amount)

fun Date.addYears(amount: Int) = add(Calendar.YEAR, amount)

fun Date.formatToDateDefault(): String {
    return SimpleDateFormat("dd MMM yyyy", Locale.US).format(this)!!
}

fun Date.formatToDateTimeDefault(): String {
    return SimpleDateFormat("dd MMM yyyy (HH:mm)", Locale.US).format(this)!!
}

fun Date.formatToFullDateDefault(): String {
    return SimpleDateFormat("dd MMMM yyyy", Locale.US).format(this)!!
}

fun Date.formatToFullDateTimeDefault(): String {
    return SimpleDateFormat("dd MMMM yyyy (HH:mm)", Locale.US).format(this)!!
}

fun Date.formatToFullMonthYear(): String {
    return SimpleDateFormat("MMMM yyyy", Locale.US).format(this)!!
}

/**
 * Returns the 0-based Calendar month, so January gives 0.
 */
fun Date.getMonthNumber(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.MONTH)
}

fun Date.getTotalMinutes(dateEnd: Date): Long {
    // Truncates toward zero: 119,999 ms gives 1 minute, and an earlier dateEnd gives a negative
    // count.
    val diff = dateEnd.time - this.time
    return TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
}

fun Date.getYearNumber(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.YEAR)
}

fun Date.homeTodayString(): String {
    return SimpleDateFormat("EEEE dd MMM yyyy", Locale.US).format(this)!!
}

fun Date.homeTodayStringSmallSize(): String {
    // The newline puts the weekday on its own line above the date.
    return SimpleDateFormat("EEEE\ndd MMM yyyy", Locale.US).format(this)!!
}

fun Date.formatToServerDateDefaults(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
}

/**
 * HH is the 24-hour clock, so afternoon times come out as 13 through 23.
 */
fun Date.formatToServerDateTimeDefaults(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this)
}

fun Date.formatToServerTimeDefaults(): String {
    return SimpleDateFormat("HH:mm:ss", Locale.US).format(this)
}

//View dates
fun Date.formatToViewDateDefaults(): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(this)
}

fun Date.formatToViewDateTimeDefaults(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(this)
}

fun Date.formatToViewTimeDefaults(): String {
    return SimpleDateFormat("HH:mm:ss", Locale.US).format(this)
}

/**
 * Every field is fixed-width digits, so sorting these strings sorts the times within one zone.
 */
fun Date.formatToTruncatedDateTime(): String {
    return SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)
}

fun Date.formatToTimeHHMM(): String {
    return SimpleDateFormat("HH:mm", Locale.US).format(this)
}

/**
 * The pattern uses SimpleDateFormat syntax; an invalid pattern throws IllegalArgumentException.
 */
fun Date.formatWithPattern(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)
