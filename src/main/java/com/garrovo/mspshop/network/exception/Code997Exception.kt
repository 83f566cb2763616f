package com.garrovo.mspshop.network.exception

/**
 * The server's code "997"; its text is the message.
 */
class Code997Exception(description: String) : ServiceException(message = description, description = "997")
