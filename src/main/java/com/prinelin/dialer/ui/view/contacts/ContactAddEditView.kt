/*
 * Builds a contact create or edit form with fixed name, organization and notes fields, plus rows
 * added at runtime, each pairing a text field with a label selector, for phones, emails and
 * addresses. On attach it resolves the user data helper, binds views, registers with the
 * presenter, sets up the toolbar, adds blank rows and attaches watchers that re-check the name
 * group. prefillTextInputs copies an existing contact into rows and stores it. Because blank rows
 * are added only while that contact is null, prefilled rows come after any blank rows already
 * present. Saving validates the first phone row and the name group, turns non-empty rows into
 * model objects, and sends the contact to a local or remote save on the presenter.
 */
package com.prinelin.dialer.ui.view.contacts

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.prinelin.dialer.R
import com.prinelin.dialer.di.AppComponent
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.EmailAddress
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.service.database.model.PostalAddress
import com.prinelin.dialer.ui.screen.contacts.ContactPresenter
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.util.CustomTextFieldLabelSelectionView
import com.prinelin.dialer.ui.util.CustomTextFieldView
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.AppPhoneFormatter
import com.tbruyelle.rxpermissions.RxPermissions
import flow.Flow
import io.techery.presenta.mortar.DaggerService
import io.techery.presenta.mortar.PresenterService
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ContactAddEditView : ToolbarView {


    /**
     * Resolved from the context when the view is constructed, so a presenter must already be
     * registered for that context. The cast fixes the view type the presenter works with.
     */
    private var presenter = PresenterService.getPresenter(context) as ContactPresenter<ContactAddEditView>


    @Inject
    lateinit var rxPermission: RxPermissions

    /**
     * Stays null until onAttachedToWindow. Every use is null-safe, so before then the
     * showContactsGH checks all count as false.
     */
    private var userDataHelper: UserDataHelper? = null

    /**
     * Set only by prefillTextInputs. Null means a new contact is being created. It drives
     * blank-row creation, the block and unblock menu state, the address flag and the target of
     * onContactUpdate.
     */
    private var contact: Contact? = null

    @BindView(R.id.create_contact_first_name)
    lateinit var firstName: CustomTextFieldView

    @BindView(R.id.create_contact_family_name)
    lateinit var familyName: CustomTextFieldView

    @BindView(R.id.create_contact_organization)
    lateinit var organization: CustomTextFieldView

    @BindView(R.id.create_contact_notes)
    lateinit var notes: CustomTextFieldView

    @BindView(R.id.create_contact_save_location_container)
    lateinit var saveLocationContainerView: LinearLayout

    @BindView(R.id.create_contact_phone_number_container)
    lateinit var phoneNumberContainerView: LinearLayout

    @BindView(R.id.create_contact_emails_container)
    lateinit var emailsContainerView: LinearLayout

    @BindView(R.id.create_contact_addresses_container)
    lateinit var addressesContainerView: LinearLayout

    @BindView(R.id.create_contact_add_new_phone_number)
    lateinit var addPhoneNumberButton: Button

    @BindView(R.id.create_contact_add_new_email)
    lateinit var addEmailButton: Button

    @BindView(R.id.create_contact_add_new_address)
    lateinit var addAddressButton: Button

    /**
     * Each entry pairs a value field with its label selector, in the order rows were added. The
     * getters read in this order, so earlier rows win when choosing the primary number.
     */
    private val phoneNumbers: MutableList<Pair<CustomTextFieldView, CustomTextFieldLabelSelectionView>> = arrayListOf()
    private val emailAddresses: MutableList<Pair<CustomTextFieldView, CustomTextFieldLabelSelectionView>> = arrayListOf()
    private val addresses: MutableList<Pair<CustomTextFieldView, CustomTextFieldLabelSelectionView>> = arrayListOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Order matters. The dagger lookup must come before initialiseEmptyFields, which reads
     * showContactsGH. ButterKnife.bind must come before any lateinit view is touched, or access
     * throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        userDataHelper = DaggerService.getDaggerComponent<AppComponent>(context).userDataHelper()

        ButterKnife.bind(this)
        presenter.takeView(this)

        initToolbar()
        initialiseEmptyFields()
        setupButtonOnClickListeners()
        // Fires on both gaining and losing focus, so leaving the first name field also refreshes
        // the group error.
        firstName.textField.setOnFocusChangeListener { _, _ ->
            validationForListeners()
        }
        // One shared watcher is used for all three name fields. It is removed on detach, so a
        // later re-attach does not register it twice.
        firstName.textField.addTextChangedListener(textWatcher)
        familyName.textField.addTextChangedListener(textWatcher)
        organization.textField.addTextChangedListener(textWatcher)
        // Passing false checks the group without putting an error on the first name field when the
        // form opens.
        validateNameFamilyOrganization(false)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        firstName.textField.removeTextChangedListener(textWatcher)
        familyName.textField.removeTextChangedListener(textWatcher)
        organization.textField.removeTextChangedListener(textWatcher)
    }

    private fun initialiseEmptyFields() {
        // The save location picker appears only when creating a contact with the showContactsGH
        // flag on. In edit mode the container stays empty, and storeContact then falls back to
        // saveContact.
        if (userDataHelper?.showContactsGH == true && !presenter.isEdit) {
            setupSaveLocation()
        }

        if (contact == null) {
            // One blank row of each kind gives the user somewhere to type. It also ensures phone
            // child 0 exists, which the validation casts rely on.
            addPhoneNumberField(null)
            addEmailField(null)
            addAddressField(null)
        }
    }

    private fun setupButtonOnClickListeners() {
        addPhoneNumberButton.setOnClickListener {
            // Only the phone button presets a row, here with the "Mobile" label. The email and
            // address buttons add rows with nothing preset.
            addPhoneNumberField(PhoneNumber("Mobile", false, "Mobile", ""))
        }
        addEmailButton.setOnClickListener {
            addEmailField(null)
        }
        addAddressButton.setOnClickListener {
            addAddressField(null)
        }
    }

    private fun addEmailField(email: EmailAddress?) {
        var emailTextField: CustomTextFieldView = CustomTextFieldView(context)
        val emailSelectionField = CustomTextFieldLabelSelectionView(context)
        emailTextField.setHint("Email")
        emailSelectionField.setHint("Label")
        // This email rule is checked again on every edit by the watcher below, and once right
        // after any prefill, so a stored invalid address is flagged at once.
        emailTextField.setValidationRule("email")
        emailTextField.textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                emailTextField.isValid()
            }
        })
        emailSelectionField.setLabels("email")

        if (email != null) {
            emailTextField.setText(email.value)
            emailSelectionField.setText(email.label)
        }
        emailTextField.isValid()
        // The text field is added before its selector, so container children alternate value,
        // label, value, label.
        emailsContainerView.addView(emailTextField)
        emailsContainerView.addView(emailSelectionField)
        emailAddresses.add(emailTextField to emailSelectionField)
    }

    private fun setupSaveLocation() {
        var  saveLocationCustomview = CustomTextFieldLabelSelectionView(context)
        saveLocationCustomview.setHint("Save Location")


        // LOCAL mode always offers the local labels. Otherwise the remote labels are offered only
        // if both the feature flag and the user's store-as-default setting are true.
        if (presenter.currentMode === ContactsMainScreen.ContactMode.LOCAL) {
            saveLocationCustomview.setLabels("location_local")
        }
        else {
            val isGHDefaultContact: Boolean = userDataHelper?.showContactsGH == true &&
                    userDataHelper?.userDetails?.GHContactsStoreAsDefault == true
            if (isGHDefaultContact) {
                saveLocationCustomview.setLabels("location_gh")
            } else {
                saveLocationCustomview.setLabels("location_local")
            }
        }

        saveLocationCustomview.setListener { _, _, _, _->
            presenter.onNewContactTabChangeTracking(saveLocationCustomview.getText().lowercase(Locale.ROOT))
        }

        // This is the only child of the container. storeContact reads it back as child 0.
        saveLocationContainerView.addView(saveLocationCustomview)
    }

    private fun addPhoneNumberField(phoneNumber: PhoneNumber? = null) {
        var phoneTextField = CustomTextFieldView(context)
        // Every phone field after the first one is mandatory
        for (i in 0 until phoneNumberContainerView.childCount) {
            if (phoneNumberContainerView.getChildAt(i) is CustomTextFieldView) {
                phoneTextField.setValidationRule("required")
                phoneTextField.setValidationRule("not_empty")
                break
            }
        }
        phoneTextField.setValidationRule("phone")
        val phoneSelectionField = CustomTextFieldLabelSelectionView(context)

        phoneTextField.setHint("Phone")
        phoneSelectionField.setHint("Label")

        phoneTextField.textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A phone edit re-runs the name and organization check rather than this field's
                // own phone rule.
                validationForListeners()
            }
        })

        phoneSelectionField.setLabels("phone")

        if (phoneNumber != null && phoneNumber.value != null) {
            var phoneValue = phoneNumber.value
            // The number is formatted by the presenter's phone helper if one exists, otherwise the
            // stored value is kept. A missing label becomes "Other".
            phoneValue = presenter.phoneHelper?.formatNumber(phoneValue) ?: phoneValue
            phoneTextField.setText(phoneValue!!)
            phoneSelectionField.setText(phoneNumber.label ?: "Other")
        }
        phoneNumberContainerView.addView(phoneTextField)
        phoneNumberContainerView.addView(phoneSelectionField)
        phoneNumbers.add(phoneTextField to phoneSelectionField)

        // The formatter is registered after setText, so only later typing passes through it.
        phoneTextField.textField.addTextChangedListener(AppPhoneFormatter(presenter.currentLocale))
    }

    /**
     * A property initializer, so it exists from construction, before onAttachedToWindow adds or
     * removes it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Unused
        }

        override fun afterTextChanged(editable: Editable) {
            validationForListeners()
        }
    }

    /**
     * The first name field carries the error for the whole name group. The boolean passed to it is
     * true only when the group fails, matching the showError flag used in
     * validateNameFamilyOrganization.
     */
    private fun validationForListeners() {
        val isValid = validateNameFamilyOrganization()
        if (isValid) {
            firstName.isValid(false)
        } else {
            firstName.isValid(true)
        }
    }

    private fun areRequiredFieldsValid(): Boolean {
        // Child 0 must be a phone text field. A form with no phone rows makes this cast fail. Only
        // the first phone row is checked here.
        val isPhoneValid = (phoneNumberContainerView.getChildAt(0) as CustomTextFieldView).isValid(true)

        // Passes when the first phone is valid and any one of organization, first name or family
        // name is valid. For example, a valid phone, empty organization and family name "Smith"
        // succeeds through the second branch.
        return if (isPhoneValid && organization.isValid())
            true
        else if (isPhoneValid && (firstName.isValid() || familyName.isValid())) {
            true
        } else {
            // On failure the group error is shown on the first name field even if the phone was
            // the cause.
            firstName.isValid(true)
            false
        }
    }

    private fun validateNameFamilyOrganization(showError: Boolean = false): Boolean {
        // This amounts to first name valid OR family name valid OR organization valid. Only the
        // first name field may show an error. The other two are always checked with false.
        return if ((!firstName.isValid(showError))) {
            !(!familyName.isValid(false) && !organization.isValid(false))
        } else {
            true
        }
    }

    /**
     * Address rows get no validation rule or watcher, so any text is accepted.
     */
    private fun addAddressField(address: PostalAddress?) {
        val addressTextField = CustomTextFieldView(context)
        val addressSelectionField = CustomTextFieldLabelSelectionView(context)

        addressTextField.setHint("Address")
        addressSelectionField.setHint("Label")

        addressSelectionField.setLabels("address")

        if (address != null) {
            addressTextField.setText(address.fullAddress)
            addressSelectionField.setText(address.type)
        }

        addressesContainerView.addView(addressTextField)
        addressesContainerView.addView(addressSelectionField)
        addresses.add(addressTextField to addressSelectionField)
    }

    fun prefillTextInputs(contact: Contact) {
        // computedGivenName must be non-null, or the !! throws before any field is filled.
        val givenName = contact.computedGivenName!!.trim()
        firstName.setText(givenName)
        familyName.setText(contact.familyName ?: "")
        organization.setText(contact.organizationName ?: "")
        notes.setText(contact.note ?: "")

        // A null or empty phone list gives one empty "Main" row, so phone child 0 always exists
        // afterwards.
        if (!contact.phoneNumbers.isNullOrEmpty()) {
            for (phoneNumber in contact.phoneNumbers.orEmpty()) {
                addPhoneNumberField(phoneNumber)
            }
        } else {
            addPhoneNumberField(PhoneNumber("Main", true, "Main", ""))
        }

        // Only an empty, non-null email list gets a placeholder row. A null list yields no email
        // rows at all. Addresses below follow the same rule.
        if (contact.emailAddresses?.isEmpty() == true) {
            addEmailField(EmailAddress("Work", true, "Work", ""))
        } else {
            for (email in contact.emailAddresses.orEmpty()) {
                addEmailField(email)
            }
        }

        if (contact.postalAddresses?.isEmpty() == true) {
            addAddressField(PostalAddress("", "Work", "Work", true))
        } else {
            for (address in contact.postalAddresses.orEmpty()) {
                addAddressField(address)
            }
        }

        // Stored last. The toolbar's block state and the address flag read this value only when
        // they run.
        this.contact = contact
    }

    private fun initToolbar(): Unit = with(toolbar) {
        title = presenter.screenName
        showBackButton()

        // Tells the presenter about the cancel before popping the Flow history.
        setNavigationOnClickListener {
            presenter.onNewContactCancel()
            Flow.get(it).goBack()
        }

        inflateMenu(R.menu.menu_save_text)

        // Edit mode adds the block, unblock, share and delete actions. Block and unblock are shown
        // one at a time and swapped only after the user confirms.
        if (presenter.isEdit) {
            inflateMenu(R.menu.contacts_edit_contact_popup_menu)
            val blockAction = menu.findItem(R.id.menu_contacts_block)
            val unBlockAction = menu.findItem(R.id.menu_contacts_unblock)

            itemClick(R.id.menu_contacts_block)
                .subscribe({
                    confirmDialog(
                        "Block number?",
                        "You will no longer receive calls or texts from \n\n"
                                + contact?.contactFullName
                    ) {
                        presenter.blockPhoneNumber()
                        blockAction.isVisible = false
                        unBlockAction.isVisible = true
                    }
                }, {
                    // Errors from the click stream are only logged. The menu item stays as it was.
                    Timber.d(it, "ContactAddEditView::Block number fail")
                })

            itemClick(R.id.menu_contacts_unblock)
                .subscribe({
                    confirmDialog(
                        "Unblock number?",
                        "You are unblocking calls and texts from \n\n" + contact?.phoneNumber,
                        "UNBLOCK"
                    ) {
                        presenter.unBlockPhoneNumber()
                        blockAction.isVisible = true
                        unBlockAction.isVisible = false
                    }
                }, {
                    Timber.d(it, "ContactAddEditView::Unblock number fail")
                })

            itemClick(R.id.menu_contacts_share)
                .subscribe({
                    presenter.shareContact()
                }, {
                    Timber.d(it, "ContactAddEditView::Share number fail")
                })

            itemClick(R.id.menu_contacts_delete)
                .subscribe({
                    confirmDialog(
                        "Delete Contact?",
                        "Are you sure you want to delete?",
                        "DELETE"
                    ) {
                        presenter.deleteContact()
                    }
                }, {
                    Timber.d(it, "ContactAddEditView::Delete number fail")
                })

            // The initial toggle reads contact at the moment initToolbar runs. If no contact is
            // stored yet, block is shown.
            if (contact?.isBlocked == true) {
                unBlockAction.isVisible = true
                blockAction.isVisible = false
            } else {
                unBlockAction.isVisible = false
                blockAction.isVisible = true
            }

        }

        // Save is offered in both create and edit modes.
        itemClick(R.id.action_save_form)
            .subscribe({ onSavePressed() }, {
                Timber.d(it, "ContactAddEditView::Save number fail")
            })
    }

    private fun onSavePressed() {
        val isRequiredFieldValid = areRequiredFieldsValid()
        // This repeats the first-phone check with the error shown, and branches on the presenter's
        // edit flag only if both checks pass.
        val isPhoneValid = (phoneNumberContainerView.getChildAt(0) as CustomTextFieldView).isValid(true)

        if(isRequiredFieldValid && isPhoneValid) {
            if (presenter.isEdit) {
                onContactUpdate()
            } else {
                onContactCreate()
            }
        }
    }

    private fun onContactUpdate() {
        // Read before the run block. This is the first non-empty phone row, not necessarily the
        // first row.
        val phoneNumber = primaryPhoneNumber

        // Edits the stored contact in place. If none is stored, nothing is set, and
        // storeContact(null) only re-runs the validation display.
        contact?.run {
            givenName = (firstName.getText())
            familyName = (this@ContactAddEditView.familyName.getText())
            organizationName = (organization.getText())
            setPhoneNumber(phoneNumber?.value)
            note = (notes.getText())

            setEmailAddresses(emails)
            phoneNumbers = (this@ContactAddEditView.getPhoneNumbers())
            postalAddresses = (this@ContactAddEditView.postalAddresses)
        }
        storeContact(contact)
    }

    private fun onContactCreate() {
        val phoneNumber = primaryPhoneNumber
        // The new contact is built from the primary number's value, which is null when every phone
        // row is empty.
        val contact = Contact(phoneNumber?.value)
        contact.run {
            givenName = (firstName.getText())
            familyName = (this@ContactAddEditView.familyName.getText())
            organizationName = (organization.getText())
            setPhoneNumber(phoneNumber?.value)
            note = (notes.getText())
            emailAddresses = (emails)
            postalAddresses = (this@ContactAddEditView.postalAddresses)
            phoneNumbers = (this@ContactAddEditView.getPhoneNumbers())
        }
        storeContact(contact)
    }

    private fun storeContact(contact: Contact?) {
        // Required fields are checked again here, so a direct call still refuses invalid input and
        // shows the group error.
        if(contact != null && areRequiredFieldsValid()) {
            if (userDataHelper?.showContactsGH == true) {
                val location: View? = saveLocationContainerView.getChildAt(0)

                // With the flag on, a contact marked local always goes to saveContactLocal,
                // whatever the picker shows.
                if (contact.isLocalContact)
                    presenter.saveContactLocal(contact)
                else {
                    if(location != null) {
                        if( location is CustomTextFieldLabelSelectionView) {
                            // One picker label routes to saveContact and the other to
                            // saveContactLocal. Any other text saves nothing.
                            if (location.getText() == "Grasshopper")
                                presenter.saveContact(contact)
                            else if (location.getText() == "Local")
                                presenter.saveContactLocal(contact)
                        }
                        else {
                            presenter.saveContact(contact)
                        }

                    } else {
                        // No picker exists in edit mode, so an edited non-local contact is saved
                        // through saveContact.
                        presenter.saveContact(contact)
                    }
                }
            } else {
                // With the flag off, every save is local.
                presenter.saveContactLocal(contact)
            }
        } else {
            validationForListeners()
        }
    }

    private fun confirmDialog(
        title: String,
        message: String,
        confirmButton: String = "BLOCK",
        onYes: () -> Unit
    ) {
        // The positive button runs onYes. The negative button only dismisses. confirmButton
        // defaults to "BLOCK", which the block action relies on.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(confirmButton) { _: DialogInterface?, _: Int -> onYes() }
        builder.setNegativeButton("CANCEL") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Returns null when every phone row is empty.
     */
    private val primaryPhoneNumber: PhoneNumber?
        get() {
            val numbers: List<PhoneNumber?> = getPhoneNumbers()
            if (numbers.isNotEmpty()) return numbers[0]
            return null
        }

    /**
     * Rows with empty text are dropped and the label comes from the selector. For example, rows
     * with values "" and "12345" give one entry, and that entry becomes primary.
     */
    private fun getPhoneNumbers(): List<PhoneNumber> {
        val phoneNumbers: MutableList<PhoneNumber> = ArrayList()

        for ((first, second) in this.phoneNumbers) {
            val phoneValue = first.getText()
            val label = second.getText()
            val contactPhoneNumber = PhoneNumber("Work", false, label, phoneValue)
            if (phoneValue.isNotEmpty()) phoneNumbers.add(contactPhoneNumber)
        }

        return phoneNumbers
    }

    private val emails : List<EmailAddress>
        get() {
            val fields = emailAddresses
            val emails : MutableList<EmailAddress> = ArrayList()

            for (pair in fields) {
                val emailValue = pair.first.getText()
                val label = pair.second.getText()
                // As with phones, the first two constructor arguments are fixed and only the label
                // and value come from the row.
                val contactEmail = EmailAddress("Work", false, label, emailValue)
                if(emailValue.isNotEmpty()) emails.add(contactEmail)

            }
            return emails
        }

    private val postalAddresses: List<PostalAddress>
        get() {
            val fields = addresses

            val addresses: MutableList<PostalAddress> = ArrayList()
            // This is true only when an edited contact already had an empty, non-null address
            // list. For new contacts it is always false. It is passed as the last argument to
            // every address built below.
            val postal_address_empty: Boolean = contact?.postalAddresses?.isEmpty() == true

            for (pair in fields) {
                val addressValue = pair.first.getText()
                val label = pair.second.getText()
                // The selector text is passed as both the second and third arguments.
                val contactPostal = PostalAddress(addressValue, label, label, postal_address_empty)
                if (addressValue.isNotEmpty()) addresses.add(contactPostal)
            }

            return addresses
        }

    fun onSaveSuccess() {
        Toast.makeText(context, "Successfully saved!", Toast.LENGTH_SHORT).show()
    }

    fun onFail(error: Throwable) {
        // The toast text is the throwable's own message.
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }
}
