/*
 * Post-processes every OkHttp response. A 200 whose status message contains "Forbidden" becomes
 * 401, and a 200 whose JSON body has a false success flag becomes 400. Any resulting 401 is pushed
 * into a throttled subject that forces a token refresh through the action pipe.
 */
package com.prinelin.dialer.service

import com.common.entities.APISuccessObject
import com.google.gson.Gson
import com.prinelin.dialer.service.api.RefreshTokenAction
import io.techery.janet.ActionPipe
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ApiInterceptor(
    private val refreshTokenAction: RefreshTokenAction,
    private val refreshTokenPipe: ActionPipe<RefreshTokenAction>,
    private val gson: Gson
) : Interceptor {

    private val networkError: PublishSubject<Int> = PublishSubject.create()

    init {
        // Only the first 401 in each two-second window sends a refresh, so five failures within
        // two seconds trigger one refresh.
        networkError
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe({
                refreshTokenAction.isForce = true
                refreshTokenPipe.send(refreshTokenAction)
            }, { error -> Timber.e(error) })
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val newResponseBuilder = response.newBuilder()

        // peekBody reads a buffered copy, so the body stays unconsumed for whoever reads the
        // response downstream.
        val peekBody = response.peekBody(Long.MAX_VALUE)
        val responseStream = peekBody.charStream()
        if (response.code == 200) {
            if (response.message.contains("Forbidden", false)) {
                newResponseBuilder.code(401)
            } else {
                // A body that is not JSON or lacks the expected shape leaves the 200 untouched.
                try {
                    val responseBody = gson.fromJson(responseStream, APISuccessObject::class.java)
                    if (!responseBody.success) newResponseBuilder.code(400)
                } catch (e: Exception) { /*do nothing*/
                }
            }
        }

        val newResponse = newResponseBuilder.build()

        // a 401 triggers a forced token refresh
        if (newResponse.code == 401) networkError.onNext(401)

        return newResponse
    }
}
