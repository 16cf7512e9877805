/*
 * Fetches the Firebase Cloud Messaging registration token and registers the app's notification
 * channels. getToken wraps the Firebase task in a suspending call, and getPushToken wraps that in
 * a cold flow. Each time the flow is collected, it makes a new token request. The channel methods
 * build a channel and pass it to the NotificationManager without checking for an existing one.
 */
package com.prinelin.dialer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object PushNotificationHelper {

    @JvmStatic
    fun getPushToken() = flow<String> {
        emit(getToken())
    }

    /**
     * Suspends until the Firebase task completes: success resumes with the token and failure
     * rethrows the task's exception. Cancelling the coroutine does not cancel the task.
     */
    suspend fun getToken() = suspendCancellableCoroutine<String> { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                continuation.resume(it)
            }
            .addOnFailureListener {
                continuation.resumeWithException(it)
            }
    }

    @JvmStatic
    fun checkNotificationChannel(
        notificationManager: NotificationManager,
        channelId: String?,
        sound: Uri?
    ) {
        val channel =
            NotificationChannel(channelId, "Grasshopper Notifications", NotificationManager.IMPORTANCE_DEFAULT)
        // With a null sound the attributes are null too, so the channel is silent. A non-null
        // sound is paired with notification-usage attributes.
        channel.setSound(sound, sound?.let { localAudioAttributes })
        notificationManager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun checkCallNotificationChannel(notificationManager: NotificationManager) {
        val channel =
            NotificationChannel("GH_call", "Grasshopper Call", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * A getter, so every read builds a new AudioAttributes instance.
     */
    val localAudioAttributes: AudioAttributes
        get() = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(
            AudioAttributes.CONTENT_TYPE_SPEECH
        ).build()
}
