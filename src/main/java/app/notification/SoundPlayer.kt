/*
 * Plays a notification's sound clips in sequence. onRemoteMessage parses the JSON, and playAudio
 * stores the item count for the session language in soundCount. playSound then plays item 0 and
 * starts each next index from the completion callback until that count is reached. One MediaPlayer
 * field is shared across the chain and released before each new clip and at the end.
 */
package app.notification

import android.content.ContextWrapper
import android.media.MediaPlayer
import app.util.SessionStore
import com.garrovo.mspshop.model.local.notification.NotificationResData
import com.google.gson.Gson
import java.util.Locale
import org.koin.core.component.KoinComponent

class SoundPlayer(private val contextWrapper: ContextWrapper) : KoinComponent {

    private var player: MediaPlayer? = null
    /**
     * Stop index for the playSound chain, set by playAudio for each message.
     */
    private var soundCount = 0
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    /**
     * Only sound entries tagged for the session language (as in countItems) are searched; a later
     * matching entry overwrites an earlier one.
     */
    private fun findSoundFile(data: NotificationResData, index: Int): String {
        // Stays empty when no entry matches. playSound then finds no resource and plays nothing,
        // and with no completion callback set, later indexes are not played either.
        var filename = ""
        val language = soundLanguage()
        var i = 0
        while (i < data.data.sounds.size) {
            val selected = data.data.sounds[i].lang

            if (!selected.isNullOrEmpty()) {

                if (selected.uppercase(Locale.US) == language) {
                    // index is below soundCount, and this picks the same last matching entry that
                    // countItems counted, so items[index] stays in range.
                    filename = data.data.sounds[i].items[index]
                }
            }
            i++
        }

        System.out.print("filename: $filename")
        return filename
    }

    // The tag of the sound entries countItems counts: "MM" for session language "MY", else "EN"
    private fun soundLanguage(): String {
        val session: SessionStore = this.getKoin().get()
        // A null language counts as "en". For example, "my" gives "MM", while "fr" gives "EN" even
        // though countItems returns 0 for it.
        return if ((session.language ?: "en").uppercase(Locale.US) == "MY") "MM" else "EN"
    }

    // Number of sound items for the session language; the last matching entry wins
    private fun countItems(data: NotificationResData): Int {
        val session: SessionStore = this.getKoin().get()
        val language = session.language ?: "en"

        var itemCount = 0
        var i = 0
        while (i < data.data.sounds.size) {
            val selected = data.data.sounds[i].lang
            if (!selected.isNullOrEmpty()) {

                // Any language other than EN, empty or MY leaves itemCount at 0. For example, "fr"
                // gives 0, so playAudio plays nothing.
                if (language.uppercase(Locale.US) == "EN" || language.isEmpty()) {
                   if (data.data.sounds[i].lang?.uppercase(Locale.US) == "EN"){
                       itemCount = data.data.sounds[i].items.size
                   }

                }
                if (language.uppercase(Locale.US) == "MY" ){
                    if (data.data.sounds[i].lang?.uppercase(Locale.US) == "MM"){
                        itemCount = data.data.sounds[i].items.size
                    }

                }
            }
            i++
        }


        return itemCount
    }

    private fun playSound(data: NotificationResData, index: Int) {
        // Ends the chain that playAudio starts once every counted item has played, releasing the last clip.
        if (index >= soundCount) {
            player?.release()
            player = null
            return
        }
        val packageContext = contextWrapper.applicationContext
        if (packageContext != null) {
            val res = contextWrapper.resources
            val fileName = findSoundFile(data, index)
            val soundID =
                res.getIdentifier(fileName, RAW_TYPE, packageContext.packageName)
            if (soundID != 0) {
                // Releases the previous clip's player before replacing it, so only one MediaPlayer
                // is held at a time.
                player?.release()
                player = MediaPlayer.create(packageContext, soundID)
                // Play the next sound once the current one finishes
                player?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {

                    override fun onCompletion(mp: MediaPlayer) {
                        // Each finished clip starts the next index, so indexes 0 to soundCount-1
                        // play in order.
                        playSound(data, index + 1)
                    }

                })

                player?.start()
            }
        }
    }

    private fun playAudio(data: NotificationResData) {
        print("playAudioData")
        val packageContext = contextWrapper.applicationContext
        if (packageContext != null) {
            val res = contextWrapper.resources
            // Recomputed for each message, which also resets the stop index for a new chain.
            soundCount = countItems(data)
            val moneyID = res.getIdentifier(MONEY_RES, RAW_TYPE, packageContext.packageName)
            // The money resource is only checked for existence here and is never played.
            if (soundCount > 0 && moneyID != 0) {
                playSound(data, 0)
            }
        }
    }

    fun onRemoteMessage(remoteMessage: String) {
       try {
           // Gson returns null for empty input. Malformed JSON throws, and that exception is
           // swallowed by the catch below.
           val model = Gson().fromJson(remoteMessage, NotificationResData::class.java)

           if (model != null) {
               if (model.data.sounds.isEmpty() == false){
                   playAudio(model)
               }

           }
       }catch (e : Exception) {
        }
    }

    companion object {
        const val RAW_TYPE = "raw"
        const val MONEY_RES = "money"
    }

}
