/*
 * Logs a user in as a Janet command and reports a LoginResult. When no token is preset, it calls
 * authService.login. A returned token triggers checkLastUserData, saves the password and username,
 * and succeeds. An HTTP 400 has its error body parsed as NotActiveUser to tell inactive,
 * product-mismatch, invalid-product and cancelled-trial accounts apart. Each of those is reported
 * through onSuccess with a suitably built LoginResult rather than as a failure. When token is
 * already set, the same mapping runs on it without any network call. The injected fields must be
 * populated before run.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.AuthService;
import com.common.entities.APIAccessToken;
import com.common.entities.APIToken;
import com.google.gson.Gson;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.model.LoginResult;
import com.prinelin.dialer.service.model.NotActiveUser;
import com.prinelin.dialer.util.RxPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.Collections;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

@CommandAction
public class AuthenticateCommand extends Command<LoginResult> {
    /**
     * Holds the login subscription; disposing it stops the result from reaching the callback.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    Application app;
    @Inject
    TextingRepository textingRepository;
    @Inject
    HistoryCallCache historyCallCache;
    @Inject
    RxPreferences rxPreferences;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    ContactRepository contactsRepository;
    @Inject
    ConversationsRepository conversationsRepository;
    @Inject
    AuthService authService;
    public final String password;
    public final String email;
    /**
     * If set before run, the network login is skipped and this value is wrapped in an
     * APIAccessToken as if login had returned it.
     */
    public String token;
    public final boolean updateProduct;

    public AuthenticateCommand(String email, String password, boolean updateProduct) {
        this.email = email;
        this.password = password;
        this.updateProduct = updateProduct;
    }

    @Override
    public void run(CommandCallback<LoginResult> callback) {
        if (token == null) {
            compositeDisposable.add(authService
                    .login(email, password, updateProduct)
                    .subscribe(usToken -> {
                                APIToken result = new APIToken();
                                result.usToken = usToken;
                                LoginResult loginResult = new LoginResult(result, false);
                                // An inactive user or trial is still delivered as a success so the
                                // caller can show the account state. The password is saved in this
                                // branch only when the product is invalid.
                                if (loginResult.getUserNotActive() || loginResult.getFreeTrialNotActive()) {
                                    if (loginResult.isProductMismatch()) {
                                        callback.onSuccess(loginResult);
                                    } else if (loginResult.getInvalidProduct()) {
                                        AppSettings.saveLoginPsw(app, password);
                                    }
                                    callback.onSuccess(loginResult);

                                } else {
                                    // Only a non-null token counts as a completed login; anything
                                    // else fails with a generic error.
                                    if (result.usToken != null) {
                                        // checkLastUserData must run before
                                        // setLastLoggedInUsername, so that its read of the last
                                        // logged-in name still sees the previous user.
                                        checkLastUserData();
                                        AppSettings.saveLoginPsw(app, password);
                                        AppSettings.setLastLoggedInUsername(app, email);
                                        callback.onSuccess(loginResult);
                                    } else {
                                        callback.onFail(new Throwable("Login failed"));
                                    }
                                }
                            },
                            throwable -> {
                                // Only HTTP 400 bodies are inspected; other status codes and
                                // non-HTTP errors go straight to onFail.
                                if (throwable instanceof HttpException) {
                                    HttpException exception = (HttpException) throwable;
                                    if (exception.code() == 400) {
                                        // This local shadows the token field, so the
                                        // cancelled-trial branch never changes the command's own
                                        // token.
                                        APIToken token = new APIToken();
                                        NotActiveUser status = new
                                                Gson()
                                                .fromJson(exception.response().errorBody().string(), NotActiveUser.class);
                                        LoginResult loginResult = null;
                                        // A 400 whose body reports success gives no account status
                                        // to act on, so it is treated as a failure.
                                        if (!status.success) {

                                            // Checks run in this order and the first match wins.
                                            // An account flagged both not-active and cancelled is
                                            // therefore reported as not active.
                                            if (status.isNotActiveAccount()) {
                                                loginResult = new LoginResult(null, true);
                                            } else
                                            if (status.isConnectProductGuid()) {
                                                loginResult = new LoginResult(null, true, true, true);
                                            } else if (status.isInvalidProduct()) {
                                                loginResult = new LoginResult(null, true, true);
                                            } else if (status.isFreeTrialCanceledAccount()) {
                                                // The server may supply a token for a cancelled
                                                // trial. If so, it is wrapped into the result;
                                                // otherwise a null token is passed on together with
                                                // the cancellation info, options and link.
                                                String tokenForCanceledAccount = status.getTokenForCanceledAccount();
                                                if (tokenForCanceledAccount == null) {
                                                    token = null;
                                                } else {
                                                    token.usToken = new APIAccessToken();
                                                    token.usToken.setAccessToken(tokenForCanceledAccount);
                                                }
                                                loginResult = new LoginResult(token,
                                                        true,
                                                        true,
                                                        status.getCancelledAccountInfo(),
                                                        status.getCancelledAccountOptions(),
                                                        status.getCancelledAccountOptionsLink());
                                            } else {
                                                // An unrecognised status fails with the original
                                                // HttpException; the return skips the shared
                                                // onSuccess below.
                                                callback.onFail(exception);
                                                return;
                                            }
                                            callback.onSuccess(loginResult);
                                        } else {
                                            callback.onFail(exception);
                                        }
                                    } else {
                                        callback.onFail(exception);
                                    }
                                } else {
                                    // Transport or parsing errors are logged and passed through
                                    // unchanged.
                                    Timber.i(throwable);
                                    callback.onFail(throwable);
                                }
                            }));
        } else {
            // Mirrors the success mapping above, but uses the preset token instead of a server
            // response.
            APIToken result = new APIToken();
            result.usToken = new APIAccessToken(token);
            LoginResult loginResult = new LoginResult(result, false);
            if (loginResult.getUserNotActive() || loginResult.getFreeTrialNotActive()) {
                if (loginResult.isProductMismatch()) {
                    callback.onSuccess(loginResult);
                } else if (loginResult.getInvalidProduct()) {
                    AppSettings.saveLoginPsw(app, password);
                }
                callback.onSuccess(loginResult);

            } else {
                if (result.usToken != null) {
                    checkLastUserData();
                    AppSettings.saveLoginPsw(app, password);
                    AppSettings.setLastLoggedInUsername(app, email);
                    callback.onSuccess(loginResult);
                } else {
                    callback.onFail(new Throwable("Login failed"));
                }
            }

        }
    }

    /**
     * When a different user is logging in than before, every cached per-user store is wiped. That
     * covers preferences logout, call history, texting, contacts, conversations, the outgoing and
     * SMS numbers, user details and access points, and missed-voicemail push is re-enabled. For
     * the same user, the push setting is enabled only if no username was stored yet, which is a
     * first login; otherwise it is set to false.
     */
    public final void checkLastUserData() {
        boolean isDifferentUserLoggedIn = userDataHelper.isDifferentUserLoggedIn(email);
        if (isDifferentUserLoggedIn) {
            rxPreferences.logout();
            historyCallCache.clear();
            textingRepository.clearAll();
            contactsRepository.clearAll();
            conversationsRepository.clearAll();
            AppSettings.saveOutGoingNumber(app, null);
            AppSettings.saveCurrentSMSNumber(app, null);
            userDataHelper.clearFullUserDetails();
            userDataHelper.saveAccessPoints(Collections.emptyList());
            userDataHelper.setEnableVmMissedPushSettings(true);
        } else {
            String lastLoggedInUsername = AppSettings.loadLastLoggedInUsername(app);
            userDataHelper.setEnableVmMissedPushSettings(lastLoggedInUsername == null);
        }
    }

}
