/*
 * Gathers account, device and permission details into a feedback message and hands it to an email
 * app through a chooser, with existing files attached. sendEmailFeedback drives the path: the push
 * token from PushNotificationHelper is mapped into the body text, and the files become content
 * URIs. The send intent is then built, pointed at a Gmail activity when one resolves, and
 * launched. Any exception along that path ends in a single toast. The permission checks in the
 * companion object need no instance.
 */
package com.prinelin.dialer.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import com.common.business.AppSettings
import com.common.dacmobile.SharedData
import com.common.dialer.MobileSettingsRowItem
import com.common.dialer.MobileSettingsRowType
import com.prinelin.dialer.R
import com.prinelin.dialer.service.PushNotificationHelper
import com.prinelin.dialer.ui.util.ActivityUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EmailFeedbackUtil(private val context: Context) {

    private val feedbackEmail = "mobile@feedback.example"

    /**
     * Returns at once and reports nothing back to the caller. Files that no longer exist are
     * dropped, so an empty or stale list still sends the message, just without attachments.
     */
    fun sendEmailFeedback(files: List<File>) {
        // flowOn applies to the token and text steps upstream of it, keeping them on the main
        // thread. launchIn then collects in a fresh main-thread scope that is not tied to any
        // screen.
        getFeedbackTextFlow()
            .flowOn(Dispatchers.Main)
            .onEach { feedbackText ->
                val fileUris = files.asSequence()
                    .filter { it.exists() }
                    .map { file ->
                        ActivityUtils.getUriFromFile(context, file)
                    }.toList()

                val intent = createEmailIntent(fileUris, feedbackText)
                // Read access to the attachment URIs travels with the intent, so only the handler
                // the user picks can open the files. This must run after the intent is built,
                // since the query matches on its action and type.
                grantUriPermissions(fileUris, intent)
                launchEmailIntent(intent)
            }
            .catch {
                // Because catch sits downstream of onEach, it also receives failures from building
                // or starting the intent. Every error, not only a missing mail app, ends in this
                // same message.
                showErrorToast()
            }
            .launchIn(CoroutineScope(Dispatchers.Main))
    }

    private fun createEmailIntent(
        fileUris: List<Uri>,
        feedbackText: String?,
    ): Intent =
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback ${context.getString(R.string.grasshopper)}"
            )
            putExtra(Intent.EXTRA_TEXT, feedbackText)
            // SEND_MULTIPLE expects the streams as an ArrayList, hence the copy. The read-URI flag
            // added next is what lets the receiving app open the attachments.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileUris))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    /**
     * Every matching activity is checked, and the intent is made explicit for each Gmail match, so
     * when several match, the last one in query order wins. With no match the intent stays
     * implicit and the chooser lists all handlers.
     */
    private fun grantUriPermissions(fileUris: List<Uri>, intent: Intent) {
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .forEach { app ->
                // Prefer Gmail as the target when it is installed
                if (isGmailApp(app)) {
                    intent.setClassName(
                        app.activityInfo.packageName,
                        app.activityInfo.name
                    )
                }
            }
    }

    /**
     * Matches a package name containing the segment .gm. or an activity class name containing
     * gmail in any case. For example, x.GmailCompose lowercases to x.gmailcompose and matches.
     */
    private fun isGmailApp(app: ResolveInfo): Boolean =
        app.activityInfo.packageName.contains(".gm.") ||
                app.activityInfo.name.lowercase().contains("gmail")

    private fun launchEmailIntent(intent: Intent) {
        // The new-task flag lets this start from a non-activity context, which Android otherwise
        // rejects. A missing handler throws here and is caught by the flow's catch.
        context.startActivity(
            Intent.createChooser(intent, "Send Feedback")
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun showErrorToast() {
        Toast.makeText(
            context,
            "There are no email clients installed to send your feedback.",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun getFeedbackTextFlow(): Flow<String> =
        PushNotificationHelper.getPushToken()
            .map { buildFeedbackText(it) }

    /**
     * Three leading newlines leave blank lines at the top of the body above the details block. A
     * missing user record prints Empty on the email line.
     */
    private fun buildFeedbackText(pushToken: String): String {
        val feedBack = StringBuilder()
        feedBack.append("\n\n\nStuff that may help us help you:\n")
        val userDetails = SharedData.singleton().userDetails
        val userEmail = userDetails?.UserName ?: "Empty"
        feedBack.append("User Email: $userEmail\n")
        appendMobileDetails(feedBack)
        feedBack.append("App Version: 6.1.2(1997)\n")
        feedBack.append("Android Version: ${getDeviceSDKVersion()}\n")
        feedBack.append("FCM push token: $pushToken\n")
        feedBack.append("uniqueDeviceID: ${SharedData.singleton().getAndroidID(context)}\n")
        feedBack.append("US Account: ${AppSettings.isUSSystem(context)}\n")
        feedBack.append("Device: ${getDeviceName()}\n")
        feedBack.append("Region: US\n")
        appendPermissions(feedBack)
        return feedBack.toString()
    }

    private fun appendMobileDetails(feedBack: StringBuilder) {
        feedBack.append("Mobile Number: ${getSelectedName(MobileSettingsRowType.MyCellNumber)}\n")
        feedBack.append("Extension: ${getSelectedName(MobileSettingsRowType.Extension)}\n")
        feedBack.append("Outgoing Number: ${getSelectedName(MobileSettingsRowType.AccessPoint)}\n")
        feedBack.append("Access Number: ${getSelectedName(MobileSettingsRowType.AccessNumber)}\n")
    }

    private fun getSelectedName(type: MobileSettingsRowType): String {
        val mobileSettingsRowItem = MobileSettingsRowItem(type, context)
        return mobileSettingsRowItem.selectedName
    }

    private fun appendPermissions(feedBack: StringBuilder) {
        feedBack.append("Contact Permission: ${hasContactPermission(context)}\n")
        feedBack.append("Storage Permission: ${hasStoragePermission(context)}\n")
        feedBack.append("Dial Permission: ${hasPhoneCallPermission(context)}\n")
    }

    companion object {
        /**
         * Counts a permission as granted if either the calling process or this app holds it.
         */
        fun Context.hasPermission(permission: String): Boolean =
            checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

        fun hasStoragePermission(context: Context): Boolean =
            context.hasPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        fun hasPhoneCallPermission(context: Context): Boolean =
            context.hasPermission(
                Manifest.permission.CALL_PHONE
            )

        fun hasContactPermission(context: Context): Boolean =
            context.hasPermission(
                Manifest.permission.READ_CONTACTS
            )
    }
}
