package com.garrovo.mspshop.network.exception

import java.io.IOException

/**
 * The IOException form of ServiceException, for failures raised inside OkHttp (an interceptor may
 * only throw IOException).
 */
open class ServiceIOException(
    message: String? = null,
    val description: String? = null,
    val errorCode: Int? = null,
    val statusCode: Int? = null
) : IOException(message)
