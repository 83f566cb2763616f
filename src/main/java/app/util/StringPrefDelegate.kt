/*
 * Delegates a String? property to one SharedPreferences key; reads fall back to defaultValue when
 * the key is absent.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.annotation.WorkerThread
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPrefDelegate(private val preferences: SharedPreferences, private val name: String, private val defaultValue:
String?) : ReadWriteProperty<Any, String?> {

    @WorkerThread
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // The edit extension applies asynchronously by default.
        preferences.edit {
            putString(name, value)
        }
    }
}
