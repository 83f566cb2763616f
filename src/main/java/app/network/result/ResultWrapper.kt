/*
 * Carries a request's status together with optional data and an optional exception. The factory
 * methods fix the status and set an exception only for errors.
 */
package app.network.result

data class ResultWrapper<out T>(
    val status: Status,
    val data: T?,
    val exception: Exception?
) {
    companion object {
        fun <T> success(data: T?): ResultWrapper<T> {
            return ResultWrapper(Status.SUCCESS, data, null)
        }

        fun <T> error(e: Exception, data: T? = null): ResultWrapper<T> {
            return ResultWrapper(Status.ERROR, data, e)
        }

        fun <T> loading(data: T? = null): ResultWrapper<T> {
            return ResultWrapper(Status.LOADING, data, null)
        }
    }
}
