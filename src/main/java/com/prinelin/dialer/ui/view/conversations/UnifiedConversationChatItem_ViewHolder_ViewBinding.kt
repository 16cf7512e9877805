/*
 * Binds the attachment ViewHolder's fields to views in its layout, and releases them again. The
 * constructor finds each required view by id and assigns it to the matching holder field.
 * ButterKnife's lookup helpers throw if a view is missing or has the wrong type. unbind() nulls
 * every field.
 */
package com.prinelin.dialer.ui.view.conversations

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.widget.AudioControlView
import com.prinelin.dialer.ui.widget.GifControlView

// ButterKnife looks this class up by the binary name of the holder class plus "_ViewBinding"
class `UnifiedConversationChatItem$ViewHolder_ViewBinding`(target: UnifiedConversationChatItem.ViewHolder, view: View) : Unbinder {

    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private var target: UnifiedConversationChatItem.ViewHolder? = target

    /**
     * The description strings passed in only appear in the exception messages when a lookup fails.
     */
    init {
          target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView::class.java)
          target.videoControls = Utils.findRequiredView(view, R.id.video_controlls, "field 'videoControls'")
          target.unknownContainer = Utils.findRequiredView(view, R.id.unknown_container, "field 'unknownContainer'")
          target.audioControl = Utils.findRequiredViewAsType(view, R.id.audio_control, "field 'audioControl'", AudioControlView::class.java)
          target.playBtn = Utils.findRequiredView(view, R.id.play_btn, "field 'playBtn'")
          target.noThumbnail = Utils.findRequiredViewAsType(view, R.id.no_thumbnail, "field 'noThumbnail'", ImageView::class.java)
          target.videoIcon = Utils.findRequiredView(view, R.id.video_icon, "field 'videoIcon'")
          target.fileName = Utils.findRequiredViewAsType(view, R.id.file_name, "field 'fileName'", TextView::class.java)
          target.gifControlView = Utils.findRequiredViewAsType(view, R.id.gif_image, "field 'gifControlView'", GifControlView::class.java)
      }

      override fun unbind() {
          // A second call to unbind throws, because target was already cleared.
          val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
          this.target = null

          target.image = null
          target.videoControls = null
          target.unknownContainer = null
          target.audioControl = null
          target.playBtn = null
          target.noThumbnail = null
          target.videoIcon = null
          target.fileName = null
          target.gifControlView = null
      }
}
