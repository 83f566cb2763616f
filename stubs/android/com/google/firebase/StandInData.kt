/*
 * Part of the Firestore and Realtime Database stand-ins (their clients are not served here): reads
 * their data over HTTP from the back-end stand-in (stubs/backend), at the address given by the
 * system property mspshop.firebaseBaseUrl, which its start command and tests set. Unset or
 * unreachable, the read fails as the real clients do when offline.
 */
package com.google.firebase

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal object StandInData {
    private const val BASE_URL = "mspshop.firebaseBaseUrl"

    /** Reads path on a background thread and hands its JSON to result, or what went wrong to failure. */
    fun fetch(path: String, result: (JsonElement) -> Unit, failure: (Exception) -> Unit) {
        Thread {
            try {
                result(JsonParser.parseString(read(path)))
            } catch (e: Exception) {
                failure(e)
            }
        }.start()
    }

    private fun read(path: String): String {
        val base = System.getProperty(BASE_URL) ?: throw IOException("No Firebase data source is set ($BASE_URL)")
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            if (connection.responseCode != 200) throw IOException("Firebase data source answered ${connection.responseCode}")
            return connection.inputStream.readBytes().toString(Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }
}
