/*
 * Text input compound view that adds an optional left icon, a clear button and rule-based
 * validation to a TextInputEditText. Its configuration comes from XML attributes read once in
 * init. Text changes pass through a single TextWatcher that runs each registered after-change
 * action in order, and the first action keeps the clear button hidden while the text is empty.
 * isValid checks the rule list against the current text and then sets or clears the error on the
 * container. setValidationRule and addOnAfterTextChangedAction extend the rules and actions at
 * runtime.
 */
package com.prinelin.dialer.ui.util

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prinelin.dialer.R

class CustomTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // <editor-fold desc="View Elements">
    private lateinit var icon: ImageView
    /**
     * Public so callers can reach the edit text directly; it is assigned once in init.
     */
    lateinit var textField: TextInputEditText

    private lateinit var clearButton: ImageButton
    private lateinit var textFieldContainer: TextInputLayout

    // </editor-fold>

    // <editor-fold desc="Validation & Actions Fields">
    private var validationTypes: MutableList<String> = mutableListOf()
    /**
     * Runs in insertion order after every text change; because the list is public, callers can
     * also edit or replace it.
     */
    var afterTextChangedActions: MutableList<(Editable) -> Unit> = mutableListOf()

    // </editor-fold>

    init {
        LayoutInflater.from(context).inflate(R.layout.v2_custom_edit_textfield_view, this, true)
        icon = findViewById<ImageView>(R.id.text_field_image_view)!!
        textField = findViewById<TextInputEditText>(R.id.text_field_edit_text)!!
        clearButton = findViewById<ImageButton>(R.id.text_field_clear_button)!!
        textFieldContainer = findViewById<TextInputLayout>(R.id.text_field_edit_text_container)!!

        clearButton.setOnClickListener {
            textField.text?.clear()
        }
        // Registered before the watcher is attached, but the watcher reads this list on each
        // change, so this action still runs.
        addOnAfterTextChangedAction { editable ->
            clearButton.visibility = if (editable.isNotEmpty()) VISIBLE else INVISIBLE
        }

        textField.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // A null Editable skips every action rather than passing null to them.
            override fun afterTextChanged(s: Editable?) {
                afterTextChangedActions.forEach { action ->
                    if (s != null) {
                        action(s)
                    }
                }
            }

        })

        // Attribute indices follow the CustomTextFieldView styleable
        context.obtainStyledAttributes(attrs, R.styleable.CustomTextFieldView, 0, 0).apply {
            // Index 2 is the icon flag, 0 the drawable, 1 the hint (defaulting to "Default Hint"),
            // 3 the line count (defaulting to 1) and 4 the comma-separated rules.
            val showLeftIcon = getBoolean(2, false)
            val leftIcon = getDrawable(0)
            val hint = getString(1) ?: "Default Hint"
            val numberOfLines = getInteger(3, 1)
            // For example, "required, email" splits into "required" and " email"; isValid trims
            // the leading space before matching.
            val validationRules = getString(4)?.split(
                ","
            )
            this@CustomTextFieldView.validationTypes = validationRules?.toMutableList() ?: mutableListOf()

            setNumberOfLines(numberOfLines)
            setIconVisibility(showLeftIcon)
            icon.setImageDrawable(leftIcon)
            textFieldContainer.hint = hint
            // Hidden at start because no text change has run the visibility action yet.
            clearButton.visibility = INVISIBLE

            // Releases the TypedArray; no values may be read from it after this.
            recycle()
        }
    }

    private fun setIconVisibility(visible: Boolean) {
        icon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    private fun setNumberOfLines(numberOfLines: Int) {
        textField.setLines(numberOfLines)

        // Values of 1, 0 or below all take the single-line branch.
        if (numberOfLines > 1) {
            textField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            textField.setHorizontallyScrolling(false)
            textField.minLines = numberOfLines
            textField.setSingleLine(false)
            // Anchors the text to the top start of the taller box.
            textField.gravity = Gravity.TOP or Gravity.START
        } else {
            textField.inputType = InputType.TYPE_CLASS_TEXT
            textField.setHorizontallyScrolling(true)
        }
    }

    fun getText(): String {
        return textField.text.toString()
    }

    fun setText(text: String) {
        textField.setText(text)
    }

    fun setHint(hint: String) {
        textFieldContainer.hint = hint
    }

    /**
     * Checks rules in list order and stops at the first failure. For example, with
     * "required,email" and empty text, only the empty-field message is set. With showError false,
     * a failure clears any old error instead of setting one. Unknown keys are skipped, and an
     * empty rule list passes.
     */
    fun isValid(showError: Boolean = false): Boolean {
        val text = getText()
        // Each key is trimmed before matching, so " email" read from XML still selects the email
        // rule.
        for (rule in validationTypes) {
            when (rule.trim()) {
                "not_empty", "required" -> {
                    if (text.isEmpty()) {
                        if(!showError) {
                            textFieldContainer.error = null
                        } else {
                            textFieldContainer.error = "This field cannot be empty"
                        }
                        return false
                    }
                }
                "email" -> {
                    if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        if(!showError) {
                            textFieldContainer.error = null
                        } else {
                            textFieldContainer.error = "This field must be a valid email address"
                        }
                        return false
                    }
                }
                "more_than_3" -> {
                    if(text.length < 3) {
                        if(!showError) {
                            textFieldContainer.error = null
                        } else {
                            textFieldContainer.error = "This field must have more than 3 Chars"
                        }
                        return false
                    }
                }
                "phone" -> {
                    if(!Patterns.PHONE.matcher(text).matches()) {
                        if(!showError) {
                            textFieldContainer.error = null
                        } else {
                            textFieldContainer.error = "This field must be a valid phone"
                        }
                        return false
                    }
                }
            }
        }
        // Reached only when no rule failed, so a passing check removes any earlier error.
        textFieldContainer.error = null
        return true
    }

    /**
     * Ignores a key already in the list; a newly added rule takes effect on the next isValid call.
     */
    fun setValidationRule(rule: String) {
        if(!validationTypes.contains(rule)) {
            validationTypes.add(rule)
        }
    }

    fun addOnAfterTextChangedAction(action: (Editable) -> Unit) {
        afterTextChangedActions.add(action)
    }

}
