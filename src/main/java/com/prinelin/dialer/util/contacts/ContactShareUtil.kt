/*
 * Builds a vCard 3.0 text for one contact, writes it to a file in the app's external files
 * directory and opens a share chooser for it. shareContactAsVCF adds lines in a fixed order: name,
 * organization, note, phones, emails, then postal addresses. Free-text fields pass through
 * escapeVcf, while each postal line comes from the address's own addressVcfString. The file is
 * shared through a FileProvider content URI, and the chosen app is granted read access.
 */
package com.prinelin.dialer.util.contacts

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.EmailAddress
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.service.database.model.PostalAddress
import java.io.File
import java.io.FileOutputStream

object ContactShareUtil {

    /**
     * Backslashes are escaped first so the backslashes added by later replacements are not
     * doubled; for example "a,b" becomes "a\,b", and a CRLF pair becomes a single "\n".
     */
    private fun escapeVcf(value: String): String =
        value.replace("\\", "\\\\")
            .replace("\r\n", "\\n")
            .replace("\n", "\\n")
            .replace("\r", "\\n")
            .replace(",", "\\,")
            .replace(";", "\\;")

    fun shareContactAsVCF(context: Context, contact: Contact?) {
        val phoneNumbers: List<PhoneNumber?> = contact?.phoneNumbers ?: listOf()
        val emailAddresses: List<EmailAddress?> = contact?.emailAddresses ?: listOf()
        val postalAddresses: List<PostalAddress> = contact?.postalAddresses ?: listOf()

        val vcfString = StringBuilder()
        vcfString.append("BEGIN:VCARD\n")
        vcfString.append("VERSION:3.0\n")
        vcfString.append("FN:${escapeVcf("${contact?.contactFullName}")}\n")
        // The N field's order is family, given, middle, and the two trailing empty slots stand for
        // prefix and suffix.
        vcfString.append("N:${escapeVcf(contact?.familyName ?: "")};${escapeVcf(contact?.givenName ?: "")};${escapeVcf(contact?.middleName ?: "")};;\n")
        vcfString.append("ORG:${escapeVcf(contact?.organizationName ?: "")}\n")
        vcfString.append("NOTE:${escapeVcf(contact?.note ?: "")}\n")
        phoneNumbers.forEach {
            // A phone number without a label is written with TYPE=Mobile.
            val type = it?.label ?: "Mobile"
            vcfString.append("TEL;TYPE=${type}:${it?.value}\n")
        }
        emailAddresses.forEach {
            val type = it?.label ?: "HOME"
            vcfString.append("EMAIL;TYPE=${type}:${it?.value}\n")
        }

        postalAddresses.forEach {
            val postalString = it.addressVcfString()
            vcfString.append("$postalString\n")
        }

        vcfString.append(
            "END:VCARD"
        )

        // The file name is fixed, so each share overwrites the previous file.
        val file = File(context.getExternalFilesDir(null), "contact.vcf")
        try {
            val outputStream = FileOutputStream(file)
            // Kotlin's toByteArray encodes the text as UTF-8.
            outputStream.write(vcfString.toString().toByteArray())
            outputStream.close()

            val uri =
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)

            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "text/vcard"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.startActivity(Intent.createChooser(sendIntent, "Share contact using"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Error sharing contact, Please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
