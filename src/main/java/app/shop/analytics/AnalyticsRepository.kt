/*
 * Contract for recording screen views, UI events, named events and two user flags, registered and
 * signed in. logScreenView also needs the current activity.
 */
package app.shop.analytics

import android.app.Activity

/**
 * Interface for the Analytics Repository.
 */
interface AnalyticsRepository {
    fun logScreenView(screenName: String, activity: Activity)
    /**
     * AnalyticsRepositoryImpl stores these booleans as "true"/"false" strings.
     */
    fun setUserRegistered(registered: Boolean)
    fun logUiEvent(itemId: String, action: String)
    fun setUserSignedIn(signIn: Boolean)
    fun logEvent(name:String)
}
