/*
 * Compound view that inflates an image component layout and wires its buttons. The change button
 * forwards taps to a callback supplied by the caller. The add toggle swaps the add container for
 * the update container. updateImage shows a bitmap and reveals the remove button.
 */
package com.prinelin.dialer.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinelin.dialer.R

class CustomImagePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val changeImageButton: Button
    private val removeImageButton: Button
    private val addImageToggleButton: Button
    private val addImageToggleContainer: LinearLayout
    private val updateImageContainer: LinearLayout
    /**
     * Null until setOnImageChangeListener runs, so taps on the change button before then do
     * nothing.
     */
    private var imageChangeListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_update_remove_image_component, this, true)

        // Each !! throws during construction if the inflated layout lacks that id.
        imageView = findViewById<ImageView>(R.id.profileImageView)!!
        changeImageButton = findViewById<Button>(R.id.changeImageButton)!!
        removeImageButton = findViewById<Button>(R.id.removeImageButton)!!
        addImageToggleButton = findViewById<Button>(R.id.add_image_toggle)!!
        addImageToggleContainer = findViewById<LinearLayout>(R.id.add_image_toggle_container)!!
        updateImageContainer = findViewById<LinearLayout>(R.id.updateImageActionContainer)!!
        
        changeImageButton.setOnClickListener {
            imageChangeListener?.invoke()
        }

        removeImageButton.setOnClickListener {
        }

        // One-way switch: nothing shown here makes the add container visible again.
        addImageToggleButton.setOnClickListener {
            addImageToggleContainer.visibility = GONE
            updateImageContainer.visibility = VISIBLE
        }
    }

    fun setOnImageChangeListener(listener: () -> Unit) {
        imageChangeListener = listener
    }

    /**
     * Revealing the remove button here means it only appears once an image has been set.
     */
    fun updateImage(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        removeImageButton.visibility = VISIBLE
    }

    companion object {
        private const val PICK_IMAGE_REQUEST = 111
    }
}
