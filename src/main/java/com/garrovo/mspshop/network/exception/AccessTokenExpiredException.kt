/*
 * A ServiceException whose description is "A02", with no message or status.
 */
package com.garrovo.mspshop.network.exception

class AccessTokenExpiredException : ServiceException(description = "A02")
