/*
 * Shows one contact's details on a toolbar screen, taking all of its data from the
 * ContactDetailsScreen presenter. When attached to a window, it binds its views, registers with
 * the presenter and caches the presenter's contact. It then builds the toolbar menu, photo, name
 * and detail rows in a fixed order. The contact must be cached before initToolbar runs, because
 * the menu's starting state depends on it. Each user action, whether a menu item, quick-action
 * button or row tap, goes to the presenter or to the email and maps helpers; the view itself only
 * keeps menu visibility and icons in step.
 */
package com.prinelin.dialer.ui.view.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.prinelin.dialer.R
import com.prinelin.dialer.service.openMapsIntent
import com.prinelin.dialer.service.startEmail
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen
import com.prinelin.dialer.ui.view.ToolbarView
import com.squareup.picasso.Picasso

import io.techery.presenta.mortar.PresenterService

import timber.log.Timber

class ContactDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ToolbarView(context, attrs) {

    /**
     * Snapshot of presenter.contact taken on attach and null before that. Every read goes through
     * ?., so a missing contact gives empty or null text instead of a crash. Block and favorite
     * actions do not update it.
     */
    private var contact: Contact? = null
    /**
     * Resolved from the Context when the view is constructed, so the view must be inflated inside
     * a context that PresenterService can resolve.
     */
    private val presenter: ContactDetailsScreen.Presenter =
        PresenterService.getPresenter<ContactDetailsScreen.Presenter>(context)

    @BindView(R.id.contact_details_name)
    lateinit var contactDetailsName: TextView

    @BindView(R.id.contact_details_organisation)
    lateinit var contactDetailsOrganisation: TextView

    @BindView(R.id.contact_details_profile_picture)
    lateinit var contactProfilePicture: ImageView

    @BindView(R.id.contact_details_call_contact)
    lateinit var callContactButtonContainer: LinearLayout

    @BindView(R.id.contact_details_message_contact)
    lateinit var messageContactButtonContainer: LinearLayout

    @BindView(R.id.contact_details_action_buttons_container)
    lateinit var contactDetailsActionButtonsContainer: LinearLayout

    @BindView(R.id.contact_details_phone_numbers_container)
    lateinit var phoneNumbersContainer: LinearLayout

    @BindView(R.id.contact_details_about_container)
    lateinit var aboutSectionContainer: LinearLayout

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding must come first, because every present method below writes to the @BindView
        // fields. A lateinit field read before binding throws.
        ButterKnife.bind(this)
        presenter.takeView(this)
        // Cached before initToolbar and the present calls, all of which read it.
        contact = presenter.contact
        initToolbar()
        loadContactPhoto()
        presentContactInfo()
        presentContactPhoneNumbers()
        presentContactEmail()
        presentContactPostalAddresses()
        presentAboutSection()

        // There are three cases. A null list leaves both quick actions shown. An empty list hides
        // call and message. More than one number hides the whole action bar; for example, 2
        // numbers gives 2 > 1, so the container is set to GONE. With exactly one number,
        // everything stays visible.
        if (presenter.contactPhoneNumbers?.isEmpty() == true) {
            callContactButtonContainer.visibility = View.GONE
            messageContactButtonContainer.visibility = View.GONE
        }
        // Quick actions are hidden when there is more than one number to pick from
        if((presenter.contactPhoneNumbers?.size ?: 0)>1){
            contactDetailsActionButtonsContainer.visibility = View.GONE
        }
    }

    private fun presentContactInfo() {

        val contactDisplayName = contact?.contactFullName.orEmpty()
        contactDetailsName.text = contactDisplayName

        // Only an empty string hides the organisation line. A null name or a null contact makes
        // the comparison false, so the view stays visible and its text is set to null.
        if (contact?.organizationName?.length == 0) {
            contactDetailsOrganisation.visibility = View.GONE
        }
        contactDetailsOrganisation.text = contact?.organizationName
    }

    private fun loadContactPhoto() {
        val photo = presenter.contactPhoto

        // Picasso loads asynchronously and shows the contact_avatar drawable in the ImageView
        // until the image arrives.
        Picasso.get()
            .load(photo)
            .placeholder(R.drawable.contact_avatar)
            .into(contactProfilePicture)


    }

    private fun initToolbar() {
        toolbar.showBackButton()
        toolbar.inflateMenu(R.menu.contact_details_menu)

        // Block and unblock are kept as two menu items whose visibility is swapped, so exactly one
        // shows at a time.
        val blockNumberIcon = toolbar.menu.findItem(R.id.menu_contacts_block)
        val unblockNumber = toolbar.menu.findItem(R.id.menu_contacts_unblock)

        // Errors on each itemClick stream are only logged; the subscriptions are not stored.
        toolbar.itemClick(R.id.menu_contacts_block)
            .subscribe(
                {
                    // The icons flip only inside onYes, after the presenter call, so cancelling
                    // the dialog leaves the menu unchanged.
                    confirmDialog(
                        title = "Block number?",
                        message = "You will no longer receive calls or texts from \n\n" +
                                contact?.contactFullName,
                        onYes = {
                            presenter.blockPhoneNumber()
                            blockNumberIcon.isVisible = false
                            unblockNumber.isVisible = true
                        }
                    )
                },
                {
                    Timber.d(it, "ConversationDetailsView::block number")
                }
            )

        toolbar.itemClick(R.id.menu_contacts_unblock)
            .subscribe(
                {
                    // Joins every number with blank lines between them; for example, "555" and
                    // "777" become "555\n\n777". The result is null when the contact or its list
                    // is null.
                    val phoneNumbers =
                        contact?.phoneNumbers?.joinToString(separator = "\n\n") { it.value }
                    confirmDialog(
                        title = "Unblock number?",
                        message = "You are unblocking calls and texts from \n\n" +
                                phoneNumbers,
                        confirmButton = "UNBLOCK",
                        onYes = {
                            presenter.unBlockPhoneNumber()
                            blockNumberIcon.isVisible = true
                            unblockNumber.isVisible = false
                        }
                    )
                },
                {
                    Timber.d(it, "ConversationDetailsView::unblock number")
                }
            )

        toolbar.itemClick(R.id.menu_contacts_share)
            .subscribe(
                {
                    presenter.shareContact()
                },
                {
                    Timber.d(it, "ConversationDetailsView::share number")
                }
            )
        // Starting menu state follows the cached isBlocked flag; null counts as not blocked and
        // shows the block item.
        if (contact?.isBlocked == true) {
            unblockNumber.isVisible = true
            blockNumberIcon.isVisible = false
        } else {
            unblockNumber.isVisible = false
            blockNumberIcon.isVisible = true
        }

        toolbar.itemClick(R.id.menu_contacts_mark_favorite)
            .subscribe({ this.onToggleFavoritePressed(it) },
                {
                    Timber.d(it, "ConversationDetailsView::toggle favorite")
                }
            )
        val favoriteIcon = toolbar.menu.findItem(R.id.menu_contacts_mark_favorite)
        // A null favorite flag counts as not favorite and shows the outline star.
        if (contact?.isContactFavorite == true) {
            favoriteIcon.setIcon(R.drawable.ic_star_filled_white)
        } else {
            favoriteIcon.setIcon(R.drawable.ic_star_outline_white)
        }

        toolbar.itemClick(R.id.menu_contacts_edit)
            .subscribe(
                {
                    presenter.onContactEditTrack()
                    onEditPressed()
                },
                {
                    Timber.d(it, "ConversationDetailsView::edit contact")
                })
        toolbar.itemClick(R.id.action_save_form)
            .subscribe(
                {
                    onSavePressed()
                },
                {
                    Timber.d(it, "ConversationDetailsView::block number")
                })
        toolbar.itemClick(R.id.menu_contacts_delete)
            .subscribe(
                {
                    // Arguments map by position to title, message and confirmButton, and the
                    // trailing lambda becomes onYes, so deletion happens only on the positive
                    // button.
                    confirmDialog("Delete Contact?",
                        "Are you sure you want to delete?",
                        "DELETE") {
                        presenter.deleteContact()
                    }
                },
                {
                    Timber.d(it, "ConversationDetailsView::delete contact")
                })
    }

    /**
     * Decides from the cached contact, not from the current icon. False adds to favorites and
     * fills the star; true or null removes and outlines it. The cached flag itself is not changed
     * here.
     */
    private fun onToggleFavoritePressed(item: MenuItem) {
        if (contact?.isContactFavorite == false) {
            presenter.addToFavorite()
            item.setIcon(R.drawable.ic_star_filled_white)
        } else {
            presenter.removeFavorite()
            item.setIcon(R.drawable.ic_star_outline_white)
        }
    }

    private fun onEditPressed() {
        presenter.goToEditScreen()
    }

    private fun onSavePressed() {
        TODO("Not yet implemented")
    }

    /**
     * Wired through the ButterKnife bind done in onAttachedToWindow. It tracks the tap first, then
     * calls the primary number, which is null when no contact is cached.
     */
    @OnClick(R.id.contact_details_call_contact)
    @Suppress("unused")
    fun onCallContactPressed() {
        presenter.onQuickCallTapTrack()
        presenter.makeCall(contact?.getPrimaryPhoneNumber())
    }

    @OnClick(R.id.contact_details_message_contact)
    @Suppress("unused")
    fun onMessageContactPressed() {
        presenter.onQuickTextTapTrack()
        presenter.messageContact()
    }

    /**
     * Bound by ButterKnife like the quick actions; shares through the presenter after tracking the
     * tap.
     */
    @OnClick(R.id.contact_details_share_contact)
    fun onShareContactPressed() {
        presenter.onShareTapTrack()
        presenter.shareContact()
    }


    /**
     * Inflates one row per number with attachToRoot false and adds it explicitly. Tapping the icon
     * or the text calls that number, and the action button messages it. The displayed text is
     * formatted by phoneHelper, while calls and messages use the raw value.
     */
    private fun presentContactPhoneNumbers() {
        val contactPhoneNumbers = presenter.contactPhoneNumbers.orEmpty()
        contactPhoneNumbers.forEach { phoneNumber ->
            val row =
                LayoutInflater.from(context).inflate(
                    R.layout.v2_row_detail_item,
                    phoneNumbersContainer, false
                )
            val rowIcon = row.findViewById<ImageView>(R.id.row_detail_icon)
            val rowMainText = row.findViewById<TextView>(R.id.row_detail_main_text)
            val rowSecondText =
                row.findViewById<TextView>(R.id.row_detail_second_text)
            val rowActionButton =
                row.findViewById<ImageView>(R.id.row_detail_action_button)

            rowActionButton.visibility = View.VISIBLE
            rowActionButton.setOnClickListener {
                presenter.messageContact(phoneNumber.value)
            }
            rowMainText.text = presenter.phoneHelper.formatNumber(phoneNumber.value)
            rowSecondText.text = phoneNumber.label
            rowIcon.setImageResource(R.drawable.phone)

            rowIcon.setOnClickListener {
                presenter.makeCall(phoneNumber.value)
            }
            rowMainText.setOnClickListener {
                presenter.makeCall(phoneNumber.value)
            }
            phoneNumbersContainer.addView(row)
        }
    }

    private fun presentContactEmail() {
        val contactEmails = presenter.contactEmails.orEmpty()
        // Email rows go into the phone numbers container, after the phone rows, because
        // presentContactPhoneNumbers runs first. Only the first email shows its icon; later rows
        // set it INVISIBLE rather than GONE, so their text lines up with the first row. For
        // example, with three emails, the icons at index 1 and 2 are hidden.
        contactEmails.forEachIndexed { index, email ->
            val row =
                LayoutInflater.from(context).inflate(
                    R.layout.v2_row_detail_item,
                    phoneNumbersContainer, false
                )
            val rowIcon = row.findViewById<ImageView>(R.id.row_detail_icon)
            val rowMainText = row.findViewById<TextView>(R.id.row_detail_main_text)
            val rowSecondText =
                row.findViewById<TextView>(R.id.row_detail_second_text)

            rowMainText.text = email.value
            rowSecondText.text = email.label
            rowIcon.setImageResource(R.drawable.email)

            // Only the text is clickable; it passes the address and the presenter's toastHelper to
            // startEmail.
            rowMainText.setOnClickListener {
                startEmail(context, presenter.toastHelper, email.value)
            }
            if (index > 0) {
                rowIcon.visibility = View.INVISIBLE
            }
            phoneNumbersContainer.addView(row)

        }
    }

    /**
     * Builds one icon-and-text row in the about container and hides the secondary label, since
     * about rows carry a single line.
     */
    private fun presentAboutSectionRow(text: String, @DrawableRes icon: Int) {
        val row =
            LayoutInflater.from(context).inflate(
                R.layout.v2_row_detail_item,
                aboutSectionContainer, false
            )

        val rowMainText = row.findViewById<TextView>(R.id.row_detail_main_text)
        val rowSecondText = row.findViewById<TextView>(R.id.row_detail_second_text)
        val rowIcon = row.findViewById<ImageView>(R.id.row_detail_icon)

        rowMainText.text = text
        rowSecondText.visibility = View.GONE
        rowIcon.setImageResource(icon)

        aboutSectionContainer.addView(row)
    }

    private fun presentContactPostalAddresses() {

        val contactPostalAddresses = presenter.contactPostalAddresses.orEmpty()
        // Follows the same layout rules as the emails: rows are appended to the phone numbers
        // container after the email rows, and only the first row shows an icon.
        contactPostalAddresses.forEachIndexed { index, address ->
            val row =
                LayoutInflater.from(context).inflate(
                    R.layout.v2_row_detail_item,
                    phoneNumbersContainer, false
                )
            val rowIcon = row.findViewById<ImageView>(R.id.row_detail_icon)
            val rowMainText = row.findViewById<TextView>(R.id.row_detail_main_text)
            val rowSecondText = row.findViewById<TextView>(R.id.row_detail_second_text)

            rowMainText.text = address.fullAddress
            // Label is the type's toString with its first character uppercased; for example, a
            // type printing "home" becomes "Home".
            rowSecondText.text = address.type.toString().replaceFirstChar { it.uppercase() }
            rowIcon.setImageResource(R.drawable.location)

            // Tapping the address text hands the full address to openMapsIntent.
            rowMainText.setOnClickListener {
                openMapsIntent(context, address.fullAddress)
            }
            if (index > 0) {
                rowIcon.visibility = View.INVISIBLE
            }
            phoneNumbersContainer.addView(row)
        }
    }

    /**
     * An empty note hides the whole about section, and a non-empty note adds exactly one notes
     * row. contactNote is used here as a non-null String.
     */
    private fun presentAboutSection() {
        val contactNote = presenter.contactNote
        if (contactNote.isEmpty()) {
            aboutSectionContainer.visibility = View.GONE
        }
        if (contactNote.isNotEmpty()) {
            presentAboutSectionRow(contactNote, R.drawable.notes)
        }
    }

    /**
     * confirmButton defaults to "BLOCK", and the block handler relies on that default by not
     * passing one. The negative button only dismisses, so onYes runs only from the positive
     * button.
     */
    private fun confirmDialog(title: String, message: String, confirmButton: String = "BLOCK", onYes: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)

        builder.setPositiveButton(confirmButton) { _, _ ->
            onYes()
        }

        builder.setNegativeButton("CANCEL") { di, _ ->
            di.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }


}
