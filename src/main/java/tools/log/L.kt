/*
 * Forwards verbose messages to Timber.v.
 */
package tools.log

import timber.log.Timber

/**
 * Short logger used by the app's utilities; hands every message to Timber.
 */
object L {
    fun v(message: String) = Timber.v(message)
}
