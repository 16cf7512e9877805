/*
 * Calls the repository's requestNewOtp for a username and maps its result exactly as
 * AuthorizeUseCase does: success is wrapped, an unresolved address gives NoInternet, HTTP errors
 * are decoded from their JSON body, cancellation is rethrown and any other exception is logged and
 * reported as Unknown.
 */
package com.prinelin.domain.authentication.usecase

import com.prinelin.data.authentication.AuthRepository
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.domain.network.result.DataError
import com.prinelin.domain.network.result.Outcome
import com.prinelin.domain.network.result.SafeCallError
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class RequestNewOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(username: String): Outcome<Authorization> {
        return try {
            Outcome.Success(authRepository.requestNewOtp(username))
        } catch (e: UnresolvedAddressException) {
            Timber.e(e)
            Outcome.Error(DataError.Network.NoInternet)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // Read once into a string because an OkHttp response body can be consumed only a
            // single time; the three parses below all reuse it.
            val errorBody = e.response()?.errorBody()?.string()
            val errors =
                errorBody?.let { try { JSONObject(it).optJSONArray("Errors")?.getString(0) } catch (ignored: JSONException) { null } }
            val cancelledAccountLink =
                errorBody?.let { try { JSONObject(it).optString("CancelledAccountOptionsLink") } catch (ignored: JSONException) { null } }
            val cancelledAccountOptions =
                errorBody?.let { try { JSONObject(it).optString("CancelledAccountOptions") } catch (ignored: JSONException) { null } }
            // Text after "Token:" in the first error message, if present
            val twoFactorToken =
                errors?.substringAfter("Token:", "NOT FOUND").takeIf { it != "NOT FOUND" }

            // Every HTTP status, not only 400, ends up here; for example a first error of "Sent
            // Token:XYZ" gives cancelledAccountToken "XYZ", while one without "Token:" yields the
            // NOT FOUND sentinel, which takeIf turns into null.
            Outcome.Error(
                DataError.Network.HttpExceptionBadRequest(
                    SafeCallError(
                        error = errors,
                        cancelledAccountOptionsLink = cancelledAccountLink,
                        cancelledAccountToken = twoFactorToken,
                        cancelledAccountOptions = cancelledAccountOptions
                    )
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            Outcome.Error(DataError.Network.Unknown)
        }
    }
}
