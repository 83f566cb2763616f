/*
 * Sends every record to one FirebaseAnalytics instance and writes a debug log line afterwards.
 * Screen views and UI events share the SELECT_CONTENT event and differ only by content type. User
 * flags go out as user properties, and logEvent uses the caller's name as the event name.
 */
package app.shop.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * [AnalyticsRepository] that records screens, events and user properties with Firebase Analytics.
 */
class AnalyticsRepositoryImpl(context: Context) : AnalyticsRepository {
    /**
     * Obtained once per instance; the log line runs at construction.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        Timber.d("Analytics initialized")
    }

    /**
     * Records both a current-screen change and a SELECT_CONTENT event whose content type is
     * "screen".
     */
    override fun logScreenView(screenName: String, activity: Activity) {
        val option = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, screenName)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE,SCREEN_CONTENT_TYPE )
        }
        firebaseAnalytics.apply {

            //setting current fragment
            setCurrentScreen(activity, screenName, null)
            // Inside apply this resolves to the two-argument FirebaseAnalytics.logEvent, not to
            // this class's one-argument logEvent, so no ITEM_NAME event is sent.
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, option)
        }
        Timber.d("Screen View recorded: $screenName")
    }

    /**
     * Stored as the string "true" or "false".
     */
    override fun setUserRegistered(registered: Boolean) {
        firebaseAnalytics.setUserProperty(EVENT_USER_REGISTERED, registered.toString())
    }






    /**
     * Uses the same SELECT_CONTENT event as screen views. The "ui event" content type and the
     * ui_action parameter tell them apart.
     */
    override fun logUiEvent(itemId: String, action: String) {
        val option = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, CONTENT_TYPE_UI_EVENT)
            // Example: logUiEvent("pay_button", "click") sends SELECT_CONTENT with ITEM_ID
            // pay_button, content type "ui event" and ui_action click.
            putString(PARAM_UI_ACTION, action)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, option)
        Timber.d("Event recorded for $itemId, $action")
    }

    override fun setUserSignedIn(signIn: Boolean) {
        // Uses the same string form as setUserRegistered, under the user_signed_in property.
        firebaseAnalytics.setUserProperty(EVENT_USER_SIGNED_IN, signIn.toString())
    }

    /**
     * name serves as both the event name and ITEM_NAME, so it must satisfy Firebase event naming
     * rules.
     */
    override fun logEvent(name: String) {
        val option = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
        firebaseAnalytics.logEvent(name, option)
        Timber.d("Event recorded for $name")
    }


    /**
     * Property names and content types are sent exactly as written, so changing one changes the
     * name under which new data is recorded.
     */
    companion object {
        const val EVENT_USER_REGISTERED = "user_registered"
        const val EVENT_USER_SIGNED_IN="user_signed_in"
        const val CONTENT_TYPE_UI_EVENT = "ui event"
        const val PARAM_UI_ACTION = "ui_action"
        const val SCREEN_CONTENT_TYPE = "screen"
    }
}
