package com.garrovo.mspshop.network.exception

import android.content.Context
import com.garrovo.mspshop.R
import org.koin.core.context.GlobalContext

/**
 * Thrown by ApiInterceptor before a request is sent while the device is offline. Its message is
 * the no-connection text in the app's language.
 */
class NoConnectivityException : ServiceIOException(
    GlobalContext.get().get<Context>().getString(R.string.common_error_internet_not_connect)
)
