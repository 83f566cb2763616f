/*
 * pending is raised by each setValue and lowered by the first observer wrapper that reads it, so
 * each value is delivered at most once.
 */
package app.util.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value is delivered once: after one observer has received it, later
 * observers (for example after a configuration change) do not see it again.
 */
class SingleEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first one notified gets each value; the others find
        // pending already lowered.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        })
    }

    fun observe(owner: LifecycleOwner, observe: (T) -> Unit) {
        observe(owner, Observer<T> { observe(it) })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun setEvent(value: T) = setValue(value)

    /**
     * postValue hands the value to setValue on the main thread, so a posted value raises pending
     * too.
     */
    fun post(value: T) = postValue(value)
}

object SingleEvents {
    fun <T> create(): SingleEvent<T> = SingleEvent()
}
