package com.garrovo.mspshop.network.exception

/**
 * HTTP 504.
 */
class SystemErrorException(code: String) : ServiceException(description = code, statusCode = code.toIntOrNull())
