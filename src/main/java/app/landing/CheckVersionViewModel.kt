/*
 * Decides the first screen at launch and keeps the push topic in step with the chosen language.
 * start() reads SessionStore from Koin and renews the topic only when notifications are enabled.
 * It then posts one Route event, and a null or blank remembered number leads to Welcome.
 */
package app.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.Language
import app.util.SessionStore
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Start of the app: renews the push topic and picks the first screen. A user whose number is
 * remembered on this device enters the passcode; anyone else starts at the welcome screen.
 */
class CheckVersionViewModel : AppViewModel() {

    sealed class Route {
        object Welcome : Route()
        class Passcode(val mobileNo: String) : Route()
    }

    private val mutableRoute = MutableLiveData<Event<Route>>()
    val route: LiveData<Event<Route>> = mutableRoute

    fun start() {
        val sessionStore = getKoin().get<SessionStore>()
        if (sessionStore.isNotificationEnabled()) {
            // Every language other than English gets the MY topic.
            subscribeNotifications(sessionStore.getLanguage() == Language.EN.value)
        }
        val number = sessionStore.getRememberedNumber()
        mutableRoute.value = Event(if (number.isNullOrBlank()) Route.Welcome else Route.Passcode(number))
    }

    companion object {
        private val TOPIC_EN = "${AppConstants.BIZ_TYPE}_${AppConstants.LANG_CODE_EN_UPPER}"
        private val TOPIC_MY = "${AppConstants.BIZ_TYPE}_${AppConstants.LANG_CODE_MM_UPPER}"

        /** Push messages come in one language: the app's topic for it replaces the other one. */
        fun subscribeNotifications(isEnglish: Boolean) {
            val messaging = FirebaseMessaging.getInstance()
            // Unsubscribing from the other topic first leaves only one language active after a
            // switch. Both calls return tasks whose results are not checked here.
            messaging.unsubscribeFromTopic(if (isEnglish) TOPIC_MY else TOPIC_EN)
            messaging.subscribeToTopic(if (isEnglish) TOPIC_EN else TOPIC_MY)
        }

        /**
         * Leaves both language topics, so neither topic reaches this device any more.
         */
        fun unsubscribeNotifications() {
            val messaging = FirebaseMessaging.getInstance()
            messaging.unsubscribeFromTopic(TOPIC_EN)
            messaging.unsubscribeFromTopic(TOPIC_MY)
        }
    }
}
