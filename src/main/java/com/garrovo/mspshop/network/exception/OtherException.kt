package com.garrovo.mspshop.network.exception

/**
 * Any other code, from the response body or an HTTP status: description is the code, message the
 * server's text.
 */
class OtherException(code: String, description: String) : ServiceException(message = description, description = code)
