/*
 * Fills MessageVideoDetailsView's five fields from its layout and sends play button clicks to
 * playPauseButton. unbind nulls the fields and removes the click listener, and may run only once.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class MessageVideoDetailsView_ViewBinding implements Unbinder {
    private MessageVideoDetailsView target;

    private View playPauseView;

    public MessageVideoDetailsView_ViewBinding(MessageVideoDetailsView target) {
        this(target, target);
    }

    public MessageVideoDetailsView_ViewBinding(MessageVideoDetailsView target, View source) {
        this.target = target;

        View view;
        target.imageInfo =
                Utils.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'",
                        TextView.class);
        target.videoView =
                Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'",
                        VideoView.class);
        // The play view is both a field and a click source, so it is cast to ImageView and also
        // kept for unbinding.
        view =
                Utils.findRequiredView(source, R.id.play,
                        "field 'playPauseButton' and method 'playPauseButton'");
        target.playPauseButton = Utils.castView(view, R.id.play, "field 'playPauseButton'",
                ImageView.class);
        playPauseView = view;
        // The debouncing listener collapses rapid repeat taps on the play button into one toggle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playPauseButton();
            }
        });
        target.runningTime =
                Utils.findRequiredViewAsType(source, R.id.video_time, "field 'runningTime'",
                        TextView.class);
        target.seekBar =
                Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'",
                        SeekBar.class);
    }

    @Override
    public void unbind() {
        MessageVideoDetailsView target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageInfo = null;
        target.videoView = null;
        target.playPauseButton = null;
        target.runningTime = null;
        target.seekBar = null;

        // Removing the listener stops clicks from reaching a target whose views are now null.
        playPauseView.setOnClickListener(null);
        playPauseView = null;
    }
}
