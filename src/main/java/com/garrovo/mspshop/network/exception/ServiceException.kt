package com.garrovo.mspshop.network.exception

/**
 * A failure the back end reported. description carries the server's code (e.g. "A03", "U05"),
 * which screens branch on; message carries its text. errorCode, when set, is a string resource
 * used as the dialog title.
 */
open class ServiceException(
    message: String? = null,
    val description: String? = null,
    val errorCode: Int? = null,
    val statusCode: Int? = null
) : Exception(message)
