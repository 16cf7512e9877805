/*
 * Routes link clicks in this text view to app actions. Each setText installs a handler that tests
 * the clicked URL as a phone number, then a web address, then an email address. Phones open the
 * dialer keypad through Flow, web links start a browser activity, and emails go to the shared
 * startEmail helper.
 */
package com.prinelin.dialer.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import com.prinelin.dialer.R
import com.prinelin.dialer.service.startEmail
import com.prinelin.dialer.ui.screen.HomeScreen
import com.prinelin.dialer.ui.screen.KeypadScreen
import com.prinelin.dialer.util.ToastHelper
import flow.Flow
import flow.History

class LinkHandlerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val toastHelper = ToastHelper(context)

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        movementMethod = object : TextViewLinkHandler() {
            override fun onLinkClick(url: String): Boolean {
                // Only the phone candidate drops "%20"; the web check uses the raw URL and the
                // email check strips only "mailto:". Example: "tel:555%20123" becomes "555123",
                // which PHONE matches.
                var phone = url.replace("tel:", "")
                phone = phone.replace("%20", "")
                val isPhone = Patterns.PHONE.matcher(phone).matches()
                val isWeb = Patterns.WEB_URL.matcher(url).matches()
                var mail = url.replace("mailto:", "")
                val isEmail = Patterns.EMAIL_ADDRESS.matcher(mail).matches()

                // Phone is tested first, so a URL matching several patterns opens the keypad; the
                // returned flag is true when any pattern matched.
                if(isPhone) {
                    startKeypadScreen(phone)
                } else if(isWeb){
                    startURL(url)
                } else if(isEmail){
                    startEmail(mail)
                }
                return isPhone || isWeb || isEmail
            }
        }
    }

    private fun startKeypadScreen(phoneNumber: String) {
        val phoneInputMethod = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        phoneInputMethod.hideSoftInputFromWindow(windowToken, 0)
        // History.single with REPLACE discards the back stack, leaving only the home screen on its
        // dialer tab with the keypad prefilled.
        val newHistory = History.single(HomeScreen(HomeScreen.Tab.DIALER.also {
            it.tabScreen = KeypadScreen(phoneNumber)
        }))
        Flow.get(context).setHistory(newHistory, Flow.Direction.REPLACE)
    }

    private fun startURL(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        // NEW_TASK is needed to start an activity from the application context; if no activity
        // handles the URL, the catch shows a toast.
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        try {
            context.applicationContext.startActivity(browserIntent)
        } catch (e: Exception) {
            toastHelper.showStatusToast(0, R.string.no_activities)
        }
    }

    private fun startEmail(url: String) = context.startEmail(toastHelper, url)
}
