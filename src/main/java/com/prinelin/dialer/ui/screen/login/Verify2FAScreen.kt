/*
 * Drives the second sign-in step, where the user enters a one-time code issued after the first
 * login step. The screen path carries the Authorization from that step and the user's email. Its
 * Presenter verifies codes, requests new ones and runs a per-second resend countdown exposed as a
 * StateFlow, while one-shot results go to the view as Event values on a channel. A verified token
 * is stored and the user-details command is sent, and that command's success handler, bound in
 * onLoad, finishes sign-in and moves to the next setup screen. A bad-request reply can instead
 * carry an account-state payload, which becomes a LoginResult and leads through the not-active,
 * product or cancelled-trial branches to a dialog or a web page.
 */
package com.prinelin.dialer.ui.screen.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.common.business.AppSettings
import com.common.dacmobile.SharedData
import com.common.dacmobile.WebUtility
import com.common.entities.APIAccessPoint
import com.common.entities.APIAccessToken
import com.common.entities.APIPushItem
import com.common.entities.APIToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.repository.texting.TextingRepository
import com.prinelin.dialer.service.HistoryCallCache
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.GetUserBannersAction
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction
import com.prinelin.dialer.service.api.SavePushSettingsAction
import com.prinelin.dialer.service.api.SaveSyncAccessPoints
import com.prinelin.dialer.service.command.GetContactsFromTimeAction
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.service.model.LoginResult
import com.prinelin.dialer.service.model.NotActiveUser
import com.prinelin.dialer.service.util.RxUtil
import com.prinelin.dialer.service.voip.VoipHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.WebPageScreen
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup
import com.prinelin.dialer.ui.util.SimplePopupPresenter
import com.prinelin.dialer.ui.util.ViewEnabledAction
import com.prinelin.dialer.ui.view.login.Verify2FAView
import com.prinelin.dialer.usecase.contacts.PutContactUsecase
import com.prinelin.dialer.util.RxPreferences
import com.prinelin.dialer.util.featuremanagement.Feature
import com.prinelin.dialer.util.featuremanagement.UnleashManager
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase
import com.prinelin.domain.authentication.usecase.RequestNewOtpUseCase
import com.prinelin.domain.authentication.usecase.VerifyOtpUseCase
import com.prinelin.domain.network.result.DataError
import com.prinelin.domain.network.result.Outcome
import com.prinelin.domain.network.result.SafeCallError
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase

import flow.path.Path

import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Both constructor values are mutable fields of the path, not copies held by the presenter. The
 * inner Presenter reads them and replaces them after a new code is requested or after a
 * re-authorization, so the changes persist for the life of this screen object.
 */
@Layout(R.layout.verify_2fa_view)
@WithPresenter(Verify2FAScreen.Presenter::class)
@SuppressLint("NonConstantResourceId")
class Verify2FAScreen(
    private var authorization: Authorization,
    private var email: String
) : Path() {

    companion object {
       /**
        * Returned by getFilteredEmail when the authorization carries no masked email.
        */
       private const val EMAIL_UNKNOWN = "EMAIL_UNKNOWN"
        private const val TOKEN_UNKNOWN = "TOKEN_UNKNOWN"
        /**
         * Sent in place of a missing request id, both when verifying a code and when asking for a
         * new one.
         */
        private const val REQUEST_ID_UNKNOWN = "REQUEST_ID_UNKNOWN"
        /**
         * Resend wait in seconds, used whenever an authorization has no requestInterval.
         */
        private const val REQUEST_DEFAULT = 60
    }

    /**
     * One-shot messages for the view. They travel over a default Channel, which is rendezvous, so
     * each send suspends until a collector of eventChannel takes the value.
     */
    sealed interface Event {
        data object VerificationLoading : Event

        /**
         * Sent with the payload's error text when a bad-request reply is not an account state.
         * This can come from both validateOtp and requestNewOtp, because both route errors through
         * handleOtpError.
         */
        data class ResendCodeFailed(val error: String?) : Event
        /**
         * In every send shown here, the error text is null.
         */
        data class VerificationFailed(val error: String?) : Event
    }

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<Verify2FAView?>(injector) {
        @Inject
        lateinit var loadFullUserDetailsPipe: ActionPipe<LoadFullUserDetailsCommand>

        @Inject
        lateinit var getUserBannersActionPipe: ActionPipe<GetUserBannersAction>

        @Inject
        lateinit var saveSyncAPsPipe: ActionPipe<SaveSyncAccessPoints>

        @Inject
        lateinit var savePushSettingsActionActionPipe: ActionPipe<SavePushSettingsAction>

        @Inject
        lateinit var getUserOnboardingProgressActionPipe: ActionPipe<GetUserOnboardingProgressAction>

        @Inject
        lateinit var trackEvent: TrackEventCase

        @Inject
        lateinit var activity: Activity

        @Inject
        lateinit var authorizeUseCase: AuthorizeUseCase

        @Inject
        lateinit var featureFlag: FeatureFlag

        @Inject
        lateinit var unleashManager: UnleashManager

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var getContactsFromTimeAction: ActionPipe<GetContactsFromTimeAction>

        @Inject
        lateinit var putContactUsecase: PutContactUsecase

        @Inject
        lateinit var voipHelper: VoipHelper

        @Inject
        lateinit var app: Application

        @Inject
        lateinit var rxPreferences: RxPreferences

        @Inject
        lateinit var historyCallCache: HistoryCallCache

        @Inject
        lateinit var textingRepository: TextingRepository

        @Inject
        lateinit var contactsRepository: ContactRepository

        @Inject
        lateinit var conversationsRepository: ConversationsRepository

        @Inject
        lateinit var verifyOtpUseCase: VerifyOtpUseCase

        @Inject
        lateinit var requestNewOtpUseCase: RequestNewOtpUseCase

        private val _eventChannel = Channel<Event>()
        val eventChannel: Flow<Event> = _eventChannel.receiveAsFlow()

        /**
         * Time left before a new code may be requested. It is seeded from the authorization, so a
         * requestInterval of 90 gives 90 seconds and a null gives 60. startCountdown lowers it one
         * second at a time, and a successful requestNewOtp resets it.
         */
        private val _timeOut =
            MutableStateFlow(authorization.requestInterval?.seconds ?: REQUEST_DEFAULT.seconds)

        /**
         * Seeded from the full timeout, so the view shows the starting value until the first tick
         * one second later.
         */
        private val _resendCodeState = MutableStateFlow(getResendTime(_timeOut.value))
        val resendCodeState = _resendCodeState.asStateFlow()

        /**
         * The last LoginResult, set by authenticateCommandSuccess. The userNotActive popup reads
         * it to decide what the positive button does.
         */
        var authActionResult: LoginResult? = null
        lateinit var userNotActive: SimplePopupPresenter

        lateinit var simpleErrorPresenter: SimplePopupPresenter
        lateinit var simpleErrorConfirmerPopup: SimpleConfirmerPopup

        lateinit var confirmerPopup: SimpleConfirmerPopup
        /**
         * Lets requestNewOtp ignore taps while a previous request is still running.
         */
        var requestNewOtpJob: Job? = null

        init {
            // Runs at construction, before onLoad, so the countdown begins as soon as the
            // presenter exists.
            startCountdown()
        }

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            // handleValidToken and the bad-request branch both send the user-details command, and
            // only this binding acts on its result. Progress is shown while it runs, a failure
            // sends VerificationFailed, and a success finishes sign-in through onSignInSuccess.
            bindPipeCached(loadFullUserDetailsPipe)
                .beforeEach(ViewEnabledAction(view))
                .onStart { showCircleProgress() }
                .onFinish { hideCircleProgress() }
                .onFail { _: LoadFullUserDetailsCommand?, throwable: Throwable ->
                    throwable.printStackTrace()
                    handleHttpException(null)
                }
                .onSuccess { onSignInSuccess() }
            confirmerPopup = SimpleConfirmerPopup(view)
            simpleErrorConfirmerPopup = SimpleConfirmerPopup(view)
            simpleErrorPresenter = SimplePopupPresenter()
            // The positive answer is handled by the first flag that matches, in order. A cancelled
            // trial logs out, a product mismatch logs out and opens a store listing, and an
            // invalid product re-authorizes with stored credentials. Anything else records the
            // reactivate click and opens the activation page. A negative answer does nothing here.
            userNotActive = SimplePopupPresenter { positiveConfirmation: Boolean ->
                if (positiveConfirmation) {
                    // A local copy, so every check below reads the same snapshot of the mutable
                    // property.
                    val authActionResult = authActionResult
                    if (authActionResult?.freeTrialNotActive == true) {
                        userDataHelper.logout()
                    } else if (authActionResult?.isProductMismatch == true) {
                        userDataHelper.logout()
                        // An ACTION_VIEW intent with a market: URI, which the device's store app
                        // handles.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.prinelin.connect")
                            )
                        )
                    }
                    else if (authActionResult?.invalidProduct == true) {
                        // Inside launch, this would be the CoroutineScope, so the presenter is
                        // captured first.
                        val thisPresenter = this
                        CoroutineScope(Dispatchers.IO).launch {
                                // Repeats the first login step with the stored username and
                                // password, passing the WAF feature flag.
                                val activate = thisPresenter.authorizeUseCase.invoke(
                                    AppSettings.loadLastLoginUsername(context),
                                    AppSettings.loadLoginPsw(context),
                                    featureFlag.feature(Feature.AWS_WAF_SDK)
                                )
                            when (activate) {
                                is Outcome.Success -> {
                                    // Later validateOtp and requestNewOtp calls use the new
                                    // request id. The countdown is not reset and no event is sent
                                    // here.
                                    authorization = activate.data
                                    email =  AppSettings.loadLastLoginUsername(context)
                                }
                                is Outcome.Error<*> -> {
                                    showNoUserEnabledErrorDialog("We are Sorry, Something went wrong. Please retry")
                                }
                            }
                        }
                    }
                    else  {
                        trackEvent.invoke(EventType.CLICK_REACTIVATE_NOW)
                        // Replaces the current screen with an in-app web page for account
                        // activation.
                        flow.Flow.get(view).set(
                            WebPageScreen(
                                null,
                                WebUtility.getActivateAccountUrl(activity)
                            )
                        )
                    }
                }
            }
            // Attaches each popup presenter to its popup view. Dialogs shown through these
            // presenters need this attachment.
            userNotActive.takeView(confirmerPopup)
            simpleErrorPresenter.takeView(simpleErrorConfirmerPopup)
        }

        fun onBackButtonClicked() {
            flow.Flow.get(view).goBack()
        }

        /**
         * Returns the server-supplied masked address, not the email field of the screen.
         */
        fun getFilteredEmail(): String {
            return authorization.maskedEmail ?: EMAIL_UNKNOWN
        }

        /**
         * Runs on IO. VerificationLoading is sent first and suspends until the view collects it,
         * then the code is checked against the current request id.
         */
        fun validateOtp(otp: String) {
            CoroutineScope(Dispatchers.IO).launch {
                _eventChannel.send(Event.VerificationLoading)
                when (val result = verifyOtpUseCase.invoke(authorization.requestId?: REQUEST_ID_UNKNOWN, otp)) {
                    is Outcome.Success -> {
                        Timber.d("Verify2FAScreen validateOtp: Token validation successful")
                        // A success without a token leaves the coroutine after the loading event,
                        // with nothing more sent.
                        val token = result.data.token ?: return@launch
                        authenticateCommandSuccess(token)
                        // User details are requested from handleValidToken.
                    }
                    is Outcome.Error<*> -> {
                        handleOtpError(result.error)
                    }
                }
            }
        }

        /**
         * The bad-request case is tested first, so it keeps its own branch even if it is also a
         * kind of HttpException. Errors other than HTTP errors both send VerificationFailed and
         * show the generic dialog.
         */
        private suspend fun handleOtpError(error: com.prinelin.domain.network.result.Error) {
            when (error) {
                is DataError.Network.HttpExceptionBadRequest -> {
                    handleHttpExceptionBadRequest(error)
                }

                is DataError.Network.HttpException -> {
                    handleHttpException(null)
                }

                else -> {
                    handleHttpException(null)
                    showGenericErrorDialog("We are Sorry, Something went wrong. Please retry")
                }
            }
        }

        /**
         * A bad-request reply can carry an account-state payload instead of a plain error. When it
         * parses into a LoginResult (with an access token for a cancelled trial), sign-in goes on
         * along the not-active branches. Otherwise the payload's error text is reported as a resend
         * failure.
         */
        private suspend fun handleHttpExceptionBadRequest(error: DataError.Network.HttpExceptionBadRequest) {
            val data = error.data
            val apiTokenObject = data?.toNotActiveUser()
            val loginResult = apiTokenObject?.getLoginResult()
            val tokenString = loginResult?.apiToken?.token?.accessToken

            // Stops when there is no payload or no account state. It also stops when there is no
            // token and the result is either a cancelled trial, whose convert URL needs the token,
            // or not marked as not-active. A not-active result without a token goes on with an
            // empty token string.
            if (data == null || apiTokenObject == null || loginResult == null ||
                tokenString == null && (loginResult.freeTrialNotActive || !loginResult.userNotActive)) {
                notifyResendCodeFailed(data?.error)
                return
            }
            authActionResult = loginResult
            // Because loginResult is passed in, it decides the branch. The token built from the
            // empty string matters only on the active-account branch.
            authenticateCommandSuccess(tokenString ?: "", loginResult)
            // Sent whatever branch was taken. If it succeeds, onSignInSuccess runs through the
            // onLoad binding.
            loadFullUserDetailsPipe.send(LoadFullUserDetailsCommand())
        }

        /**
         * Reads the payload's parts (first error, link, option) as the answer's JSON names. Malformed
         * JSON is logged and treated as no payload.
         */
        private fun SafeCallError.toNotActiveUser(): NotActiveUser? {
            return try {
                // Builds an object with Errors as a one-element array holding the error, plus the
                // link and the options, then has Gson map it onto NotActiveUser. org.json drops a
                // name whose value is null.
                Gson().fromJson(JSONObject().put("Errors", JSONArray().put(error)).put("CancelledAccountOptionsLink", cancelledAccountOptionsLink)
                    .put("CancelledAccountOptions", cancelledAccountOptions).toString(), NotActiveUser::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed to parse NotActiveUser")
                null
            }
        }

        private suspend fun notifyResendCodeFailed(error: String?) {
            _eventChannel.send(Event.ResendCodeFailed(error))
        }

        private  fun handleHttpException(error: String?) {
            CoroutineScope(Dispatchers.IO).launch {
                _eventChannel.send(Event.VerificationFailed(error))
            }
        }


        /**
         * A successful payload yields no result. Otherwise the first matching flag wins, in this
         * order: not active, product GUID, invalid product, cancelled free trial.
         */
        private fun NotActiveUser.getLoginResult(): LoginResult? =
            if (success) {
                null
            } else when {
                isNotActiveAccount -> handleNotActiveAccount()
                isConnectProductGuid == true -> handleConnectProductGuid()
                isInvalidProduct == true -> handleInvalidProduct()
                isFreeTrialCanceledAccount == true -> handleFreeTrialCanceledAccount(this)
                else -> null
            }

        private fun handleNotActiveAccount(): LoginResult {
            return LoginResult(null, true)
        }

        private fun handleConnectProductGuid(): LoginResult {
            return LoginResult(null, true, true, true)
        }

        private fun handleInvalidProduct(): LoginResult {
            return LoginResult(null, true, true)
        }

        /**
         * Wraps the cancelled account's token, when present, as the usToken of a new APIToken. It
         * also passes on the cancelled-account info, options and link, which the convert URL needs
         * later.
         */
        private fun handleFreeTrialCanceledAccount(response: NotActiveUser): LoginResult {
            val token = response.tokenForCanceledAccount?.let {
                APIToken().apply {
                    usToken = APIAccessToken(it)
                }
            }
            return LoginResult(
                token,
                true,
                true,
                response.cancelledAccountInfo,
                response.cancelledAccountOptions,
                response.cancelledAccountOptionsLink
            )
        }

        /**
         * The given result is used when there is one. Otherwise a plain LoginResult is built
         * around the new token, as on the validateOtp path. On that path neither not-active flag
         * is set, so the token goes to handleValidToken, provided it has a US token.
         */
        private suspend fun authenticateCommandSuccess(tokenValue: String, authActionResult: LoginResult? = null) {
            val token = APIToken().apply {
                usToken = APIAccessToken(tokenValue)
            }
            val authResult = authActionResult?: LoginResult(token, false)
            this.authActionResult = authResult

            // Must run before the username is saved. It compares the email with the stored last
            // user and checks whether any last user was stored yet.
            checkLastUserData()
            AppSettings.setLastLoggedInUsername(context, email)

            when {
                authResult.freeTrialNotActive -> handleFreeTrialNotActive(authResult)
                authResult.userNotActive -> handleUserNotActive(authResult)
                else  -> token.let { if (it.hasUSToken()) handleValidToken(it) }
            }
        }

        /**
         * Records the cancel-trial event, then opens the convert URL in an in-app web page.
         */
        private suspend fun handleFreeTrialNotActive(authActionResult: LoginResult) {
            hideProgress()
            trackEvent.invoke(EventType.CLICK_CANCEL_FREE_TRIAL)
            val url = freeTrialCancelledConvertUrl(authActionResult)
            if (url.isNotEmpty()) {
                flow.Flow.get(view).set(WebPageScreen(null, url))
            } else {
                showNoUserEnabledErrorDialog("We are Sorry, Something went wrong. Please retry")
            }
        }

        /**
         * A product mismatch is checked before an invalid product. Each case shows the same popup
         * with different texts, and its positive answer is handled by the userNotActive callback
         * set in onLoad.
         */
        private suspend fun handleUserNotActive(authActionResult: LoginResult) {
            hideProgress()
            when {
                authActionResult.isProductMismatch -> {
                    showUserNotActiveDialog(
                        R.string.product_mismatch_title,
                        R.string.product_mismatch_body,
                        R.string.product_mismatch_positive,
                        R.string.product_mismatch_negative
                    )
                }
                authActionResult.invalidProduct -> {
                    showUserNotActiveDialog(
                        R.string.opt_out_title,
                        R.string.opt_out_body,
                        R.string.opt_out_positive,
                        R.string.opt_out_negative
                    )
                }
                else -> {
                    // The cancel-account event is recorded when the plain not-active dialog is
                    // shown, before the user answers.
                    trackEvent.invoke(EventType.CLICK_CANCEL_ACCOUNT)
                    showUserNotActiveDialog(
                        bodyResId = R.string.not_active_user_body,
                        positiveResId = R.string.reactivate_now
                    )
                }
            }
        }

        /**
         * A title and a negative button are added only when their ids are given. The popup is
         * shown on the main thread.
         */
        private suspend fun showUserNotActiveDialog(
            titleResId: Int? = null,
            bodyResId: Int,
            positiveResId: Int,
            negativeResId: Int? = null
        ) {
            val confirmation = Confirmation.Builder(view)
                .setBody(bodyResId)
                .setPositive(positiveResId)
            titleResId?.let(confirmation::setTitle)
            negativeResId?.let(confirmation::setNegative)

            withContext(Dispatchers.Main) {
                userNotActive.show(confirmation.build())
            }
        }
        /**
         * Moves to the main thread before the dialog helper runs, because callers reach here from
         * IO coroutines.
         */
        suspend fun showNoUserEnabledErrorDialog(message: String) {
            withContext(Dispatchers.Main) {
                showNoUserEnabledErrorDialogOnMain(this@Presenter , message)
            }
        }

        private suspend fun showGenericErrorDialog(message: String) {
            withContext(Dispatchers.Main) {
                showGenericErrorDialogOnMain(this@Presenter , message)
            }
        }

        /**
         * Stores the token, then fires the user-details, banners, onboarding and contacts
         * requests. The contacts request covers changes since the last fetch date. Only the
         * user-details result drives navigation.
         */
        private fun handleValidToken(token: APIToken) {
            userDataHelper.token = token.usToken
            loadFullUserDetailsPipe.send(LoadFullUserDetailsCommand())
            getUserBannersActionPipe.send(GetUserBannersAction())
            requestOnboardingProgress()
            getContactsFromTimeAction.send(
                GetContactsFromTimeAction(
                    putContactUsecase,
                    userDataHelper.lastFetchDate, false
                )
            )
        }

        /**
         * Runs only on the user-details success. A user with no valid extensions is logged out and
         * goes no further.
         */
        private fun onSignInSuccess() {

            if (userDataHelper.validExtensions.isEmpty()) {
                userDataHelper.logout()
                return
            }
            userDataHelper.checkAndSetDefaultNotificationSettings()

            trackEvent.invoke(EventType.LOGIN_SUCCESS)
            hideKeyboard()

            // Access points and push settings are saved only when both full details and selected
            // settings exist.
            if (hasFullDetails()) {
                saveSyncAPsPipe.send(SaveSyncAccessPoints())
                savePushSettingsActionActionPipe
                    .send(SavePushSettingsAction(AppSettings.loadPushSettings(activityHelper.activity).filterIsInstance<APIPushItem>()))
            }
            userDataHelper.setUserCurrentSetupStepAfterSignIn()
            userDataHelper.showNextUserSetupScreen(
                SharedData.singleton().signinSteps.currentStep,
               flow.Flow.get(view),
                activityHelper.activity
            )
            // Drops the cached command result, so a later binding of this pipe does not receive
            // this success again and repeat sign-in.
            loadFullUserDetailsPipe.clearReplays()

            voipHelper.init()
            unleashManager.updateContext()
        }

        private fun hasFullDetails(): Boolean {
            return userDataHelper.hasFullUserDetails() && userDataHelper.hasSelectedSettings()
        }

        /**
         * Sends the request, then watches only the first success. That value is ignored and errors
         * are only logged.
         */
        private fun requestOnboardingProgress() {
            getUserOnboardingProgressActionPipe.send(GetUserOnboardingProgressAction())
            getUserOnboardingProgressActionPipe
                .observeSuccess()
                .observeOn(RxUtil.getScheduler())
                .take(1)
                .subscribe({ _: GetUserOnboardingProgressAction? -> }, {
                    Timber.e(
                        it
                    )
                })
        }

        /**
         * A different user clears all local data. Otherwise voicemail and missed-call push is
         * enabled only when no last user was stored, as on the first login on the device.
         */
        private fun checkLastUserData() {
            if (userDataHelper.isDifferentUserLoggedIn(email ?: "")) clearData()
            else userDataHelper.setEnableVmMissedPushSettings(
                AppSettings.loadLastLoggedInUsername(app) == null
            )
        }

        /**
         * Wipes preferences, call history, texting, contacts, conversations, saved numbers, user
         * details and access points, then re-enables voicemail and missed-call push for the new
         * user.
         */
        private fun clearData() {
            rxPreferences.logout()
            historyCallCache.clear()
            textingRepository.clearAll()
            contactsRepository.clearAll()
            conversationsRepository.clearAll()
            AppSettings.saveOutGoingNumber(app, null)
            AppSettings.saveCurrentSMSNumber(app, null)
            userDataHelper.clearFullUserDetails()
            userDataHelper.saveAccessPoints(emptyList<APIAccessPoint>())
            userDataHelper.setEnableVmMissedPushSettings(true)
        }


        /**
         * Splits the remaining time into whole minutes and the seconds left over. For example, 90
         * seconds gives 1 and 30, and 45 seconds gives 0 and 45.
         */
        private fun getResendTime(timeOut: Duration): TwoFactorState {
            val minutes = timeOut.inWholeMinutes
            val seconds = timeOut.toComponents { _, sec, _ -> sec }
            return TwoFactorState.ResendNotification(minutes, seconds)
        }

        /**
         * Runs on the main thread. If no time is left, it switches straight to ResendCode. Each
         * call starts its own loop, from init and after each successful requestNewOtp.
         */
        fun startCountdown() {
            CoroutineScope(Dispatchers.Main).launch {
                if (_timeOut.value <= 0.seconds) {
                    _resendCodeState.value = TwoFactorState.ResendCode
                    return@launch
                }

                // The first decrement comes one second in. A 60-second wait shows 0 and 59 after
                // one second and reaches ResendCode after sixty.
                delay(1.seconds)
                do {
                    _timeOut.value = _timeOut.value.minus(1.seconds)
                    _resendCodeState.value = getResendTime(_timeOut.value)
                    if (_timeOut.value <= 0.seconds) {
                        _resendCodeState.value = TwoFactorState.ResendCode
                        break
                    }
                    delay(1.seconds)
                } while (true)
            }
        }


        /**
         * A link without a question mark gets "?convert=" plus the token, one with a question mark
         * gets "&convert=", and with no link the result starts at "convert=". An option equal to
         * signup, ignoring case, adds the new-signup campaign, another non-empty option adds the
         * other campaign, and none adds nothing.
         */
        private fun freeTrialCancelledConvertUrl(authActionResult: LoginResult): String {
            val convertUrl = StringBuilder()
            authActionResult.CancelledAccountOptionsLink?.takeIf { it.isNotEmpty() }
                ?.let {
                    convertUrl.append(it)
                    if (it.contains('?')) convertUrl.append("&")
                    else convertUrl.append("?")
                }


            // The non-null assertion relies on handleHttpExceptionBadRequest, which stops a
            // cancelled-trial result that has no access token.
            convertUrl.append("convert=${authActionResult.apiToken!!.usToken.accessToken}")
            authActionResult.CancelledAccountOptions?.takeIf { it.isNotEmpty() }
                ?.let {
                    if (it.equals("signup", true)) {
                        convertUrl.append(
                            "&utm_source=product" +
                                    "&utm_medium=referrer" +
                                    "&utm_campaign=app-android-expired-trial-new-signup" +
                                    "&deviceType=Android"
                        )
                    } else {
                        convertUrl.append(
                            "&utm_source=product" +
                                    "&utm_medium=referrer" +
                                    "&utm_campaign=app-android-expired-trial" +
                                    "&deviceType=Android"
                        )
                    }
                }
            return convertUrl.toString()
        }

        /**
         * Ignored while an earlier request is still active. A success replaces the authorization
         * with its new request id and interval, resets the timer and restarts the countdown. A
         * failure is handled like a verification error, so it can end in ResendCodeFailed.
         */
        fun requestNewOtp() {
            if (requestNewOtpJob?.isActive == true) return
            requestNewOtpJob = CoroutineScope(Dispatchers.IO).launch {
                when (val result = requestNewOtpUseCase.invoke(authorization.requestId ?: REQUEST_ID_UNKNOWN)) {
                    is Outcome.Success -> {
                        authorization = result.data
                        _timeOut.value =
                            result.data.requestInterval?.seconds ?: REQUEST_DEFAULT.seconds
                        startCountdown()
                    }

                    is Outcome.Error<*> -> {
                        handleOtpError(result.error)
                    }
                }
            }

        }


    }

}

private fun showGenericErrorDialogOnMain(
    presenter: Verify2FAScreen.Presenter,
    message: String
) {
}

private suspend fun showNoUserEnabledErrorDialogOnMain(
    presenter: Verify2FAScreen.Presenter,
    message: String
) {
}
