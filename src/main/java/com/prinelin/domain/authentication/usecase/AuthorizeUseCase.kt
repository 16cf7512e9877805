/*
 * Runs a login attempt through the repository's authorize and turns every outcome into an Outcome
 * value rather than a thrown exception, except coroutine cancellation. An unresolved address
 * becomes NoInternet, an HTTP error has its JSON body mined for a message, cancelled-account
 * fields and a token, and any other exception becomes Unknown and is logged.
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

class AuthorizeUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(
        username: String,
        password: String,
        rememberMe: Boolean
    ): Outcome<Authorization> {
        return try {
            Outcome.Success(authRepository.authorize(username, password, rememberMe))
        } catch (e: UnresolvedAddressException) {
            Timber.e(e)
            Outcome.Error(DataError.Network.NoInternet)
        } catch (e: CancellationException) {
            // Must precede the catch-all, or cancelling the calling coroutine would be swallowed
            // and reported as Unknown.
            throw e
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            // Null when the body is absent, is not JSON, lacks an Errors array, or the array is
            // empty, because getString(0) then throws JSONException.
            val errors =
                errorBody?.let { try { JSONObject(it).optJSONArray("Errors")?.getString(0) } catch (ignored: JSONException) { null } }
            // optString returns an empty string, not null, for an absent key, so this is null only
            // when the body is missing or not JSON.
            val cancelledAccountLink =
                errorBody?.let { try { JSONObject(it).optString("CancelledAccountOptionsLink") } catch (ignored: JSONException) { null } }
            val cancelledAccountOptions =
                errorBody?.let { try { JSONObject(it).optString("CancelledAccountOptions") } catch (ignored: JSONException) { null } }
            // Text after "Token:" in the first error message, if present
            val twoFactorToken =
                errors?.substringAfter("Token:", "NOT FOUND").takeIf { it != "NOT FOUND" }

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
