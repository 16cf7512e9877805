/*
 * Connects the VoicemailGreetingView layout to the view's fields and click handlers, and undoes
 * both on unbind. The two-argument constructor finds each child of source by id and assigns it to
 * the matching field of target. For the four clickable views it also keeps a reference so unbind
 * can remove their listeners. It must run after the layout is inflated, and unbind may run only
 * once.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class VoicemailGreetingView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which throws if it finds this already null.
     */
    private VoicemailGreetingView target;

    /**
     * These hold the same views as the matching target fields. They are kept here so unbind can
     * detach the listeners after the target's fields are cleared.
     */
    private View playClickView;
    private View recordToggleClickView;
    private View defaultRowClickView;
    private View customRowClickView;

    @UiThread
    public VoicemailGreetingView_ViewBinding(VoicemailGreetingView target) {
        // With one argument, ids are looked up inside the target view itself.
        this(target, target);
    }

    @UiThread
    public VoicemailGreetingView_ViewBinding(VoicemailGreetingView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these ids fails
        // at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.voicemail_play, "field 'playButton' and method 'onVoiceMailPlay'");
        target.playButton = Utils.castView(view, R.id.voicemail_play, "field 'playButton'", TextView.class);
        playClickView = view;
        // The debouncing listener ignores a click that follows another too closely, so one tap
        // triggers onVoiceMailPlay only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceMailPlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.voicemail_recording_toggle, "field 'tvRecordToggle' and method 'onVoiceRecordingToggle'");
        target.tvRecordToggle = Utils.castView(view, R.id.voicemail_recording_toggle, "field 'tvRecordToggle'", TextView.class);
        recordToggleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceRecordingToggle();
            }
        });
        target.recordingStatus = Utils.findRequiredViewAsType(source, R.id.voicemail_recording, "field 'recordingStatus'", TextView.class);
        target.voicemailElapsed = Utils.findRequiredViewAsType(source, R.id.voicemail_elapsed, "field 'voicemailElapsed'", TextView.class);
        target.voicemailLength = Utils.findRequiredViewAsType(source, R.id.voicemail_length, "field 'voicemailLength'", TextView.class);
        // Bound as a plain View, so no cast is needed.
        target.playbackRow = Utils.findRequiredView(source, R.id.rl_vm_playback_row, "field 'playbackRow'");
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default_checkbox, "field 'ivDefault'", ImageView.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom_checkbox, "field 'ivCustom'", ImageView.class);
        target.seekBarPlayback = Utils.findRequiredViewAsType(source, R.id.seekbar_voicemail, "field 'seekBarPlayback'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.rl_default_vm_row, "field 'defaultVmRow' and method 'onDefaultVmClick'");
        // The row is kept both as a field and as a click view, because unbind nulls the field
        // before it removes the listener.
        target.defaultVmRow = view;
        defaultRowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDefaultVmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_custom_vm_row, "field 'customVmRow' and method 'onCustomVmClick'");
        target.customVmRow = view;
        customRowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomVmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoicemailGreetingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, any method of the view that touches these fields throws a
        // NullPointerException.
        target.playButton = null;
        target.tvRecordToggle = null;
        target.recordingStatus = null;
        target.voicemailElapsed = null;
        target.voicemailLength = null;
        target.playbackRow = null;
        target.ivDefault = null;
        target.ivCustom = null;
        target.seekBarPlayback = null;
        target.defaultVmRow = null;
        target.customVmRow = null;

        // Removing the listeners stops later clicks from calling handlers on a target whose fields
        // are now null.
        playClickView.setOnClickListener(null);
        playClickView = null;
        recordToggleClickView.setOnClickListener(null);
        recordToggleClickView = null;
        defaultRowClickView.setOnClickListener(null);
        defaultRowClickView = null;
        customRowClickView.setOnClickListener(null);
        customRowClickView = null;
    }

}
