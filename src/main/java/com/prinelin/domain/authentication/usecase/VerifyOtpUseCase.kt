/*
 * Submits a username and one-time code to the repository's verifyOtp and yields the AccessToken as
 * a Success, or an Error describing why it failed; cancellation alone escapes as an exception.
 * HTTP failures carry the first message, cancelled-account details and any token parsed from the
 * error body.
 */
package com.prinelin.domain.authentication.usecase

import com.prinelin.data.authentication.AuthRepository
import com.prinelin.data.authentication.local.AccessToken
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

class VerifyOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(username: String, otp: String): Outcome<AccessToken> {
        return try {
            Outcome.Success(authRepository.verifyOtp(username, otp))
        } catch (e: UnresolvedAddressException) {
            Timber.e(e)
            Outcome.Error(DataError.Network.NoInternet)
        } catch (e: CancellationException) {
            // Kept before the generic Exception handler so structured concurrency still sees
            // cancellation instead of a converted Unknown result.
            throw e
        } catch (e: HttpException) {
            // Null if the response or its error body is missing, which leaves every derived field
            // below null too.
            val errorBody = e.response()?.errorBody()?.string()
            val errors =
                errorBody?.let { try { JSONObject(it).optJSONArray("Errors")?.getString(0) } catch (ignored: JSONException) { null } }
            val cancelledAccountLink =
                errorBody?.let { try { JSONObject(it).optString("CancelledAccountOptionsLink") } catch (ignored: JSONException) { null } }
            // When the body is JSON but has no CancelledAccountOptions key, this is an empty
            // string rather than null.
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
            // Failures that are neither HTTP errors nor unresolved addresses all collapse into
            // this single Unknown error after being logged.
            Outcome.Error(DataError.Network.Unknown)
        }
    }
}
