/*
 * Stand-in for the Realtime Database client, which is not served here: only the members the app
 * calls. A value listener gets the value at its path, read once from the back-end stand-in (see
 * com.google.firebase.StandInData) on a background thread, on the main thread; onCancelled when it
 * cannot be read.
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.firebase.StandInData
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseDatabase private constructor() {

    fun getReference(path: String): DatabaseReference = DatabaseReference(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(private val path: String) {

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val main = Handler(Looper.getMainLooper())
        StandInData.fetch("database/$path",
            { json -> main.post { listener.onDataChange(DataSnapshot(json)) } },
            { e -> main.post { listener.onCancelled(DatabaseError(e.message ?: e.toString())) } })
        return listener
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DataSnapshot internal constructor(private val value: JsonElement) {

    val children: Iterable<DataSnapshot>
        get() = when {
            // Object children keep the JSON's entry order, whereas the Realtime Database client
            // hands children over sorted by key.
            value.isJsonObject -> value.asJsonObject.entrySet().map { DataSnapshot(it.value) }
            value.isJsonArray -> value.asJsonArray.map { DataSnapshot(it) }
            else -> emptyList()
        }

    /**
     * Gson builds the value, so integers read into Object or Map targets come back as Double,
     * whereas the client gives Long.
     */
    fun <T> getValue(valueType: Class<T>): T? = Gson().fromJson(value, valueType)

    override fun toString(): String = "DataSnapshot{value=$value}"
}

class DatabaseError internal constructor(val message: String)
