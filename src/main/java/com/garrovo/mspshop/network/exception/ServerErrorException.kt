package com.garrovo.mspshop.network.exception

/**
 * HTTP 408.
 */
class ServerErrorException(code: String) : ServiceException(description = code, statusCode = code.toIntOrNull())
