package app.network.result

import e.u.h0

class EventObserver<T>(private val onEventUnhandledContent: (T?) -> Unit) : h0<Event<T?>?> {

    /**
     * A null event, already-handled content or null content never reaches the callback.
     */
    override fun a(event: Event<T?>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }

}
