/*
 * Runs the sign-in screen, which has two login paths. onSignIn validates the input and calls
 * requestAuth, which asks for contact permissions and then runs authorizeUseCase on an IO
 * coroutine. That call either opens Verify2FAScreen, shows a popup or web page for a cancelled
 * account, or sends a NetworkError through eventChannel. The second path goes through
 * authenticatePipe, used for re-authentication: onAuthSuccess stores the result in
 * authActionResult, and handleValidToken sends the user-details command. When the cached details
 * pipe succeeds, onSignInSuccess finishes setup and navigates on. The popup presenters and
 * authActionResult are shared state, so onLoad must run before any pipe result or popup callback
 * arrives.
 */
package com.prinelin.dialer.ui.screen.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.common.business.AppSettings
import com.common.dacmobile.SharedData
import com.common.dacmobile.WebUtility
import com.common.entities.APIPushItem
import com.common.entities.APIToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.dialer.R
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.AuthenticateCommand
import com.prinelin.dialer.service.api.GetAutoreplyAction
import com.prinelin.dialer.service.api.GetUserBannersAction
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction
import com.prinelin.dialer.service.api.SavePushSettingsAction
import com.prinelin.dialer.service.api.SaveSyncAccessPoints
import com.prinelin.dialer.service.command.GetContactsFromTimeAction
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand
import com.prinelin.dialer.service.database.model.DummyContactFactory
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.service.model.LoginResult
import com.prinelin.dialer.service.util.RxUtil
import com.prinelin.dialer.service.voip.VoipHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.WebPageScreen
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup
import com.prinelin.dialer.ui.util.SimplePopupPresenter
import com.prinelin.dialer.ui.util.ViewEnabledAction
import com.prinelin.dialer.ui.view.login.SignInView
import com.prinelin.dialer.usecase.UsecaseHandler
import com.prinelin.dialer.usecase.contacts.PutContactUsecase
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase
import com.prinelin.dialer.util.DialerSpecial
import com.prinelin.dialer.util.IBCXLogObserver
import com.prinelin.dialer.util.featuremanagement.Feature
import com.prinelin.dialer.util.featuremanagement.UnleashManager
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase
import com.prinelin.domain.network.result.DataError
import com.prinelin.domain.network.result.Outcome
import com.prinelin.domain.network.result.SafeCallError
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.tbruyelle.rxpermissions.RxPermissions

import flow.Flow
import flow.path.Path

import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mortar.PopupPresenter

import timber.log.Timber

/**
 * SignInScreen holds no fields of its own. The annotations tie this path to its layout and to
 * Presenter, which does all the work.
 */
@Layout(R.layout.sign_in_view)
@WithPresenter(SignInScreen.Presenter::class)
@SuppressLint("NonConstantResourceId")
class SignInScreen : Path() {

    /**
     * Presenter owns every pipe binding, popup and navigation step for the screen, and lives as
     * long as the screen's view is loaded.
     */
    @SuppressLint("NewApi")
    class Presenter(injector: InjectablePresenter.PresenterInjector): ScreenPresenter<SignInView>(injector) {
        companion object {
            val TAG: String = SignInScreen::class.java.simpleName
            /**
             * WEB_URL already carries a query string, so startSignUpScreen adds the device type
             * with "&" rather than "?".
             */
            const val WEB_URL: String = "https://signup.example/plans?utm_source=product&utm_medium=referrer&utm_campaign=app-android-plans"
            /**
             * DOWNLOAD_URL is opened with ACTION_VIEW when the user confirms the product-mismatch
             * popup.
             */
            const val DOWNLOAD_URL: String = "market://details?id=com.example.connect"
            /**
             * Starting capacity for the builder in getFreeTrialCancelledConvertUrl; a longer URL
             * still fits because StringBuilder grows as needed.
             */
            const val URL_BUILDER_CAPACITY: Int = 1024
        }

        /**
         * Only requestReAuth sends on authenticatePipe, and bindToAuthenticatePipe receives its
         * results.
         */
        @Inject lateinit var authenticatePipe: ActionPipe<AuthenticateCommand>
        @Inject lateinit var saveSyncAPsPipe: ActionPipe<SaveSyncAccessPoints>
        @Inject lateinit var savePushSettingsActionActionPipe: ActionPipe<SavePushSettingsAction>
        @Inject lateinit var getAutoreplyActionPipe: ActionPipe<GetAutoreplyAction>
        /**
         * A successful LoadFullUserDetailsCommand is what triggers onSignInSuccess, through the
         * cached binding made in onLoad.
         */
        @Inject lateinit var loadFullUserDetailsPipe: ActionPipe<LoadFullUserDetailsCommand>
        @Inject lateinit var getUserBannersActionPipe: ActionPipe<GetUserBannersAction>
        @Inject lateinit var getUserOnboardingProgressActionPipe: ActionPipe<GetUserOnboardingProgressAction>
        @Inject lateinit var userDataHelper: UserDataHelper
        @Inject lateinit var authorizeUseCase: AuthorizeUseCase
        @Inject lateinit var getContactsFromTimeAction: ActionPipe<GetContactsFromTimeAction>
        @Inject lateinit var putContactUsecase: PutContactUsecase
        @Inject lateinit var confirmer: PopupPresenter<Confirmation, Boolean>
        @Inject lateinit var special: DialerSpecial
        @Inject lateinit var trackEvent: TrackEventCase
        @Inject lateinit var activity: Activity
        @Inject lateinit var featureFlag: FeatureFlag
        @Inject lateinit var usecaseHandler: UsecaseHandler
        @Inject lateinit var restoreContactUsecase: RestoreContactUsecase
        @Inject lateinit var rxPermissions: RxPermissions
        @Inject lateinit var voipHelper: VoipHelper
        @Inject lateinit var unleashManager: UnleashManager
        /**
         * One popup view is shared by every popup presenter below, each of which calls takeView
         * with it in onLoad.
         */
        private lateinit var confirmerPopup: SimpleConfirmerPopup
        /**
         * Set in onAuthSuccess and read later by the userNotActive callback and
         * getFreeTrialCancelledConvertUrl. Reading it before any authenticate success throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var authActionResult: LoginResult
        /**
         * These presenters are built in onLoad, so the safe calls skip any show that happens
         * before onLoad runs.
         */
        private var reactivateAccount: SimplePopupPresenter? = null
        private var regionConfirmer: SimplePopupPresenter? = null
        private var noExtensionsError: SimplePopupPresenter? = null
        private var userNotActive: SimplePopupPresenter? = null

        /**
         * A default Channel is a rendezvous channel, so send in requestAuth suspends its IO
         * coroutine until a collector receives the event. receiveAsFlow hands each event to a
         * single collector.
         */
        private val _eventChannel = Channel<Event>()
        val eventChannel: kotlinx.coroutines.flow.Flow<Event> = _eventChannel.receiveAsFlow()

        @SuppressLint("CheckResult")
        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            activityHelper.setTranslucentStatus(true)
            activityHelper.setTranslucentNavigation(false)
            // The authenticate pipe is bound before the details pipe because its success is what
            // sends the details command.
            bindToAuthenticatePipe()
            // The cached binding can replay a past result to a new binding, which is why
            // onSignInSuccess calls clearReplays. onFinish hides the progress after both success
            // and failure; failure also runs loginFailed.
            bindPipeCached(loadFullUserDetailsPipe)
                .beforeEach(ViewEnabledAction(view as View?))
                .onStart { showCircleProgress() }
                .onFinish { hideCircleProgress() }
                .onFail { _, throwable ->
                    loginFailed()
                    throwable.printStackTrace()
                }.onSuccess { onSignInSuccess() }

            confirmerPopup = SimpleConfirmerPopup(view as View?)
            confirmer.takeView(confirmerPopup)
            regionConfirmer = SimplePopupPresenter()
            regionConfirmer?.takeView(confirmerPopup)
            noExtensionsError = SimplePopupPresenter()
            noExtensionsError?.takeView(confirmerPopup)
            // The same flags as handleUserNotActive are checked here, with freeTrialNotActive
            // first. A negative answer does nothing. For example, with isProductMismatch true and
            // freeTrialNotActive false, confirming logs out and opens the store listing.
            userNotActive = SimplePopupPresenter { isConfirmed: Boolean ->
                if (isConfirmed) {
                    if (authActionResult.freeTrialNotActive)
                        userDataHelper.logout()
                    else if (authActionResult.isProductMismatch) {
                        userDataHelper.logout()
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL)))
                    } else if (authActionResult.invalidProduct) {
                        // Re-authenticates with the credentials saved in AppSettings, and the
                        // outcome returns through onAuthSuccess.
                        val username = AppSettings.loadLastLoginUsername(context)
                        val password = AppSettings.loadLoginPsw(context)
                            requestReAuth(username, password)
                    } else {
                        trackEvent(EventType.CLICK_REACTIVATE_NOW)
                        Flow.get(view).set(WebPageScreen(null, WebUtility.getActivateAccountUrl(activity)))
                    }
                }
            }
            // The button result is ignored, so either answer opens the account activation page.
            reactivateAccount = SimplePopupPresenter { _: Boolean ->
                trackEvent(EventType.CLICK_REACTIVATE_NOW)
                Flow.get(view).set(WebPageScreen(null, WebUtility.getActivateAccountUrl(activity)))
            }
            // userNotActive and reactivateAccount are attached to the popup view only after both
            // have been built.
            userNotActive?.takeView(confirmerPopup)
            reactivateAccount?.takeView(confirmerPopup)
        }

        /**
         * This binding has no onFinish. Progress is hidden by hideProgress in the inactive-account
         * handlers, by loginFailed, or later by the details pipe's onFinish.
         */
        private fun bindToAuthenticatePipe() {
            bindPipe(authenticatePipe)
                .onStart { showCircleProgress() }
                .onFail { _, t ->
                    loginFailed()
                    t.printStackTrace()
                }
                .onSuccess { action ->
                    onAuthSuccess(action)
                }
        }

        /**
         * The order of checks matters: a result flagged both freeTrialNotActive and userNotActive
         * takes the free-trial branch. If neither flag is set and the token is null or hasUSToken
         * is false, nothing further happens.
         */
        private fun onAuthSuccess(action: AuthenticateCommand) {
            authActionResult = action.result
            val token = authActionResult.apiToken

            if(authActionResult.freeTrialNotActive) {
                handleFreeTrialNotActive()
            } else if (authActionResult.userNotActive)  {
                handleUserNotActive()
            } else if (token != null && token.hasUSToken())  {
                handleValidToken(token)
            }
        }

        /**
         * Tracks the cancelled trial, then opens the conversion page if a URL was built, or shows
         * a generic error popup otherwise.
         */
        private fun handleFreeTrialNotActive() {
            hideProgress()
            trackEvent(EventType.CLICK_CANCEL_FREE_TRIAL)
            val freeTrialCancelledConvertUrl = getFreeTrialCancelledConvertUrl()
            if (freeTrialCancelledConvertUrl.isNotEmpty()) {
                Flow.get(view as View).set(WebPageScreen(null, freeTrialCancelledConvertUrl))
            } else {
                userNotActive?.show(
                    Confirmation.Builder(view as View)
                        .setTitle("Error")
                        .setBody("We are Sorry, Something went wrong. Please retry")
                        .setPositive(R.string.ok)
                        .build()
                )
            }
        }

        /**
         * isProductMismatch is checked before invalidProduct, and a result with neither flag gets
         * the reactivation popup. The userNotActive callback in onLoad decides what each
         * confirmation does.
         */
        private fun handleUserNotActive() {
            hideProgress()
            if (authActionResult.isProductMismatch) {
                userNotActive?.show(
                    Confirmation.Builder(view as View)
                        .setTitle(R.string.product_mismatch_title)
                        .setBody(R.string.product_mismatch_body)
                        .setPositive(R.string.product_mismatch_positive)
                        .setNegative(R.string.product_mismatch_negative)
                        .build()
                )
            } else if (authActionResult.invalidProduct) {
                userNotActive?.show(
                    Confirmation.Builder(view as View)
                        .setTitle(R.string.opt_out_title)
                        .setBody(R.string.opt_out_body)
                        .setPositive(R.string.opt_out_positive)
                        .setNegative(R.string.opt_out_negative)
                        .build()
                )
            } else {
                trackEvent(EventType.CLICK_CANCEL_ACCOUNT)
                userNotActive?.show(
                    Confirmation.Builder(view as View)
                        .setBody(R.string.not_active_user_body)
                        .setPositive(R.string.reactivate_now)
                        .build()
                )
            }
        }

        /**
         * Stores the token and then fires four independent requests. Only the user-details result
         * moves the sign-in flow forward.
         */
        private fun handleValidToken(token: APIToken) {
            val value = token.token
            userDataHelper.setToken(value)
            requestUserDetail()
            requestUserBanners()
            requestOnboardingProgress()

            // Contacts are fetched starting from the stored last fetch date, and putContactUsecase
            // is passed in to handle each received contact.
            getContactsFromTimeAction.send(
                GetContactsFromTimeAction(
                    putContactUsecase,
                    userDataHelper.lastFetchDate,
                    false
                )
            )
        }

        /**
         * Runs after the full user details have loaded. A user with no valid extensions is logged
         * out and goes no further.
         */
        fun onSignInSuccess() {
            if (userDataHelper.validExtensions.isEmpty()) {
                noExtensionsError?.show(Confirmation.Builder(view as View)
                    .setTitle(R.string.no_extension_title)
                    .setBody(R.string.no_extension_body)
                    .setPositive(R.string.ok)
                    .build()
                )
                userDataHelper.logout()
                return
            }

            // The steps from here on run only for users with at least one valid extension.
            userDataHelper.checkAndSetDefaultNotificationSettings()
            getAutoreplyActionPipe.send(GetAutoreplyAction())
            trackEvent(EventType.LOGIN_SUCCESS)
            hideKeyboard()
            logCrashlyticsUser()

            // Access points and push settings are saved only when the full details and the
            // selected settings are both present.
            if (hasFullDetails()) {
                saveSyncAPsPipe.send(SaveSyncAccessPoints())
                // filterIsInstance keeps only the APIPushItem entries from the loaded push
                // settings and drops everything else.
                savePushSettingsActionActionPipe.send(SavePushSettingsAction(AppSettings.loadPushSettings(activityHelper.activity).filterIsInstance<APIPushItem>()))
            }

            // The setup step is set first, so showNextUserSetupScreen reads the updated current
            // step from SharedData.
            userDataHelper.setUserCurrentSetupStepAfterSignIn()
            userDataHelper.showNextUserSetupScreen(
                SharedData.singleton().signinSteps.currentStep,
                Flow.get(view), activityHelper.activity)

            // Clearing the replays keeps a later bind of the cached pipe from replaying this
            // success and running onSignInSuccess a second time.
            loadFullUserDetailsPipe.clearReplays()
            voipHelper.init()

            // Dummy contacts are restored only when both contact permissions are granted and the
            // inbound-call feature is on. The observer logs the success or error event types.
            if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE)) {
                usecaseHandler.execute(restoreContactUsecase, DummyContactFactory
                    .getInstance(userDataHelper.accessPointNumbers))
                    .subscribe(IBCXLogObserver(TAG, EventType.IBCX_RESTORE_DUMMY_CONTACT_APP_STARTS, EventType.IBCX_ERROR_RESTORE_DUMMY_CONTACT_APP_STARTS))
            }
            unleashManager.updateContext()
        }

        /**
         * Tags crash reports with the user's id and email. Nothing is set when userDetails is
         * null.
         */
        private fun logCrashlyticsUser() {
            val crashlytics = FirebaseCrashlytics.getInstance()

            if (userDataHelper.userDetails != null) {
                crashlytics.setUserId(userDataHelper.userDetails.VpsId.toString())
                crashlytics.setCustomKey("UserName", userDataHelper.userDetails.Email)
            }
        }

        private fun hasFullDetails(): Boolean {
            return userDataHelper.hasFullUserDetails() && userDataHelper.hasSelectedSettings()
        }

        /**
         * Builds the conversion URL from authActionResult. A link containing "?" gets "&"
         * appended, and any other link gets "?". With link "L?a=1", token T and options "SignUp",
         * the result is "L?a=1&convert=T" followed by the new-signup campaign parameters. With no
         * link, the string starts with "convert=".
         */
        private fun getFreeTrialCancelledConvertUrl(): String {
            val stringBuilder = StringBuilder(URL_BUILDER_CAPACITY)
            if (authActionResult.CancelledAccountOptionsLink != null &&
                authActionResult.CancelledAccountOptionsLink?.isNotEmpty() == true) {
                stringBuilder.append(authActionResult.CancelledAccountOptionsLink)
                val string = if (authActionResult.CancelledAccountOptionsLink?.contains("?") == true) {
                    "&"
                } else {
                    "?"
                }
                stringBuilder.append(string)
            }
            // Requires a non-null apiToken; a null one throws NullPointerException here.
            val apiToken = authActionResult.apiToken!!
            stringBuilder.append("convert=${apiToken.usToken.accessToken}")

            if (authActionResult.CancelledAccountOptions != null && authActionResult.CancelledAccountOptions?.isNotEmpty() == true) {
                val cancelledAccountOptions = authActionResult.CancelledAccountOptions
                // The "signup" match ignores case, and any other non-empty option selects the
                // expired-trial parameters instead.
                val enumOption = if(cancelledAccountOptions?.equals("signup", ignoreCase = true) == true) {
                    "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-expired-trial-new-signup&deviceType=Android"
                } else {
                    "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-expired-trial&deviceType=Android"
                }
                stringBuilder.append(enumOption)
            }

            return stringBuilder.toString()
        }

        /**
         * Detaches the shared popup view from these presenters when the screen's view goes away.
         */
        override fun dropView(view: SignInView) {
            super.dropView(view)
            confirmer.dropView(confirmerPopup)
            regionConfirmer?.dropView(confirmerPopup)
            noExtensionsError?.dropView(confirmerPopup)
        }

        /**
         * A special code takes priority over login: when processSpecialNumber returns a code, only
         * a toast is shown. Otherwise the email must be non-empty and the password at least 6
         * characters, so "abcde" marks all inputs as errors.
         */
        fun onSignIn(email: String?, password: String) {
            val code = special.processSpecialNumber(email, true)
            if (code != null) {
                toastHelper.showStatusToast("Special code entered", code)
            } else {
                hideKeyboard()
                if (!TextUtils.isEmpty(email) && password.length > 5)  {
                    requestAuth(email!!, password)
                } else {
                    (view as? SignInView)?.setAllInputsError()
                }
            }
        }

        /**
         * The subscriber ignores the permission result, so authorization runs whether the
         * permissions are granted or denied. Each call starts a new CoroutineScope that is not
         * tied to the presenter.
         */
        @SuppressLint("CheckResult")
        private fun requestAuth(username: String, password: String) {
            rxPermissions
                .request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe {
                    // The username is saved before the server answers, so the login getter returns
                    // it even after a failed attempt.
                    AppSettings.setLastLoginUsername(context, username)
                    CoroutineScope(Dispatchers.IO).launch {
                        val awsWafSDK = featureFlag.feature(Feature.AWS_WAF_SDK)
                        val authorization = authorizeUseCase.invoke(username, password, awsWafSDK)

                        when (authorization) {
                            is Outcome.Success -> {
                                start2FAScreen(authorization.data, username)
                            } is Outcome.Error<*> -> {
                                // Only a bad-request HTTP error carries SafeCallError data. Any
                                // other error leaves data null, so handleErrorMessage returns
                                // false and UNKNOWN_ERROR is sent.
                                val error = authorization.error as? DataError.Network.HttpExceptionBadRequest
                                val data = error?.data
                                val isSpecialCase = handleErrorMessage(data)
                                if (isSpecialCase) return@launch
                                val errorMessage = data?.error ?: UNKNOWN_ERROR
                                _eventChannel.send(Event.NetworkError(errorMessage))
                            }
                        }
                    }
                }
        }

        // Returns true when the error was handled here by showing a dedicated popup or page
        private suspend fun handleErrorMessage(safeCallError: SafeCallError?): Boolean {
            // Matches the server message by case-sensitive substring, checking the
            // cancelled-account text before the cancelled-free-trial text.
            val error = safeCallError?.error
            return when {
                error?.contains("Account cancelled") == true -> {
                    trackEvent(EventType.CLICK_CANCEL_ACCOUNT)
                    // Popups must be shown on the main thread. If the view is gone, nothing is
                    // shown, but true is still returned so no NetworkError is sent.
                    withContext(Dispatchers.Main) {
                        val signInView = view as? SignInView ?: return@withContext
                        reactivateAccount?.show(
                            Confirmation.Builder(signInView)
                                .setBody(R.string.not_active_user_body)
                                .setPositive(R.string.reactivate_now)
                                .build()
                        )
                    }
                    true
                }

                error?.contains("FreeTrial Account is Canceled") == true -> {
                    // The URL is built on the IO thread, before switching to Main for navigation.
                    val url = buildUrl(safeCallError)
                    withContext(Dispatchers.Main) {
                        if (url.isNotEmpty()) {
                            Flow.get(view as SignInView).set(WebPageScreen(null, url))
                        } else {
                            userNotActive?.show(
                                Confirmation.Builder(view as SignInView)
                                    .setTitle("Error")
                                    .setBody("We are Sorry, Something went wrong. Please retry")
                                    .setPositive(R.string.ok)
                                    .build()
                            )
                        }
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Follows the same rules as getFreeTrialCancelledConvertUrl, but the link, options and
         * token come from the error body instead of authActionResult.
         */
        private fun buildUrl(safeCallError: SafeCallError): String {
            val stringBuilder = StringBuilder()
            val link = safeCallError.cancelledAccountOptionsLink
            val option = safeCallError.cancelledAccountOptions

            if (link != null && link.isNotEmpty()) {
                stringBuilder.append(link)
                val separator = if (link.contains("?")) "&" else "?"
                stringBuilder.append(separator)
            }

            // The token goes in as a string template, so the value of cancelledAccountToken is
            // written as it is.
            stringBuilder.append("convert=${safeCallError.cancelledAccountToken}")

            if (option != null && option.isNotEmpty()) {
                val urlParams = if (option.equals("signup", ignoreCase = true)) {
                    "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-expired-trial-new-signup&deviceType=Android"
                } else {
                    "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-expired-trial&deviceType=Android"
                }
                stringBuilder.append(urlParams)
            }

            return stringBuilder.toString()
        }

        /**
         * Navigation has to run on Main because this is called from the IO coroutine in
         * requestAuth.
         */
        private suspend fun start2FAScreen(authorization: Authorization, username: String) {
            withContext(Dispatchers.Main) {
                Flow.get(context).set(Verify2FAScreen(authorization, username))
            }
        }

        /**
         * The result arrives through bindToAuthenticatePipe and goes through the same
         * onAuthSuccess branches as any other authenticate result.
         */
        private fun requestReAuth(username: String, password: String) {
            authenticatePipe.send(AuthenticateCommand(username, password, true))
        }

        /**
         * Its success or failure is handled by the cached binding in onLoad.
         */
        private fun requestUserDetail() {
            loadFullUserDetailsPipe.send(LoadFullUserDetailsCommand())
        }

        private fun requestUserBanners() {
            getUserBannersActionPipe.send(GetUserBannersAction())
        }

        /**
         * Sends the request and then watches for its first success on RxUtil's scheduler. The
         * value is discarded, and only errors are logged.
         */
        @SuppressLint("CheckResult")
        private fun requestOnboardingProgress() {
            getUserOnboardingProgressActionPipe.send(GetUserOnboardingProgressAction())
            val onboardingProgressObservable =
                getUserOnboardingProgressActionPipe
                    .observeSuccess()
                    .observeOn(RxUtil.getScheduler())
                    .take(1)

            onboardingProgressObservable.subscribe({}, { Timber.e(it) })
        }

        /**
         * Called from the failure handlers of both pipes. It logs the user out, so a partly stored
         * token does not survive the failed attempt.
         */
        fun loginFailed() {
            trackEvent(EventType.LOGIN_FAIL)
            hideCircleProgress()
            userDataHelper.logout()
            (view as? SignInView)?.setAllInputsError()
            // The authenticate pipe bound in onLoad stays bound after a failure, so the next
            // attempt is observed once.
        }

        /**
         * The userId is passed as-is to ForgotPasswordScreen.
         */
        fun startRecoveryPasswordScreen(userId: String) {
            Flow.get(view as View?).set(ForgotPasswordScreen(userId))
        }

        fun startRecoveryUserIdScreen() {
            Flow.get(view as View?).set(ForgotUserIdScreen())
        }

        fun startSignUpScreen() {
            trackEvent(EventType.CLICK_NEED_ACCOUNT)
            // Opens the sign-up plans page titled with the grasshopper string, with the device
            // type appended to WEB_URL's query.
            Flow.get(view as View?).set(
                WebPageScreen(
                    getString(R.string.grasshopper),
                    WEB_URL + "&deviceType=Android"
                )
            )
        }

        /**
         * Returns the last username saved in AppSettings, which requestAuth writes on every
         * attempt.
         */
        val login: String
            get() {
                var username = ""
                if (TextUtils.isEmpty(username)) {
                    username = AppSettings.loadLastLoginUsername(context)
                }
                return username
            }

    }

    /**
     * One-off events for the view to collect from eventChannel. NetworkError carries the server's
     * error text or UNKNOWN_ERROR.
     */
    sealed interface Event {
        data class NetworkError(val message: String): Event
    }

    companion object {
        /**
         * Fallback message sent when a failed authorization has no error text in its data.
         */
        const val UNKNOWN_ERROR: String = "Unknown Error"
    }
}
