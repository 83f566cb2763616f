/*
 * Extension that puts a given prefix before the receiving string.
 */
package app.util.date

fun String.addPrefix(prefix: String): String {
    // For example, "day".addPrefix("mid") yields "midday".
    return "$prefix$this"
}
