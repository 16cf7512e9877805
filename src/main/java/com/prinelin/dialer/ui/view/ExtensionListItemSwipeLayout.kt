/*
 * Renders one APIExtension as a row, using the same layout as favorites, with ButterKnife binding
 * its views right after inflation in init. bind() sets the name, an initials badge and an "Ext"
 * subtitle. It shows the call button only when a number exists, and hides the section headers and
 * all delete and reorder controls. Callers observe call-button clicks through onCall.
 */
package com.prinelin.dialer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.common.entities.APIExtension
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.util.CustomSwipeLayout
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.util.ToastHelper
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.Observable

@SuppressLint("ViewConstructor")
class ExtensionListItemSwipeLayout(context: Context) : CustomSwipeLayout(context) {

    @BindView(R.id.call_button)
    lateinit var callButton: Button

    @BindView(R.id.contact_image)
    lateinit var contactImage: ImageView

    @BindView(R.id.contact_name)
    lateinit var contactName: TextView

    @BindView(R.id.contact_phone)
    lateinit var contactSecondTitleHolder: TextView

    @BindView(R.id.message_button)
    lateinit var messageButton: Button

    @BindView(R.id.delete_button)
    lateinit var deleteButton: View

    @BindView(R.id.section_spacing)
    lateinit var sectionSpacing: LinearLayout

    @BindView(R.id.section_letter)
    lateinit var sectionLetter: TextView

    @BindView(R.id.section_letter_container)
    lateinit var sectionLetterContainer: LinearLayout

    @BindView(R.id.container_image)
    lateinit var imageContainer: LinearLayout

    @BindView(R.id.swipe_delete)
    lateinit var swipeDelete: ImageView

    @BindView(R.id.drag_handle)
    lateinit var dragHandle: View

    @BindView(R.id.contact_picture)
    lateinit var contactPicture: TextView

    @Inject
    lateinit var toastHelper: ToastHelper

    @Inject
    lateinit var phoneHelper: PhoneHelper

    /**
     * Binding must follow inflation, since ButterKnife looks up each view id among the inflated
     * children.
     */
    init {
        inflate(context, R.layout.favorite_item_view, this)
        ButterKnife.bind(this)
    }

    /**
     * The section and edit-mode helpers get fixed values, so every extension row has the same
     * layout apart from its data.
     */
    fun bind(favorite: APIExtension) {
        showContactName(favorite)
        showContactImage(favorite)
        showContactType(favorite)
        messageButton.visibility = View.GONE
        showCallActionButton(favorite)
        shouldShowSectionSpacing(false)
        shouldShowSectionLetter(false)
        disableEditMode()
    }

    private fun showContactName(item: APIExtension) {
        val name = if (item.name.isNullOrEmpty()) {
            item.name
        } else {
            item.name
        }

        // An empty or null name is shown as a single space.
        val value = if (TextUtils.isEmpty(name)) {
            " "
        } else {
            name
        }

        contactName.text = value
    }

    private fun showContactType(item: APIExtension) {
        // The number gets a prefix; for example, number 204 shows "Ext 204".
        contactSecondTitleHolder.text = "Ext ${item.number}"
        contactSecondTitleHolder.visibility = View.VISIBLE
    }

    /**
     * The image view stays invisible, so it keeps its space, and the badge shows the initials of
     * extensionName, which can differ from the name used as the title.
     */
    private fun showContactImage(item: APIExtension) {
        contactImage.visibility = View.INVISIBLE
        contactPicture.visibility = View.VISIBLE
        contactPicture.text = getInitials(item.extensionName)
    }

    private fun shouldShowSectionSpacing(shouldShow: Boolean) {
        if(!shouldShow) {
            sectionSpacing.visibility = View.GONE
        } else {
            sectionSpacing.visibility = View.GONE
        }
    }

    /**
     * Hiding the letter column leaves a fixed left margin on the image container; layout param
     * margins are in pixels, so this is 32 px, not dp.
     */
    private fun shouldShowSectionLetter(shouldShow: Boolean) {
        if(!shouldShow) {
            sectionLetterContainer.visibility = View.GONE
            val imageLayoutParams = imageContainer.layoutParams as ViewGroup.MarginLayoutParams
            imageLayoutParams.leftMargin = 32
            imageContainer.layoutParams = imageLayoutParams
        }
    }

    /**
     * The call button appears only for a non-null number.
     */
    private fun showCallActionButton(contact: APIExtension) {
        if(contact.number != null) {
            callButton.visibility = View.VISIBLE
        } else {
            callButton.visibility = View.GONE
        }
    }

    /**
     * Emits once per click on the call button; RxBinding expects the subscription on the main
     * thread.
     */
    fun onCall(): Observable<Void> = RxView.clicks(callButton)

    private fun disableEditMode() {
        deleteButton.visibility = View.GONE
        swipeDelete.visibility = View.GONE
        dragHandle.visibility = View.GONE
    }

    /**
     * Uses only the first two space-separated parts and uppercases the first character of each:
     * "mary ann lee" gives "MA", "bob" gives "B", and null or "" gives "#".
     */
    fun getInitials(fullName: String?): String {
        val nameParts = fullName?.split(" ") ?: emptyList()
        val firstName = nameParts.getOrNull(0)
        val secondName = nameParts.getOrNull(1)

        val firstInitial = firstName?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        val secondInitial = secondName?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""

        return if (firstInitial.isEmpty() && secondInitial.isEmpty()) {
            "#" // Placeholder when no initials are available
        } else {
            "$firstInitial$secondInitial"
        }
    }
}
