/*
 * Declares a single callback that asks the caller to retry.
 */
package app.home.dashboard

interface RetryCallback {
    fun onRetry()
}
