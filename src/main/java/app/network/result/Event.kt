/*
 * Wraps a value so it is handed out once: after the first getContentIfNotHandled call, later calls
 * return null, while content stays readable directly.
 */
package app.network.result

open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return when {
            hasBeenHandled -> null
            else -> {
                hasBeenHandled = true
                content
            }
        }
    }
}
