/*
 * Wraps the third-party API so that both URL fetches subscribe on the IO scheduler and read the
 * whole response body as text or bytes, while the caller-name lookup passes straight through.
 */
package com.common.dacmobile

import com.common.entities.CallerNameResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ThirdPartyService @Inject constructor(private val thirdPartyApi: ThirdPartyApi) {
    fun getFromUrl(url: String): Observable<String> = thirdPartyApi.getFromUrl(url)
            .subscribeOn(Schedulers.io())
            .map {
                it.string()
            }

    fun getFileFromUrl(url: String): Observable<ByteArray> = thirdPartyApi.getFromUrl(url)
            .subscribeOn(Schedulers.io())
            .map {
                it.bytes()
            }

    /**
     * Unlike the two fetches above, no scheduler is set here.
     */
    fun getCallerName(number: String): Observable<CallerNameResponse> = thirdPartyApi.getNameForCaller(number)
}
