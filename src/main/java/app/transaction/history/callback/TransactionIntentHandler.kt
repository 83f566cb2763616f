/*
 * One callback that receives the broadcast's context and intent, either of which may be null.
 */
package app.transaction.history.callback

import android.content.Context
import android.content.Intent

/**
 * Screens that show the "payment received" popup when the in-app push broadcast arrives.
 */
interface TransactionIntentHandler {
    fun handleIntent(context: Context?, intent: Intent?)
}
