package com.garrovo.mspshop.network.exception

/**
 * Thrown by ApiInterceptor before a request is sent while the device is offline.
 */
class NoConnectivityException : ServiceIOException()
