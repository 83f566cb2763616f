/*
 * Converts a map to an object of the given class by way of a Gson JSON tree; any exception during
 * conversion gives null.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import timber.log.Timber

fun <T> Gson.fromMap(map: Map<String, Any>?, clazz: Class<T>): T? {
  try {
    val dataParser = Gson()
    val jsonTree: JsonElement? = dataParser.toJsonTree(map)
    Timber.d("$map (${clazz.simpleName})")
    return dataParser.fromJson(jsonTree, clazz)
  } catch (e: Exception) {
    return null
  }
}
