package com.garrovo.mspshop.network.exception

/**
 * HTTP 500.
 */
class InternalServerException : ServiceException(description = "500", statusCode = 500)
