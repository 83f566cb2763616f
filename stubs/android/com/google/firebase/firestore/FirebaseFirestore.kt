/*
 * Stand-in for the Cloud Firestore client, which is not served here: only the members the app
 * calls. collection(path).get() reads the collection's documents, ordered by document id, from the
 * back-end stand-in (see com.google.firebase.StandInData) on a background thread; the returned
 * Task runs its listeners on the main thread, and fails when the data cannot be read.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.StandInData
import com.google.gson.Gson

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val path: String) {

    fun get(): Task<QuerySnapshot> {
        val source = TaskCompletionSource<QuerySnapshot>()
        StandInData.fetch("firestore/$path", { json ->
            source.setResult(QuerySnapshot(json.asJsonObject.entrySet().map {
                @Suppress("UNCHECKED_CAST")
                QueryDocumentSnapshot(it.key, Gson().fromJson(it.value, Map::class.java) as Map<String, Any>)
            }))
        }, source::setException)
        return source.task
    }
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(private val id: String, val data: Map<String, Any>) {
    override fun toString(): String = "QueryDocumentSnapshot{key=$id, data=$data}"
}
