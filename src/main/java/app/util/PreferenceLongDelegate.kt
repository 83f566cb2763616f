/*
 * Backs a Long property with a SharedPreferences entry. Reads return defaultValue while the key is
 * absent. Writes go through androidx edit, which applies changes asynchronously by default.
 * getValue is marked for worker threads.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.annotation.WorkerThread
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceLongDelegate(private val preferences: SharedPreferences,
                             private val name: String,
                             private val defaultValue: Long)
  : ReadWriteProperty<Any, Long> {

  @WorkerThread
  override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getLong(name, defaultValue)

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
    preferences.edit { putLong(name, value) }
  }
}
