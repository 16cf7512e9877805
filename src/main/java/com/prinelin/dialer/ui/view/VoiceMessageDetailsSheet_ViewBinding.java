/*
 * Connects the voicemail sheet to its layout. The constructor looks up twenty-one fields by id and
 * sets a debouncing click listener on seven views that forward to the sheet's handlers. It also
 * loads the play and pause drawables. The seven clickable views are kept in this binding so that
 * unbind can remove their listeners after clearing the fields; after that, clicks on them no
 * longer reach the sheet.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CircleProgressBar;
import com.prinelin.dialer.ui.util.LinkHandlerTextView;

/**
 * Binds the inbox's voicemail sheet (rows, player, transcription, actions) to VoiceMessageDetailsSheet.
 */
public class VoiceMessageDetailsSheet_ViewBinding implements Unbinder {
  private VoiceMessageDetailsSheet target;

  /**
   * Each clickable view is held here, including callback and info, which have no field in the
   * sheet, because unbind needs them to remove the listeners.
   */
  private View viewPlayImage;

  private View viewMessagesVmShare;

  private View viewMessagesVmSpeaker;

  private View viewMessagesVmTextback;

  private View viewDelete;

  private View viewMessagesVmCallback;

  private View viewInfo;

  public VoiceMessageDetailsSheet_ViewBinding(VoiceMessageDetailsSheet target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it and call its handlers.
   */
  public VoiceMessageDetailsSheet_ViewBinding(final VoiceMessageDetailsSheet target, View source) {
    this.target = target;

    // Reused for each clickable view: one lookup serves the listener, the view reference kept here
    // and, where there is one, the cast field.
    View view;
    // The eight title and data rows are looked up in pairs; a missing one throws
    // IllegalStateException naming the field.
    target.firstRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_first_row_title, "field 'firstRowTitle'", TextView.class);
    target.firstRowData = Utils.findRequiredViewAsType(source, R.id.vm_first_row_data, "field 'firstRowData'", TextView.class);
    target.secondRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_second_row_title, "field 'secondRowTitle'", TextView.class);
    target.secondRowData = Utils.findRequiredViewAsType(source, R.id.vm_second_row_data, "field 'secondRowData'", TextView.class);
    target.thirdRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_third_row_title, "field 'thirdRowTitle'", TextView.class);
    target.thirdRowData = Utils.findRequiredViewAsType(source, R.id.vm_third_row_data, "field 'thirdRowData'", TextView.class);
    target.fourthRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_fourth_row_title, "field 'fourthRowTitle'", TextView.class);
    target.fourthRowData = Utils.findRequiredViewAsType(source, R.id.vm_fourth_row_data, "field 'fourthRowData'", TextView.class);
    // findRequiredView throws if the id is missing; castView then throws if the view is not an
    // ImageView, with a message naming mPlayText.
    view = Utils.findRequiredView(source, R.id.play_image, "field 'mPlayText' and method 'onPlayPauseIconClick'");
    target.mPlayText = Utils.castView(view, R.id.play_image, "field 'mPlayText'", ImageView.class);
    viewPlayImage = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap runs onPlayPauseIconClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseIconClick();
      }
    });
    // share, messageTextback, transcriptionContainer and vmMediaPlayer are stored as plain Views,
    // with no type check.
    view = Utils.findRequiredView(source, R.id.messages_vm_share, "field 'share' and method 'onShareClick'");
    target.share = view;
    viewMessagesVmShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_vm_speaker, "field 'vmSpeakerIcon' and method 'onSpeakerClick'");
    target.vmSpeakerIcon = Utils.castView(view, R.id.messages_vm_speaker, "field 'vmSpeakerIcon'", TextView.class);
    viewMessagesVmSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeakerClick();
      }
    });
    target.transcriptionContainer = Utils.findRequiredView(source, R.id.messages_vm_scrollview, "field 'transcriptionContainer'");
    // The lookups check the exact view classes, so the layout must place a CircleProgressBar here
    // and a LinkHandlerTextView at messages_vm_body.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.vm_circle_progress, "field 'progressBar'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.messages_vm_textback, "field 'messageTextback' and method 'onTextBackClick'");
    target.messageTextback = view;
    viewMessagesVmTextback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextBackClick();
      }
    });
    target.vmBody = Utils.findRequiredViewAsType(source, R.id.messages_vm_body, "field 'vmBody'", LinkHandlerTextView.class);
    target.vmElapsed = Utils.findRequiredViewAsType(source, R.id.voicemessage_elapsed, "field 'vmElapsed'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.vmSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_voicmessage, "field 'vmSeekBar'", SeekBar.class);
    target.vmMediaPlayer = Utils.findRequiredView(source, R.id.vm_playback_row, "field 'vmMediaPlayer'");
    target.vmLength = Utils.findRequiredViewAsType(source, R.id.voicemessage_length, "field 'vmLength'", TextView.class);
    // Callback and info bind only a method: the sheet keeps no field for them, and the description
    // passed names only the handler.
    view = Utils.findRequiredView(source, R.id.messages_vm_callback, "method 'onCallBackClick'");
    viewMessagesVmCallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });

    // Both drawables are resolved from the source's context, so its theme applies; unbind leaves
    // these two fields set.
    Context context = source.getContext();
    target.startPlayIcon = ContextCompat.getDrawable(context, R.drawable.play);
    target.pauseIcon = ContextCompat.getDrawable(context, R.drawable.ic_pause_black_24dp);
  }

  @Override
  public void unbind() {
    VoiceMessageDetailsSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws at the check instead of clearing twice.
    this.target = null;

    target.firstRowTitle = null;
    target.firstRowData = null;
    target.secondRowTitle = null;
    target.secondRowData = null;
    target.thirdRowTitle = null;
    target.thirdRowData = null;
    target.fourthRowTitle = null;
    target.fourthRowData = null;
    target.mPlayText = null;
    target.share = null;
    target.vmSpeakerIcon = null;
    target.transcriptionContainer = null;
    target.progressBar = null;
    target.messageTextback = null;
    target.vmBody = null;
    target.vmElapsed = null;
    target.viewSwitcher = null;
    target.delete = null;
    target.vmSeekBar = null;
    target.vmMediaPlayer = null;
    target.vmLength = null;

    // These references are never null here, because the constructor either set all seven or threw.
    // Removing the listeners stops later clicks from calling into the sheet.
    viewPlayImage.setOnClickListener(null);
    viewPlayImage = null;
    viewMessagesVmShare.setOnClickListener(null);
    viewMessagesVmShare = null;
    viewMessagesVmSpeaker.setOnClickListener(null);
    viewMessagesVmSpeaker = null;
    viewMessagesVmTextback.setOnClickListener(null);
    viewMessagesVmTextback = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewMessagesVmCallback.setOnClickListener(null);
    viewMessagesVmCallback = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
  }
}
