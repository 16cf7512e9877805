/*
 * Runs a Janet command that gets the device push token and registers it with the backend to obtain
 * PubNub authorisation. run collects the token flow in commandScope and passes each emitted token
 * to auth. auth reads preferences and user data, then launches a second coroutine for the network
 * call. Results reach the CommandCallback: successes directly, and request failures through
 * handleException, which parses HTTP error bodies. cancel stops all of this work by cancelling the
 * shared scope.
 */
package com.prinelin.dialer.service.command

import android.app.Application
import com.common.dacmobile.CoreService
import com.common.dacmobile.SharedData
import com.common.entities.CellNumberError
import com.common.entities.PubNubAuth
import com.google.gson.Gson
import com.prinelin.dialer.service.PushNotificationHelper
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.util.RxPreferences
import com.prinelin.dialer.util.featuremanagement.Feature
import com.prinelin.dialer.util.getDeviceName
import com.prinelin.dialer.util.getDeviceReleaseVersion
import io.techery.janet.Command
import io.techery.janet.command.annotations.CommandAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

@CommandAction
class PubNubAuthCommand : Command<PubNubAuth>() {

    @Inject lateinit var userDataHelper: UserDataHelper
    @Inject lateinit var preferences: RxPreferences
    @Inject lateinit var coreService: CoreService
    @Inject lateinit var app: Application
    @Inject lateinit var phoneHelper: PhoneHelper
    @Inject lateinit var sharedData: SharedData
    @Inject lateinit var featureFlag: FeatureFlag

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings, so the token
     * collection and each auth request fail independently.
     */
    val commandScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun run(callback: CommandCallback<PubNubAuth>) {
        commandScope.launch {
            PushNotificationHelper.getPushToken()
                .flowOn(Dispatchers.IO)
                .onEach {
                    // If the token flow emits several values, auth runs once per value, and each
                    // run sends its own request that reports to the same callback.
                    auth(it, callback)
                }
                .catch { e ->
                    Timber.e(e)
                    callback.onFail(e)
                }
                .launchIn(this)
        }
    }

    fun auth(token: String, callback: CommandCallback<PubNubAuth>) {
        // When the preference has no value, VoIP is reported as disabled.
        val voipEnabled = preferences.getBoolean("voip_enabled").get() ?: false
        val myCellNumber = phoneHelper.cleanNumber(userDataHelper.myCellNumber)
        val selectedExtensionId = userDataHelper.selectedExtension?.id
        // Thrown synchronously inside the flow's onEach, so the catch operator logs it and
        // reports it to the callback.
        selectedExtensionId ?: throw UUIDDoesNotExist()
        commandScope.launch {
            runCatching {
                coreService.pubNubAuthForMAPI(
                    userDataHelper.vpsId,
                    selectedExtensionId,
                    myCellNumber!!,
                    token,
                    sharedData.getAndroidID(app),
                    "Android",
                    "6.1.2-1997",
                    voipEnabled,
                    featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE),
                    getDeviceReleaseVersion(),
                    getDeviceName()
                )
            }.onSuccess {
                callback.onSuccess(it)
            }.onFailure {
                // Errors from the request are thrown in a separately launched coroutine, so the
                // flow's catch never sees them and this handler reports them instead.
                handleException(it, callback)
            }
        }
    }

    fun handleException(throwable: Throwable, callback: CommandCallback<PubNubAuth>) {
        if (throwable is HttpException) {
            runCatching {
                // Gson returns null instead of throwing when the error body is null, so that case
                // reaches the generic error below.
                Gson().fromJson(throwable.response()?.errorBody()?.string(), CellNumberError::class.java)
            }.also {
                // A parse failure is reported as it is, and the elvis branch is skipped because
                // onFail returns a non-null Unit.
                it.exceptionOrNull()?.let { e ->
                    Timber.e(e)
                    callback.onFail(e)
                } ?: it.getOrNull().let { nbError ->
                    if (nbError != null && !nbError.success)
                        // A parsed body with success set to false is reported as an
                        // already-registered cell number. A null or successful body falls through
                        // to the generic error.
                        callback.onFail(CellNumberAlreadyRegisteredError())
                    else callback.onFail(Throwable("Cell number error occurred"))
                }
            }
        } else callback.onFail(throwable)
    }

    override fun cancel() {
        super.cancel()
        // Cancelling the scope stops pending token collection and requests, so the callback may
        // never be called after cancel.
        commandScope.cancel()
    }

    class UUIDDoesNotExist : Throwable()
    class CellNumberAlreadyRegisteredError : Throwable()
}
