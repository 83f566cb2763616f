package com.garrovo.mspshop.network.exception

/**
 * A result still loading where a final one was expected; screens do not report it.
 */
class LoadingException : Exception()
