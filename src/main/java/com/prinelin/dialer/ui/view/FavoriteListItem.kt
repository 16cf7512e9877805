/*
 * Renders one stored Contact as a swipeable favorites row. init inflates the layout and binds the
 * views with ButterKnife. bind() then fills in the name and the photo or initials, shows the
 * message and call buttons only when there is a primary number, and switches edit mode off. Clicks
 * and drag touches reach callers through the Rx observables onCall, onMessage, onDelete and
 * onDragStart.
 */
package com.prinelin.dialer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.util.CustomSwipeLayout
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.util.ToastHelper
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.Observable

@SuppressLint("ViewConstructor")
class FavoriteListItem(context: Context) : CustomSwipeLayout(context) {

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
     * ButterKnife.bind needs the inflated children, so it must run after inflate.
     */
    init {
        inflate(context, R.layout.favorite_item_view, this)
        ButterKnife.bind(this)
    }

    /**
     * Each call rewrites the row from one contact, so a reused row shows the new contact's data;
     * edit mode is always switched off here.
     */
    fun bind(favorite: Contact) {
        showContactName(favorite)
        showContactImage(favorite)
        showContactType(favorite)
        showMessageActionButton(favorite)
        showCallActionButton(favorite)
        shouldShowSectionSpacing(false)
        shouldShowSectionLetter(false)
        setEditMode(false)
    }

    private fun showContactName(item: Contact) {
        // The title falls back from the full name to the phone number, then to a single space: a
        // contact with neither shows " ".
        val name = if (TextUtils.isEmpty(item.contactFullName)) {
            item.phoneNumber
        } else {
            item.contactFullName
        }

        val value = if (TextUtils.isEmpty(name)) {
            " "
        } else {
            name
        }

        contactName.text = value
    }

    /**
     * The type text is assigned, but the view stays hidden.
     */
    private fun showContactType(item: Contact) {
        contactSecondTitleHolder.text = item.contactType
        contactSecondTitleHolder.visibility = View.GONE
    }

    /**
     * The photo string goes through Uri.parse. If this throws, for example on a null string, the
     * catch switches to an initials badge built from the full name.
     */
    private fun showContactImage(item: Contact) {
        try {
            val uri = Uri.parse(item.photo)
            contactImage.setImageURI(uri)
            contactImage.visibility = View.VISIBLE
            contactPicture.visibility = View.INVISIBLE
        } catch (e: Exception) {
            contactImage.visibility = View.INVISIBLE
            contactPicture.visibility = View.VISIBLE
            contactPicture.text = getInitials(item.contactFullName)
        }
    }

    private fun shouldShowSectionSpacing(shouldShow: Boolean) {
        if(!shouldShow) {
            sectionSpacing.visibility = View.GONE
        } else {
            sectionSpacing.visibility = View.GONE
        }
    }

    /**
     * Hiding the letter column sets a fixed 32-pixel left margin on the image container; passing
     * true changes nothing.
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
     * Both action buttons depend on getPrimaryPhoneNumber being non-null, so a contact without one
     * gets neither.
     */
    private fun showMessageActionButton(contact: Contact) {
        if(contact.getPrimaryPhoneNumber() != null) {
            messageButton.visibility = View.VISIBLE
        } else {
            messageButton.visibility = View.GONE
        }
    }

    private fun showCallActionButton(contact: Contact) {
        if(contact.getPrimaryPhoneNumber() != null) {
            callButton.visibility = View.VISIBLE
        } else {
            callButton.visibility = View.GONE
        }
    }

    /**
     * Clicks on either delete control, the swipe-delete icon or the edit-mode delete button,
     * arrive on one merged stream.
     */
    fun onDelete(): Observable<Void> = RxView.clicks(swipeDelete).mergeWith(RxView.clicks(deleteButton))
    fun onMessage(): Observable<Void> = RxView.clicks(messageButton)
    fun onCall(): Observable<Void> = RxView.clicks(callButton)

    /**
     * True shows the delete button and drag handle and hides swipe-delete; false, the only value
     * bind passes, does the reverse.
     */
    private fun setEditMode(editMode: Boolean) {
        deleteButton.visibility = if (editMode) View.VISIBLE else View.GONE
        swipeDelete.visibility = if (editMode) View.GONE else View.VISIBLE
        dragHandle.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    /**
     * Only ACTION_DOWN touches on the drag handle are emitted and consumed, so a drag can start as
     * soon as the handle is pressed; other actions are left unhandled.
     */
    fun onDragStart(): Observable<MotionEvent> = RxView.touches(dragHandle) { event: MotionEvent -> event.action == MotionEvent.ACTION_DOWN }

    /**
     * Builds up to two uppercase initials from the first two space-separated parts: "ada king"
     * gives "AK", "cher" gives "C", and null or "" gives "#".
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
