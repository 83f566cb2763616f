/*
 * Logs what a Firebase Realtime Database read returns: each child snapshot, and that child turned
 * into a WelcomeScreenModel. Nothing is stored or passed on, and a cancelled read is only logged.
 */
package app.ui.welcome

import com.garrovo.mspshop.model.local.welcome.WelcomeScreenModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class WelcomeScreenListener : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Timber.d("Failed to read value. ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        snapshot.children.forEach {
            Timber.d("postSnapshot is: " + it)
            // getValue can return null, so the log may show null for a child that does not map.
            it.getValue(WelcomeScreenModel::class.java).run {
                Timber.d("Value is: $this")
            }
        }
    }
}
