/*
 * Registers or unregisters this device for push notifications with the core service, as a Janet
 * command that reports a Boolean. run collects push tokens from PushNotificationHelper and hands
 * each one to sendPushToken, which picks the disable or enable request from the disablePush flag.
 * Each request runs in its own coroutine on commandScope and reports through the same callback,
 * with true on success or with the caught exception on failure. The injected fields must be set
 * before run, and cancel stops token collection and in-flight requests together.
 */
package com.prinelin.dialer.service.api

import android.content.Context
import com.common.dacmobile.CoreService
import com.common.dacmobile.SharedData
import com.common.entities.APIPushItem
import com.prinelin.dialer.service.PushNotificationHelper
import com.prinelin.dialer.service.UserDataHelper
import io.techery.janet.Command
import io.techery.janet.command.annotations.CommandAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@CommandAction
class SavePushSettingsAction(
    private var pushItems: List<APIPushItem>? = null,
    private var disablePush: Boolean = false,
    showAlertOnFail: Boolean = false
) : Command<Boolean>() {

    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the token collection or its
     * sibling requests, and Dispatchers.IO keeps the network calls off the main thread.
     */
    private val commandScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var showAlertOnFail: Boolean = showAlertOnFail
        private set

    /**
     * These are filled after construction; reading a lateinit field before injection throws
     * UninitializedPropertyAccessException, so run must only be called once injection is done.
     */
    @Inject
    lateinit var application: Context
    @Inject
    lateinit var userDataHelper: UserDataHelper
    @Inject
    lateinit var coreService: CoreService

    constructor(pushItems: List<APIPushItem>) : this() {
        this.pushItems = pushItems
    }

    constructor(pushItems: List<APIPushItem>, showAlertOnFail: Boolean) : this() {
        this.pushItems = pushItems
        this.showAlertOnFail = showAlertOnFail
    }

    /**
     * pushItems stays null here, which only matters if disablePush is false.
     */
    constructor(disablePush: Boolean) : this() {
        this.disablePush = disablePush
    }

    // Sends the push settings for every push token the helper emits
    override fun run(callback: CommandCallback<Boolean>) {
        // Every token the flow emits starts a separate request, so the callback can be called once
        // per emitted token.
        commandScope.launch {
            PushNotificationHelper.getPushToken()
                .flowOn(Dispatchers.IO)
                .onEach { pushToken ->
                    sendPushToken(pushToken, callback)
                }
                .launchIn(this)
        }
    }

    override fun cancel() {
        super.cancel()
        commandScope.cancel()
    }

    fun sendPushToken(pushToken: String, callback: CommandCallback<Boolean>) {
        val androidId = SharedData.singleton().getAndroidID(application)
        if (disablePush) {
            disablePushNotification(pushToken, androidId!!, callback)
        } else {
            // The default single item is written back to the field, so later tokens from the same
            // flow reuse it instead of building it again.
            if (pushItems.isNullOrEmpty()) {
                val item = APIPushItem()
                item.extensionID = null
                item.missed = false
                item.messages = false
                pushItems = listOf(item)
            }

            // Access points are sent only when isTextsAvailable passes; otherwise the request
            // carries null.
            val accessPoints =
                if (isTextsAvailable()) userDataHelper.getUseMessageAccessPointsE164() else null
            enablePushNotifications(
                pushToken,
                androidId!!,
                pushItems!!,
                accessPoints,
                callback
            )
        }
    }

    fun disablePushNotification(
        pushToken: String,
        deviceId: String,
        callback: CommandCallback<Boolean>
    ) {
        commandScope.launch {
            runCatching {
                coreService.disablePushNotification(pushToken, deviceId)
            }.fold(
                onSuccess = { callback.onSuccess(true) },
                onFailure = { e -> callback.onFail(e) }
            )
        }
    }

    fun enablePushNotifications(
        pushToken: String,
        deviceId: String,
        pushItems: List<APIPushItem>,
        accessPoints: List<String>?,
        callback: CommandCallback<Boolean>
    ) {
        commandScope.launch {
            runCatching {
                coreService.enablePushNotification(pushToken, deviceId, pushItems, accessPoints)
            }.fold(
                onSuccess = { callback.onSuccess(true) },
                onFailure = { e -> callback.onFail(e) }
            )
        }
    }

    fun isTextsAvailable(): Boolean {
        // All three must hold: a valid token, showText enabled and a non-empty access point list.
        return (userDataHelper.token.isValid() && userDataHelper.showText()
                && !userDataHelper.useMessageAccessPoints.isEmpty())
    }
}
