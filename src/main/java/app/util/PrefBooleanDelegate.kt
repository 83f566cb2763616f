/*
 * Backs a Boolean property with a SharedPreferences entry. Reads return the stored value, or
 * defaultValue when the key is missing, and writes go through the edit extension, which applies
 * asynchronously by default.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.annotation.WorkerThread
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefBooleanDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean

) : ReadWriteProperty<Any, Boolean> {
    @WorkerThread
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // If another type is stored under key, getBoolean throws ClassCastException.
        return preferences.getBoolean(key, defaultValue)
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }
}
