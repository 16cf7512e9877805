/*
 * Dropdown label picker built on an AutoCompleteTextView inside a TextInputLayout, whose end icon
 * shows a down or an up arrow. setLabels picks a fixed list of label strings by a type key, feeds
 * it to the dropdown through an ArrayAdapter and preselects its first entry. getText, setText and
 * setListener then read, set or observe the chosen label. The arrow toggle is installed only by
 * setLabels, so it must run before the icon can change.
 */
package com.prinelin.dialer.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.prinelin.dialer.R

class CustomTextFieldLabelSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //<editor-fold desc="Drawables">
    private val arrowUp : Drawable? = ContextCompat.getDrawable(context, R.drawable.dropdown_carret_arrow_up)

    private val arrowDown : Drawable? = ContextCompat.getDrawable(context, R.drawable.dropdown_carret_arrow_down)
    //</editor-fold>

    //<editor-fold desc="Text Types">
    val DEFAULT_LABELS = listOf("Home", "Work", "Other")

    val PHONE_LABELS = listOf("Mobile", "Home", "Work", "School", "Home fax", "Work fax", "Pager", "Other")

    val EMAIL_LABELS =
        listOf("Home", "Work", "School", "Other")

    val ADDRESS_LABELS =
        listOf("Home", "Work", "School", "Other")

    val LOCATION_LABELS_GH = listOf("Grasshopper", "Local")

    /**
     * Same entries as the list above in reverse order, so "location_local" preselects "Local"
     * while "location_gh" preselects the other entry.
     */
    val LOCATION_LABELS_LOCAL = listOf("Local", "Grasshopper")

    //</editor-fold>

    // <editor-fold desc="View Elements">
    private val textField: AutoCompleteTextView
    private val textFieldContainer: TextInputLayout

    //</editor-fold>

    init {
        LayoutInflater.from(context).inflate(R.layout.v2_custom_textfield_label_selection_view, this, true)
        textField = findViewById<AutoCompleteTextView>(R.id.text_field_label_selection_autocomplete_textview)!!

        textFieldContainer = findViewById<TextInputLayout>(R.id.text_field_edit_text_container)!!

        // The popup starts closed, so the down arrow is the initial icon.
        textFieldContainer.endIconDrawable = arrowDown

    }

    fun getText(): String {
        return textField.text.toString()
    }

    fun setText(options: String) {
        // Passing false sets the text without running the adapter filter, so the dropdown is not
        // narrowed to the new text.
        textField.setText(options, false)
    }

    fun setHint(hint: String) {
        textFieldContainer.hint = hint
    }

    fun setListener(listener: AdapterView.OnItemClickListener) {
        textField.onItemClickListener = listener
    }

    fun setLabels(type: String) {
        // Any unknown or misspelled key falls back to DEFAULT_LABELS; for example "fax" gives
        // Home, Work, Other.
        val labels = when (type) {
            "phone" -> PHONE_LABELS
            "email" -> EMAIL_LABELS
            "address" -> ADDRESS_LABELS
            "location_gh" -> LOCATION_LABELS_GH
            "location_local" -> LOCATION_LABELS_LOCAL
            else -> DEFAULT_LABELS
        }

        val arrayAdapter = ArrayAdapter(
            context,
            R.layout.v2_custom_textfield_label_selection_dropdown_item,
            labels
        )

        textField.setAdapter(arrayAdapter)
        // Every list here has entries, so index 0 exists; for example "phone" preselects "Mobile".
        textField.setText(labels[0], false)

        // The icon follows isPopupShowing as read at the moment of the click. A later call to
        // setLabels replaces both this listener and the adapter.
        textField.setOnClickListener {
            if (textField.isPopupShowing) {
                textFieldContainer.endIconDrawable = arrowUp
            } else {
                textFieldContainer.endIconDrawable = arrowDown
            }
        }

    }

}
