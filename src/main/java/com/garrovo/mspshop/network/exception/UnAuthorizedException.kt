/*
 * A ServiceException whose description is "A03", with no message or status.
 */
package com.garrovo.mspshop.network.exception

class UnAuthorizedException : ServiceException(description = "A03")
