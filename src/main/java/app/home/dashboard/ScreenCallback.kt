/*
 * Declares callbacks signalling that a load has started and finished.
 */
package app.home.dashboard

interface ScreenCallback {
    fun onLoadStarted()
    fun onLoadFinished()
}
