/*
 * Turns a failed text send into a dialog for the user. handleGeneralTextError digs the HTTP
 * response out of the thrown error and reads error_text and learn_more_link from its JSON error
 * body through decodeErrorBody. It then picks a dialog by status code. Codes 455 and 453 go to
 * handleTfNotVerified and handleFreeTrialUserOverLimitError, which show Confirmation popups
 * through the presenter's popup fields. Every other code builds an AlertDialog whose title,
 * message and buttons depend on which body fields were present.
 */
package com.prinelin.dialer.ui.screen

import android.app.AlertDialog
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.util.UIHelper
import io.techery.janet.command.exception.CommandServiceException
import io.techery.janet.helper.JanetActionException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Non-standard HTTP status codes the server uses for send failures; handleGeneralTextError
 * compares the response code against them.
 */
const val CARRIER_ERROR = 451

const val RATE_LIMITING_ERROR = 452

const val FREE_TRIAL_USER_OVER_TEXTING_LIMIT_HTTP_STATUS_CODE = 453

const val TF_NOT_VERIFIED = 455

const val INELIGIBLE_USE_CASE = 456

/**
 * When the response carries 457, the body-text rules are skipped: the dialog gets an Error title
 * with the server text as its message.
 */
const val UNREGISTERED_LOCAL_NUMBER = 457

/**
 * This error is returned when a free trial user has exceeded a texting limit
 */
fun ChatScreen.Presenter.handleFreeTrialUserOverLimitError(errorText: String?) {
    // The server's error text, when present, replaces the default title.
    val builder = Confirmation.Builder(activity)
        .setTitle(
            errorText
            ?: context.getString(R.string.free_trial_user_over_texting_limit_dialog_title)
        )
        .setNegative(R.string.dismiss)

    // Only admins get a positive button; non-admins see a different body and can only dismiss.
    if(userDataHelper.isUserAdmin()) {
        builder.setBody(R.string.free_trial_user_over_texting_limit_dialog_message_admin)
            .setPositive(R.string.free_trial_user_over_texting_limit_dialog_positive_button)
    } else {
        builder.setBody(R.string.free_trial_user_over_texting_limit_dialog_message_non_admin)

    }
    freeTrialOverLimitErrorPopup.show(builder.build(), false, freeTrialOverLimitErrorPopupPresenter)
}

fun ChatScreen.Presenter.handleTfNotVerified(errorText: String?, learnMore: String?) {
    val builder = Confirmation.Builder(activity)
        .setTitle(R.string.error)
        .setBody(
            errorText ?: context.getString(R.string.tf_not_verified))
        .setPositive(R.string.tf_not_verified_learn_more)
        .setNegative(R.string.tf_not_verified_dismiss)

    // The link, which may be null, is handed to the popup presenter before the popup is shown.
    initTFNotVerifiedErrorPopupPresenter(learnMore)
    tfNotVerifiedErrorPopup.show(builder.build(), false, tfNotVerifiedErrorPopupPresenter)
}

fun ChatScreen.Presenter.handleGeneralTextError(throwable: Throwable) {
    // The HTTP error is wrapped as CommandServiceException -> JanetActionException -> HttpException
    val httpException: HttpException? =
        when (throwable) {
            is CommandServiceException -> (throwable.cause as? JanetActionException)?.cause
            is HttpException -> throwable
            else -> null
        }?.run {
            // A cause that is not an HttpException, or a missing cause, leaves httpException null.
            if (this !is HttpException)
                null
            else
                this
        }

    val httpResponse: Response<*>? = if (httpException != null) {
        httpException.response()
    } else {
        if (throwable is HttpException)
            throwable.response()
        else
            null
    }

    // With no HTTP response, such as a network error that is not an HttpException, no dialog is
    // shown.
    if (httpResponse == null)
        return

    var error_text: String? = null
    var learn_more_link: String? = null
    // Any exception while reading or parsing the body is only logged, and any text not read by
    // then stays null.
    try {
        val bodyString: String? = httpResponse.errorBody()?.string()
        val bodyJsonObject = decodeErrorBody(bodyString)
        error_text = bodyJsonObject["error_text"] as? String
        learn_more_link = bodyJsonObject["learn_more_link"] as String?
    } catch (exception: Exception) {
        exception.printStackTrace()
    }

    // message is used only by the last two dialog branches; 455 and 453 hand off to their popups
    // and return before any AlertDialog is built.
    val message: Int = when (httpResponse.code()) {
        401 -> R.string.auth_text_send_failure
        500 -> R.string.internal_text_send_failure
        CARRIER_ERROR -> R.string.carrier_text_send_failure
        INELIGIBLE_USE_CASE -> R.string.ineligible_use_case
        RATE_LIMITING_ERROR -> R.string.rate_limit_text_send_failure
        TF_NOT_VERIFIED -> {
            handleTfNotVerified(error_text, learn_more_link)
            return
        }
        FREE_TRIAL_USER_OVER_TEXTING_LIMIT_HTTP_STATUS_CODE -> {
            handleFreeTrialUserOverLimitError(error_text)
            return
        }
        else -> R.string.general_text_send_failure
    }

    val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogStyle)

    // Branches are checked in this order: 457 first, then error text with a link, then error text
    // alone, then 456, and finally the resource message. Example: code 401 with body
    // {"error_text":"Expired"} gets the title Expired and an OK button, not the
    // auth_text_send_failure string.
    if (httpResponse.code() == UNREGISTERED_LOCAL_NUMBER) {
        builder.apply {
            setTitle(R.string.error)
            setMessage(error_text)
            setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                builder.context.applicationContext?.let {
                    UIHelper.startURL(it, learn_more_link)
                }
            }
            setNegativeButton(R.string.ok, null)
        }
    } else {
        if (error_text != null && learn_more_link != null) {
            builder.apply {
                setTitle(error_text)
                setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                    builder.context.applicationContext?.let {
                        UIHelper.startURL(it, learn_more_link)
                    }
                }
                setNegativeButton(R.string.ok, null)
            }
        } else {
            if (error_text != null) {
                builder.apply {
                    setTitle(error_text)
                    setPositiveButton(R.string.ok, null)
                }
            } else if (httpResponse.code() == INELIGIBLE_USE_CASE) {
                builder.apply {
                    setTitle(message)
                    // A null or empty link falls back to the built-in help address.
                    val learnMoreLinkToUse = if(learn_more_link == null || learn_more_link == "") {
                        "https://support.vendor.example/help/ineligible-use-cases-for-toll-free-and-local-phone-number-sms-campaigns"
                    } else {
                        learn_more_link
                    }
                    setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                        builder.context.applicationContext?.let {
                            UIHelper.startURL(it, learnMoreLinkToUse)
                        }
                    }
                    setNeutralButton(R.string.ok, null)
                }
            } else {
                builder.apply {
                    setTitle(message)
                    setPositiveButton(R.string.ok, null)
                }
            }
        }
    }

    builder.create().apply {
        show()
        // The positive button is looked up after show(), since AlertDialog only creates its
        // buttons when it is shown.
        val button: Button = getButton(AlertDialog.BUTTON_POSITIVE)
        button.setTextColor(
            ContextCompat.getColor(
                button.context,
                R.color.gh_green
            )
        )
    }
}

/**
 * Parses the error body into a map keyed by JSON field names; Gson turns JSON numbers into Double
 * values.
 */
fun decodeErrorBody(bodyString: String?): Map<String, Any> {
    return Gson().fromJson<Map<String, Any>>(bodyString, object : TypeToken<Map<String, Any>>() {}.type)
}
