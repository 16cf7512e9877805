/*
 * ButterKnife binding for the audio widget: the constructor looks up the file name label, seek bar
 * and time label under the source view, and loads the thumb radius and both thumb icons from
 * resources. unbind() clears the view fields once.
 */
package com.prinelin.dialer.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AudioControlView_ViewBinding implements Unbinder {
  private AudioControlView target;

  public AudioControlView_ViewBinding(AudioControlView target) {
    // With one argument, the widget itself is the root searched for its child views.
    this(target, target);
  }

  public AudioControlView_ViewBinding(AudioControlView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.audioFileName = Utils.findRequiredViewAsType(source, R.id.audio_file_name, "field 'audioFileName'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.runningTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'runningTime'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels, matching the pixel x values compared in the
    // thumb hit test.
    target.thumbRadius = res.getDimensionPixelSize(R.dimen.chat_audio_thumb_radius);
    target.iconPlayAudio = ContextCompat.getDrawable(context, R.drawable.icon_play_audio);
    target.iconPauseAudio = ContextCompat.getDrawable(context, R.drawable.icon_pause_audio);
  }

  @Override
  public void unbind() {
    AudioControlView target = this.target;
    // A second unbind() throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; drawables and the radius stay on the widget.
    target.audioFileName = null;
    target.seekBar = null;
    target.runningTime = null;
  }
}
