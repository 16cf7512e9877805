/*
 * Renders a row of single-character code boxes whose text and focus live with the caller: each
 * box's edits and focus moves are reported through callbacks, and the caller is expected to send
 * back updated otpValues and focusedIndex. A whitespace-free input as long as the field count goes
 * straight to onOtpEntered instead. A LaunchedEffect moves keyboard focus whenever focusedIndex
 * changes. Border colours come from getBorderColor.
 */
package com.prinelin.presentation.otp

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinelin.presentation.design.GrassColor

/**
 * Draws one box per entry in otpValues. A field shows exactly the string it is given.
 */
@Composable
fun OtpView(
    showError: Boolean = false,
    isLoading: Boolean = false,
    otpValues: List<String> = emptyList(),
    focusedIndex: Int = 0,
    onValueChange: (Int, String) -> Unit = { _, _ -> },
    onFocusedChanged: (Int) -> Unit = { },
    onOtpEntered: (List<Char>) -> Unit = { },
) {
    // Created once and sized from the first otpValues.size, since remember has no key.
    val focusRequesterList = remember {
        List(otpValues.size) { FocusRequester() }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        otpValues.forEachIndexed { index, _ ->
            val focusRequester = focusRequesterList[index]
            // The value is rebuilt on every composition with the cursor at the end, so a typed
            // character lands after any existing one.
            val value = TextFieldValue(
                text = otpValues[index],
                selection = TextRange(otpValues[index].length)
            )

            // Keeps only the last character, uppercased. A box holding "A" that receives "b" sends
            // "B".
            BasicTextField(
                value = value,
                onValueChange = {
                    val changedValue = it.text.filterNot { char -> char.isWhitespace() }
                    // A full-length input (e.g. a paste) fills every field at once
                    if (changedValue.length == otpValues.size) {
                        // Skips the per-field focus and value callbacks. With 6 boxes, pasting "AB
                        // 12 34" strips to "AB1234" and is delivered as six chars.
                        onOtpEntered(changedValue.toList())
                        return@BasicTextField
                    }

                    val nextValue = changedValue.lastOrNull()?.uppercaseChar()?.toString() ?: ""
                    val nextFocus = when {
                        // The box had text and is now empty, meaning a deletion, so focus stays.
                        otpValues[index].isNotBlank() && nextValue == "" -> index
                        // The box was already empty and stays empty, so focus steps back. For
                        // index 0 this gives -1, which the focus effect ignores.
                        nextValue == "" -> index - 1
                        // A character was added, so focus moves forward. Past the last box, this
                        // index also finds no requester.
                        it.selection.start != 0 || otpValues[index].isBlank() -> index + 1
                        else -> index
                    }

                    onFocusedChanged(nextFocus)
                    onValueChange(index, nextValue)
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Tapping a box reports it as focused, so the caller's focusedIndex
                        // follows manual focus.
                        if (it.isFocused) {
                            onFocusedChanged(index)
                        }
                    }
                    .onKeyEvent {
                        // Backspace in an empty box, other than the first, moves focus back.
                        // Returning true consumes the key.
                        if (it.key == Key.Backspace && otpValues[index].isEmpty() && index != 0) {
                            onFocusedChanged(index - 1)
                            true
                        } else {
                            false
                        }
                    },
                textStyle = TextStyle.Default.copy(
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .border(
                                width = 2.dp,
                                color = getBorderColor(
                                    showError,
                                    focusedIndex == index,
                                    otpValues[index].isNotBlank(),
                                    isLoading
                                ),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        innerTextField()
                    }
                }
            )
        }
    }

    // Runs again only when focusedIndex changes. getOrNull makes indices outside the list a no-op.
    LaunchedEffect(focusedIndex) {
        focusRequesterList.getOrNull(focusedIndex)?.requestFocus()
    }
}

/**
 * Checks in priority order: error, then loading, then focus, then filled. A focused box that has
 * text therefore gets the selected colour, not the brand colour.
 */
@Composable
fun getBorderColor(
    showError: Boolean,
    isFocused: Boolean,
    hasText: Boolean,
    isLoading: Boolean
) = when {
    showError -> GrassColor.BorderColorDanger
    isLoading -> GrassColor.BorderColorBrand
    isFocused -> GrassColor.BorderColorSelected
    hasText -> GrassColor.BorderColorBrand
    else -> GrassColor.BorderColorStroke
}
