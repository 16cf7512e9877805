/*
 * Drives the two-factor code entry screen: views are bound by ButterKnife once inflation finishes,
 * and the view registers with the presenter while it is attached to a window. The digit boxes are
 * an OtpView inside a ComposeView. It reads a Compose-observable state object that the classic
 * click handlers also rewrite, so error and loading flags stay in step on both sides. The
 * presenter pushes two flows, verification events and resend-timer states. Each is collected on
 * the main dispatcher in a job that is started on attach and cancelled on detach. Small helpers
 * switch the verify button, spinner and error row between their enabled, disabled, loading and
 * failed looks.
 */
package com.prinelin.dialer.ui.view.login

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.OnClick
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.login.TwoFactorState
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen
import com.prinelin.dialer.ui.view.login.state.Verify2FAState
import com.prinelin.dialer.util.ViewUtil
import com.prinelin.presentation.otp.OtpView
import io.techery.presenta.mortar.PresenterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId")
class Verify2FAView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Resolved from the context at construction, so this view can only be inflated under a context
     * that carries a Verify2FAScreen presenter.
     */
    private val presenter = PresenterService.getPresenter(context) as Verify2FAScreen.Presenter

    @BindView(R.id.compose_view) lateinit var otpView: ComposeView
    @BindView(R.id.retry_button_loading) lateinit var verifyButtonLoading: ImageView
    @BindView(R.id.retry_button_layout) lateinit var retryButtonLayout: ConstraintLayout
    @BindView(R.id.verification_failed_icon) lateinit var verificationFailedIcon: ImageView
    @BindView(R.id.verification_failed_text) lateinit var verificationFailedText: TextView
    @BindView(R.id.code_confirmation_description) lateinit var codeConfirmationDescription: TextView
    @BindView(R.id.resend_timer) lateinit var resendTimer: TextView
    @BindView(R.id.verify_button) lateinit var verifyButton: Button
    @BindView(R.id.back_button) lateinit var imageButton: ImageButton

    /**
     * Both jobs are created anew on every attach and cancelled on detach.
     */
    private lateinit var resendCodeTimerJob: Job
    private lateinit var eventChannelJob: Job

    /**
     * Every reassignment through copy is observed by the Compose content, so OtpView recomposes
     * with the new flags and digits.
     */
    private var state by mutableStateOf(Verify2FAState())

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.takeView(this)
        setEmail()
        showVerifyDisabled()
        setResendCodeTimerJob()
        setEventChannelJob()
        setupListeners()
        setupOtp()
    }

    private fun setupOtp() {
        // The lambda reads state on each recomposition. The callbacks below write state back,
        // which closes the loop between typed digits and the rendered boxes.
        this.otpView.setContent {
            OtpView(
                showError = state.showError,
                isLoading = state.isLoading,
                otpValues = state.otp,
                focusedIndex = state.focusedIndex,
                onValueChange = { index, value ->
                    val newOtp = state.otp.toMutableList()
                    newOtp[index] = value
                    state = state.copy(otp = newOtp)
                    // Verify is only allowed once every field holds a digit
                    if (state.otp.any { it.isBlank() }) {
                        // Also clears showError, so deleting a digit removes the red error look
                        // from the boxes as well as the error row.
                        showVerifyDisabled()
                        hideVerificationFailed()
                    } else {
                        // For example, six filled boxes such as 1,2,3,4,5,6 reach this branch. One
                        // empty box sends it to the disabled branch instead.
                        showVerifyEnabled()
                    }
                },
                onFocusedChanged = { focusedIndex ->
                    state = state.copy(focusedIndex = focusedIndex)
                },
                onOtpEntered = { enteredOtp ->
                    state = state.copy(
                        otp = enteredOtp.map { it.toString() }
                    )
                    showVerifyEnabled()
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
        // The scopes are built directly from Dispatchers.Main and are not tied to the view's
        // lifecycle. Without these cancels, the collectors would keep updating views that are no
        // longer on screen.
        resendCodeTimerJob.cancel()
        eventChannelJob.cancel()
    }

    @OnClick(R.id.back_button)
    fun onBackButtonClicked() {
        presenter.onBackButtonClicked()
    }

    private fun setupListeners() {
        resendTimer.setOnClickListener {
            // Stays unclickable until the resend flow emits ResendCode or resendCodeFailed turns
            // it back on, which blocks repeated requests.
            resendTimer.isClickable = false
            // Clear every OTP field before requesting a new code
            val resetOtp = MutableList(6) { EMPTY_STRING }
            // Focus returns to the first box and the error is cleared, so OtpView redraws six
            // empty boxes.
            state = state.copy(showError = false, otp = resetOtp, focusedIndex = 0)
            hideVerificationFailed()
            showVerifyDisabled()
            presenter.requestNewOtp()
        }
        imageButton.setOnClickListener {
            presenter.onBackButtonClicked()
        }
        verifyButton.setOnClickListener {
            // The joined code is the boxes in order, for example 1,2,3,4,5,6 becomes "123456".
            checkVerificationFailedShown()
            state = state.copy(isLoading = true)
            presenter.validateOtp(state.otp.joinToString(""))
        }
    }

    private fun checkVerificationFailedShown() {
        // The icon's visibility stands in for the whole failed state, because the icon and text
        // are always shown and hidden together.
        if (verificationFailedIcon.visibility == VISIBLE) {

            hideVerificationFailed()
        }
    }

    private fun setEmail() {
        // TextUtils.replace keeps any styling in the resource text while swapping "%s" for the
        // email. String.format would return a plain String and drop the styling.
        val modifiedText = TextUtils.replace(
            context.getText(R.string.we_sent_a_code_to_email_address),
            arrayOf("%s"),
            arrayOf<CharSequence>(presenter.getFilteredEmail())
        )
        codeConfirmationDescription.text = modifiedText
    }

    private fun setEventChannelJob() {
        eventChannelJob = CoroutineScope(Dispatchers.Main).launch {
            // The handlers do not suspend, so collectLatest cancels nothing in practice and each
            // event is handled in arrival order.
            presenter.eventChannel.collectLatest { event ->
                when (event) {
                    is Verify2FAScreen.Event.VerificationFailed -> showVerificationFailed(event.error)
                    Verify2FAScreen.Event.VerificationLoading -> showVerifyLoading()
                    is Verify2FAScreen.Event.ResendCodeFailed -> resendCodeFailed(event.error)
                }
            }
        }
    }

    /**
     * showVerificationFailed enables the verify button, so it is disabled again afterwards. The
     * user must request a new code rather than retry the old one.
     */
    internal fun resendCodeFailed(error: String?) {
        showVerificationFailed(error)
        state = state.copy(isLoading = false)
        resendTimer.isClickable = true
        verifyButton.isEnabled = false
    }

    /**
     * INVISIBLE keeps the button's layout space, so the spinner layout can appear in its place
     * without shifting the screen.
     */
    internal fun showVerifyLoading() {
        state = state.copy(isLoading = true)
        setVisibility(verifyButton, INVISIBLE)
        setVisibility(retryButtonLayout, VISIBLE)
        runBtnAnimation()
    }

    private fun runBtnAnimation() {
        val rotation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
        verifyButtonLoading.startAnimation(rotation)
    }

    private fun stopBtnAnimation() {
        verifyButtonLoading.clearAnimation()
    }

    /**
     * This and showVerifyDisabled both hide the spinner layout, because setButtonState makes the
     * verify button visible again.
     */
    private fun showVerifyEnabled() {
        setVisibility(retryButtonLayout, GONE)
        setButtonState(verifyButton, true)
    }

    private fun showVerifyDisabled() {
        setVisibility(retryButtonLayout, GONE)
        setButtonState(verifyButton, false)
    }

    /**
     * Clearing isLoading here stops the boxes' loading look at the same moment the spinner
     * animation stops.
     */
    internal fun showVerificationFailed(error: String?) {
        showVerifyEnabled()
        stopBtnAnimation()
        verificationFailedText.text =
            error ?: resources.getString(R.string.verification_failed_try_again_or_resend_a_new_code)
        setVisibility(verificationFailedIcon, VISIBLE)
        setVisibility(verificationFailedText, VISIBLE)
        state = state.copy(showError = true, isLoading = false)
    }

    private fun hideVerificationFailed() {
        setVisibility(verificationFailedIcon, GONE)
        setVisibility(verificationFailedText, GONE)
        state = state.copy(showError = false)
    }

    private fun setResendCodeTimerJob() {
        resendCodeTimerJob = CoroutineScope(Dispatchers.Main).launch {
            presenter.resendCodeState.collectLatest { resendCodeState ->
                when (resendCodeState) {
                    is TwoFactorState.ResendCode -> {
                        resendTimer.isClickable = true
                        setTextWithColor(
                            resendTimer,
                            context.getText(R.string.resend_code),
                            R.color.interactive_color_brand_default
                        )
                    }

                    is TwoFactorState.ResendNotification -> {
                        resendTimer.isClickable = false
                        // Each branch picks a format by which parts are non-zero. For example, 1
                        // minute and 30 seconds uses the minutes-and-seconds string, 2 minutes and
                        // 0 seconds uses minutes only, and 0 minutes and 45 seconds uses seconds
                        // only. When both parts are 0 the label becomes empty.
                        val minutes = resendCodeState.minutes.toInt()
                        val seconds = resendCodeState.seconds
                        val disabledColor = this@Verify2FAView.resources.getColor(R.color.disabled, null)

                        val text = when {
                            minutes > 0 && seconds > 0 -> {
                                String.format(
                                    context.getString(R.string.resend_code_in_time_minutes_and_seconds),
                                    minutes.toString(),
                                    seconds.toString()
                                )
                            }
                            minutes > 0 -> {
                                String.format(context.getString(R.string.resend_code_in_time_minutes), minutes.toString())
                            }
                            seconds > 0 -> {
                                String.format(context.getString(R.string.resend_code_in_time_seconds), seconds.toString())
                            }
                            else -> EMPTY_STRING
                        }
                        // The span covers the whole text. For the empty case, length is 0 and the
                        // span is zero-width.
                        val spannableString = SpannableString(text).apply {
                            setSpan(
                                ForegroundColorSpan(disabledColor),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        resendTimer.text = spannableString
                    }
                }
            }
        }
    }

    private fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Always makes the button visible, so callers can use this to leave the loading state.
     */
    private fun setButtonState(button: Button, isEnabled: Boolean) {
        setVisibility(button, VISIBLE)
        button.isEnabled = isEnabled
        button.isClickable = isEnabled
    }

    /**
     * Colours the full text with the given color resource, which is resolved with a null theme.
     */
    internal fun setTextWithColor(textView: TextView, text: CharSequence, colorResId: Int) {
        val spannableString = SpannableString(text)
        val color = resources.getColor(colorResId, null)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    companion object {
        /**
         * Used for a blank OTP box. A box counts as empty when isBlank is true for its value.
         */
        const val EMPTY_STRING = ""
        const val NUMBER_OF_OTP_FIELD = 6
    }
}
