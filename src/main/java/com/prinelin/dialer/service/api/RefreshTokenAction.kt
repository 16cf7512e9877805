/*
 * A Janet command that returns the stored access token, or fetches a new one when that token is
 * expiring soon or isForce is set. The refresh runs on an IO coroutine in a fixed order: request
 * the new token, store it, update VoIP settings, send GetUserBannersAction, then call onSuccess.
 * Tracking events mark each stage, and any exception ends in onFail.
 */
package com.prinelin.dialer.service.api

import com.common.entities.APIAccessToken
import com.common.entities.APIToken
import com.prinelin.data.authentication.AuthRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.voip.VoipHelper
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import io.techery.janet.Command
import io.techery.janet.Janet
import io.techery.janet.command.annotations.CommandAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@CommandAction
class RefreshTokenAction @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val voipHelper: VoipHelper,
    private val janet: Janet,
    private val authRepository: AuthRepository,
    private val trackEventCase: TrackEventCase
) :
    Command<APIAccessToken?>() {
    /**
     * Must be set before run. When true, the token is refreshed even if it is not expiring soon.
     */
    var isForce = false
    /**
     * This class only ever sets it to true and never resets it.
     */
    var isNewToken = false
        private set


    public override fun run(callback: CommandCallback<APIAccessToken?>) {
        if (!userDataHelper.token.isExpireSoon() && !isForce) {
            Timber.d("RefreshTokenAction: Token is valid")
            callback.onSuccess(userDataHelper.token)
        } else {
            trackEventCase(EventType.ACCESS_TOKEN_EXPIRED)
            Timber.d("RefreshTokenAction: Token is being refreshed")
            refreshToken(callback)
        }
    }

    fun refreshToken(callback: CommandCallback<APIAccessToken?>) {
        // The pipe is created on the calling thread, before the coroutine starts.
        val pipe = janet.createPipe(GetUserBannersAction::class.java)
        // A new scope is made on every call, so run returns before the callback fires. The
        // callback is then invoked on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            kotlin.runCatching {
                trackEventCase(EventType.ACCESS_TOKEN_REFRESH_STARTED)
                val accessToken = authRepository.requestNewAccessToken()
                Timber.d("RefreshTokenAction: New Access Token received")
                val token = APIToken()
                token.usToken = APIAccessToken(accessToken.token)
                // This is set before the token is stored, so it stays true even if a later step
                // throws.
                isNewToken = true
                userDataHelper.token = token.token
                trackEventCase(EventType.ACCESS_TOKEN_WAS_UPDATED)
                voipHelper.updateVoipSettings()
                pipe.send(GetUserBannersAction())
                // runCatching also catches failures after the token was stored, such as from
                // updateVoipSettings. In that case onFail fires even though userDataHelper already
                // holds the new token.
                callback.onSuccess(token.token)
            }.onFailure {
                Timber.d("RefreshTokenAction: Token Refresh Failed: $it")
                trackEventCase(EventType.ACCESS_TOKEN_REFRESH_FAILED)
                callback.onFail(it)
            }
        }
    }
}
