/*
 * Sign-in screen view that collects a user id and password, passes sign-in, sign-up and recovery
 * requests to its presenter, and shows credential errors. ButterKnife binds the child views once
 * inflation finishes. On attach the view registers with the presenter, fills its fields and starts
 * collecting presenter events, and on detach it stops collecting and unregisters. A network error
 * from the presenter marks both inputs as failed, and any edit to either field clears the error
 * state again.
 */
package com.prinelin.dialer.ui.view.login

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputLayout
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.login.SignInScreen
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

@SuppressLint("NonConstantResourceId")
class SignInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @BindView(R.id.user_id_layout_input)
    lateinit var userIdInputLayout: TextInputLayout

    @BindView(R.id.password_layout_input)
    lateinit var passwordInputLayout: TextInputLayout

    @BindView(R.id.email_input)
    lateinit var emailInput: EditText

    @BindView(R.id.password_input)
    lateinit var passwordInput: EditText

    @BindView(R.id.error)
    lateinit var errorView: ConstraintLayout

    @BindView(R.id.error_text)
    lateinit var errorTextView: TextView

    @BindView(R.id.recover_container)
    lateinit var userIdAndPwRecovery: TextView

    /**
     * The presenter is looked up from the context during construction, and the cast throws if the
     * context supplies a different presenter type.
     */
    private val presenter = PresenterService.getPresenter(context) as SignInScreen.Presenter
    /**
     * Kept so the collector started on attach can be cancelled on detach.
     */
    private var eventCollector: Job? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // takeView has to run before initUI, because initUI reads presenter.login.
        presenter.takeView(this)
        initUI()

        // Only NetworkError is handled, and collectLatest cancels work on an older event when a
        // newer one arrives.
        eventCollector = CoroutineScope(Dispatchers.Main).launch {
            presenter.eventChannel.collectLatest { event ->
                when (event) {
                    is SignInScreen.Event.NetworkError -> {
                        setAllInputsError(event.message)
                    }
                }
            }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding after inflation assigns the lateinit views and the text and click listeners
        // before the attach code uses them.
        ViewUtil.bindButterKnife(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventCollector?.cancel()
        presenter.dropView(this)
    }

    private fun makeColoredText(text: String, colorInt: Int): Spannable {
        val coloredText = SpannableString(text)
        coloredText.setSpan(
            ForegroundColorSpan(colorInt),
            0,
            coloredText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return coloredText
    }

    /**
     * Puts a span over the whole string that calls onClickAction on a tap and draws the text in
     * colorInt without an underline.
     */
    private fun makeClickableText(text: String, colorInt: Int, onClickAction: (View) -> Unit): Spannable {
        val clickableText = SpannableString(text)
        clickableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickAction(widget)
                }

                override fun updateDrawState(txtSpanPaint: TextPaint) {
                    txtSpanPaint.isUnderlineText = false
                    txtSpanPaint.color = colorInt
                }
            },
            0,
            clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return clickableText
    }

    private fun setupUsernamePasswordTextSpans() {
        // LinkMovementMethod routes taps on this TextView to the ClickableSpan pieces built below.
        userIdAndPwRecovery.movementMethod = LinkMovementMethod.getInstance()

        val forgotYourText = makeColoredText(
            resources.getString(R.string.forgot_your),
            resources.getColor(R.color.onboarding_grey)
        )
        // The leading spaces keep the pieces apart once they are appended together.
        val userNameText = makeClickableText(" " + resources.getString(R.string.user_name_login),
            resources.getColor(R.color.gh_green)
        ) {
            presenter.startRecoveryUserIdScreen()
        }
        val orText = makeColoredText(" " + resources.getString(R.string.or),
            resources.getColor(R.color.onboarding_grey)
        )

        val passwordText = makeClickableText(" " + resources.getString(R.string.password_login),
            resources.getColor(R.color.gh_green)
        ) {
            // Sends whatever is currently typed in the user id field.
            presenter.startRecoveryPasswordScreen(emailInput.text.toString())
        }

        val questionText = makeColoredText(
            resources.getString(R.string.question_mark),
            resources.getColor(R.color.onboarding_grey)
        )

        val usernamePasswordList = listOf(
            forgotYourText, userNameText, orText, passwordText, questionText
        )

        // Appending keeps each piece's own span, so only the user name and password parts respond
        // to taps.
        val usernamePasswordRecoveryText = SpannableStringBuilder()
        usernamePasswordList.forEach {
            usernamePasswordRecoveryText.append(it)
        }

        userIdAndPwRecovery.text = usernamePasswordRecoveryText
    }

    private fun initUI() {
        emailInput.setText(presenter.login)
        // Puts the cursor after the prefilled login.
        emailInput.setSelection(presenter.login.length)
        passwordInput.setText("")

        // Consumes every touch on the background and reports it as a click.
        setOnTouchListener { view, event ->
            view.performClick()
            true
        }

        setupUsernamePasswordTextSpans()

        // On each keyboard event, the minimum height becomes the current height minus the status
        // bar height, and errors are only logged.
        ViewUtil.observeKeyboard(this).subscribe({ event ->
            minimumHeight = height - ViewUtil.getStatusBarHeight(context)
        }, { error ->
            Timber.d(error, "initUI:observeKeyboard")
        })

        hideSigninError()
    }

    @OnTextChanged(R.id.email_input)
    fun onEmailTextChanged() {
        hideSigninError()
    }

    /**
     * A single-space error puts each layout into its error state with no visible text, while its
     * second child is hidden and a red X is added. The message goes to the error banner, and a
     * null message uses the default.
     */
    fun setAllInputsError(errorMessage: String? = null) {
        userIdInputLayout.error = " "
        userIdInputLayout.getChildAt(1)?.visibility = View.GONE
        emailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.redx, 0)
        passwordInputLayout.error = " "
        passwordInputLayout.getChildAt(1)?.visibility = View.GONE
        passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.redx, 0)
        showSigninError(errorMessage)
    }

    @OnTextChanged(R.id.password_input)
    fun onPasswordTextChanged() {
        hideSigninError()
    }

    @OnClick(R.id.sign_in)
    fun signIn() {
        val username = if (emailInput.text.toString().isEmpty()) "" else emailInput.text.toString()
        val password = if (passwordInput.text.toString().isEmpty()) "" else passwordInput.text.toString()

        presenter.onSignIn(username, password)
    }

    @OnEditorAction(R.id.password_input)
    fun onDoneClick(actionId: Int): Boolean {
        // Returning false leaves the done action to the keyboard's default handling after sign-in
        // has been requested.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            signIn()
        }
        return false
    }

    fun showSigninError(errorText: String? = null) {
        errorView.visibility = View.VISIBLE
        // A null message falls back to the default sign-in error string.
        errorTextView.text = errorText ?: resources.getString(R.string.error_sign_in_username_or_pw)
        // Empty fields get no red X, so only text the user has entered is flagged.
        if (!TextUtils.isEmpty(emailInput.text)) {
            emailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.redx, 0)
        }
        if (!TextUtils.isEmpty(passwordInput.text)) {
            passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.redx, 0)
        }
    }

    fun hideSigninError() {
        // Turning error mode off clears the states set by setAllInputsError, and the cross icons
        // replace the red X.
        userIdInputLayout.isErrorEnabled = false
        passwordInputLayout.isErrorEnabled = false
        emailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross, 0)
        passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross, 0)
        errorView.visibility = View.GONE
    }

    @OnClick(R.id.sign_up)
    fun signUp() {
        presenter.startSignUpScreen()
    }

    companion object {
        const val MIN_CRED_LENGTH = 5
    }
}
