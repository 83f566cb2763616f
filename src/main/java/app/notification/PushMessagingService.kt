/*
 * Handles push traffic: new tokens are saved in SessionStore, and each data push is parsed with
 * Gson. It is parsed first as NotificationResData to test for sounds, then, for non-payment
 * pushes, as FCMNotification to read the reference id. A payment never produces a system
 * notification here. A message push creates or updates the messages channel and posts a
 * notification whose tap opens MessageActivity for that reference.
 */
package app.notification

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util.AppConstants
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.notifications.FCMNotification
import com.garrovo.mspshop.model.local.notification.NotificationResData
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.koin.android.ext.android.get

/**
 * Receives the pushes. Data key "message" holds the push JSON: with sounds it is a payment, whose
 * sounds play and whose "amount" goes to the open screen through the in-app broadcast; otherwise it
 * is a message (data.referenceObjectId), kept as the pending notification and shown as a
 * notification that opens it.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        get<SessionStore>().saveDeviceToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Pushes without the message key are dropped, notification-only pushes included.
        val message = remoteMessage.data[KEY_MESSAGE] ?: return
        val payment = Gson().fromJson(message, NotificationResData::class.java)
        // A null parse result or an empty sounds list sends the push down the message branch.
        if (!payment?.data?.sounds.isNullOrEmpty()) {
            SoundPlayer(this).onRemoteMessage(message)
            sendBroadcast(
                Intent(AppConstants.NOTIFICATION_ACTION).setPackage(packageName)
                    .putExtra(KEY_AMOUNT, remoteMessage.data[KEY_AMOUNT])
            )
        } else {
            // Stored before the notification is shown, so the message JSON is in the session even
            // if the notification is never tapped.
            get<SessionStore>().setNotificationMessage(message)
            val referenceObjectId = Gson().fromJson(message, FCMNotification::class.java).data.referenceObjectId
            showMessageNotification(remoteMessage, referenceObjectId)
        }
    }

    private fun showMessageNotification(remoteMessage: RemoteMessage, referenceObjectId: String?) {
        val manager = NotificationManagerCompat.from(this)
        // Creating a channel that already exists only updates its name, so this can run on every
        // push.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.msg_push_channel)).build()
        )
        val intent = Intent(this, MessageActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_FROM_NOTIFICATION, true)
            .putExtra(AppConstants.REFERENCE_OBJECT_ID_KEY, referenceObjectId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The reference id's hash serves as both request code and notification id. A second push
        // for the same reference therefore replaces the first notification and, through
        // FLAG_UPDATE_CURRENT, its intent extras. A null id hashes to 0.
        val pendingIntent = PendingIntent.getActivity(
            this, referenceObjectId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The title falls back to a fixed string when the push has no notification part, and the
        // text may then be empty.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_mail_closed)
            .setContentTitle(remoteMessage.notification?.title ?: getString(R.string.notifications_title))
            .setContentText(remoteMessage.notification?.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(referenceObjectId.hashCode(), notification)
    }

    companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_AMOUNT = "amount"
        const val CHANNEL_ID = "messages"
    }
}
