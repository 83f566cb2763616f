/*
 * Forwards every broadcast it gets to the TransactionIntentHandler given at construction. Which
 * broadcasts arrive is decided where the receiver is registered.
 */
package com.garrovo.mspshop.ui.main.home.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.transaction.history.callback.TransactionIntentHandler

/**
 * Receives the in-app push broadcast (AppConstants.NOTIFICATION_ACTION) for the screen that
 * registered it and hands it to that screen.
 */
class PushNotiBroadcastReceiver(
    activity: Activity,
    private val handler: TransactionIntentHandler
) : BroadcastReceiver() {

    /**
     * Both arguments may be null and are passed on unchanged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        handler.handleIntent(context, intent)
    }
}
