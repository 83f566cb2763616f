/*
 * Holds error details built either from a plain message and cause or from a ServiceException or
 * ServiceIOException. The secondary constructors copy that exception's codes, message and
 * description and store the exception itself as the cause.
 */
package app.network.error

import com.garrovo.mspshop.network.exception.ServiceException
import com.garrovo.mspshop.network.exception.ServiceIOException

class ErrorDetail(
    message: String? = null,
    cause: Throwable? = null
) {
    var errorCode: Int? = null
    var statusCode: Int? = null
    var message: String? = message
    var cause: Throwable? = cause
    var description: String? = null

    constructor(serviceException: ServiceException) : this() {
        errorCode = serviceException.errorCode
        statusCode = serviceException.statusCode
        message = serviceException.message
        cause = serviceException
        description = serviceException.description
    }

    constructor(serviceException: ServiceIOException) : this() {
        errorCode = serviceException.errorCode
        statusCode = serviceException.statusCode
        message = serviceException.message
        cause = serviceException
        description = serviceException.description
    }

    /**
     * Yields statusCode only while cause is one of the two service exception types, so reassigning
     * cause to any other Throwable hides the status code.
     */
    val causeStatusCode: Int?
        get() = when (cause) {
            is ServiceException, is ServiceIOException -> statusCode
            else -> null
        }

    /**
     * Yields errorCode only when cause is a ServiceException.
     */
    val serviceErrorCode: Int?
        get() = when (cause) {
            is ServiceException -> errorCode
            else -> null
        }
}
