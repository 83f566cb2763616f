/*
 * A ServiceException whose description is "A01", with no message or status.
 */
package com.garrovo.mspshop.network.exception

class InvalidAccessTokenException : ServiceException(description = "A01")
