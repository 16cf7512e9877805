/*
 * Connects a VoiceMessageDetails screen to its layout. The constructor looks up each required view
 * under the source root and stores it in the target's fields. It then attaches debounced click
 * listeners that call the target's handlers, and last reads strings, colors and drawables from the
 * source's context into the target. unbind may run only once: it nulls the view fields and removes
 * every listener it attached, so the views stop holding the target through the anonymous listener
 * classes. The target must declare each field and handler named below.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CircleProgressBar;

/**
 * Binds the voicemail details screen's rows, player, transcription and bottom buttons to VoiceMessageDetails; buttons that also close the edit panel call both handlers.
 */
public class VoiceMessageDetails_ViewBinding implements Unbinder {
  /**
   * Target being bound; unbind sets it to null, and that null is how a second unbind is detected
   * and rejected.
   */
  private VoiceMessageDetails target;

  /**
   * Each of these nine fields keeps one clicked view only so unbind can take its listener off
   * again; four of them (callback, share, speaker, more) have no matching field on the target, so
   * this is their only reference here.
   */
  private View viewBlockPhoneNumber;

  private View viewPlayTxt;

  private View viewMessagesVmTextback;

  private View viewCreateContact;

  private View viewAddToFavorites;

  private View viewMessagesVmCallback;

  private View viewMessagesVmShare;

  private View viewMessagesVmSpeaker;

  private View viewMessageMore;

  /**
   * For a target that is itself the root view, so its own hierarchy is searched.
   */
  public VoiceMessageDetails_ViewBinding(VoiceMessageDetails target) {
    this(target, target);
  }

  /**
   * source is the root all ids are looked up under. findRequiredView throws IllegalStateException,
   * quoting its description string, when the id is absent, and castView or findRequiredViewAsType
   * throw when the view has another type, so a layout missing any of these views fails here rather
   * than later.
   */
  public VoiceMessageDetails_ViewBinding(final VoiceMessageDetails target, View source) {
    this.target = target;

    // Reused for every view that also gets a click listener.
    View view;
    // The four title and data pairs are plain text rows with no listeners.
    target.firstRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_first_row_title, "field 'firstRowTitle'", TextView.class);
    target.firstRowData = Utils.findRequiredViewAsType(source, R.id.vm_first_row_data, "field 'firstRowData'", TextView.class);
    target.secondRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_second_row_title, "field 'secondRowTitle'", TextView.class);
    target.secondRowData = Utils.findRequiredViewAsType(source, R.id.vm_second_row_data, "field 'secondRowData'", TextView.class);
    target.thirdRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_third_row_title, "field 'thirdRowTitle'", TextView.class);
    target.thirdRowData = Utils.findRequiredViewAsType(source, R.id.vm_third_row_data, "field 'thirdRowData'", TextView.class);
    target.fourthRowTitle = Utils.findRequiredViewAsType(source, R.id.vm_fourth_row_title, "field 'fourthRowTitle'", TextView.class);
    target.fourthRowData = Utils.findRequiredViewAsType(source, R.id.vm_fourth_row_data, "field 'fourthRowData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.block_phone_number, "field 'vmBlockNumberRequst' and method 'onBlockNumberClick'");
    target.vmBlockNumberRequst = Utils.castView(view, R.id.block_phone_number, "field 'vmBlockNumberRequst'", TextView.class);
    viewBlockPhoneNumber = view;
    // Butter Knife's debounce flag is shared by all these listeners, so one click blocks clicks on
    // any of them until the main thread re-enables it; a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_txt, "field 'mPlayText' and methods 'onPlayPauseIconClick', 'hideEditView'");
    target.mPlayText = Utils.castView(view, R.id.play_txt, "field 'mPlayText'", TextView.class);
    viewPlayTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Playback is toggled first and the edit panel closed after; the same
        // handler-then-hideEditView order holds for textback, callback, share and speaker.
        target.onPlayPauseIconClick();
        target.hideEditView();
      }
    });
    // transcriptionContainer and vmMediaPlayer are kept as plain View, so any view type with that
    // id is accepted.
    target.transcriptionContainer = Utils.findRequiredView(source, R.id.messages_vm_scrollview, "field 'transcriptionContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.vm_circle_progress, "field 'progressBar'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.messages_vm_textback, "field 'messageTextback' and methods 'onTextBackClick', 'hideEditView'");
    target.messageTextback = view;
    viewMessagesVmTextback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextBackClick();
        target.hideEditView();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_contact, "field 'createContact' and method 'createContact'");
    target.createContact = Utils.castView(view, R.id.create_contact, "field 'createContact'", TextView.class);
    viewCreateContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Create contact, block number and more call only their own handler and leave the edit
        // panel as it is.
        target.createContact();
      }
    });
    target.vmBody = Utils.findRequiredViewAsType(source, R.id.messages_vm_body, "field 'vmBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavoritesView' and methods 'hideEditView', 'setFavorite'");
    target.addToFavoritesView = Utils.castView(view, R.id.add_to_favorites, "field 'addToFavoritesView'", TextView.class);
    viewAddToFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here the order is reversed: the edit panel is hidden before setFavorite runs.
        target.hideEditView();
        target.setFavorite();
      }
    });
    target.vmLength = Utils.findRequiredViewAsType(source, R.id.voicemessage_length, "field 'vmLength'", TextView.class);
    target.vmElapsed = Utils.findRequiredViewAsType(source, R.id.voicemessage_elapsed, "field 'vmElapsed'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.vmSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_voicmessage, "field 'vmSeekBar'", SeekBar.class);
    target.vmMediaPlayer = Utils.findRequiredView(source, R.id.vm_playback_row, "field 'vmMediaPlayer'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.bottomButtons = Utils.findRequiredViewAsType(source, R.id.bottom_buttons, "field 'bottomButtons'", ViewGroup.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    // No target field is bound for callback, share or speaker; the description names only the
    // methods.
    view = Utils.findRequiredView(source, R.id.messages_vm_callback, "methods 'onCallBackClick', 'hideEditView'");
    viewMessagesVmCallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallBackClick();
        target.hideEditView();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_vm_share, "methods 'onShareClick', 'hideEditView'");
    viewMessagesVmShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
        target.hideEditView();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_vm_speaker, "methods 'onSpeakerClick', 'hideEditView'");
    viewMessagesVmSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeakerClick();
        target.hideEditView();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_more, "method 'more'");
    viewMessageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });

    // Resources are read once, from the source view's context, after all views are bound; later
    // configuration changes do not reload them here.
    Context context = source.getContext();
    // Both favorites labels are loaded up front, so the target holds the text for either state of
    // the add-to-favorites row.
    target.addToFavorites = context.getResources().getString(R.string.add_to_favorites);
    target.removeFromFavorites = context.getResources().getString(R.string.remove_from_favorites);
    // Speaker colors for the on and off states; the off color is the dialer button label color
    // resource.
    target.speakerEnabledColor = ContextCompat.getColor(context, R.color.speaker_color_enabled);
    target.speakerOffColor = ContextCompat.getColor(context, R.color.dialer_button_label);
    // Play, pause and the two speaker icons are fetched through ContextCompat, which resolves them
    // against the context's theme.
    target.startPlayIcon = ContextCompat.getDrawable(context, R.drawable.play);
    target.pauseIcon = ContextCompat.getDrawable(context, R.drawable.ic_pause_black_24dp);
    target.speakerOnIcon = ContextCompat.getDrawable(context, R.drawable.speaker_on);
    target.speakerOffIcon = ContextCompat.getDrawable(context, R.drawable.speaker_off);
    target.activeColor = ContextCompat.getColor(context, R.color.bottom_bar_active);
    target.inActiveColor = ContextCompat.getColor(context, R.color.bottom_bar_inactive);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the target's fields below can still be
    // reached.
    VoiceMessageDetails target = this.target;
    // Calling unbind twice throws here rather than failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the strings, colors and drawables set in the constructor stay
    // on the target.
    target.firstRowTitle = null;
    target.firstRowData = null;
    target.secondRowTitle = null;
    target.secondRowData = null;
    target.thirdRowTitle = null;
    target.thirdRowData = null;
    target.fourthRowTitle = null;
    target.fourthRowData = null;
    target.vmBlockNumberRequst = null;
    target.mPlayText = null;
    target.transcriptionContainer = null;
    target.progressBar = null;
    target.messageTextback = null;
    target.createContact = null;
    target.vmBody = null;
    target.addToFavoritesView = null;
    target.vmLength = null;
    target.vmElapsed = null;
    target.viewSwitcher = null;
    target.vmSeekBar = null;
    target.vmMediaPlayer = null;
    target.toolbarView = null;
    target.bottomButtons = null;
    target.editView = null;

    // Removing each listener drops its captured reference to the target; the view fields are then
    // nulled so this binding lets go of the views.
    viewBlockPhoneNumber.setOnClickListener(null);
    viewBlockPhoneNumber = null;
    viewPlayTxt.setOnClickListener(null);
    viewPlayTxt = null;
    viewMessagesVmTextback.setOnClickListener(null);
    viewMessagesVmTextback = null;
    viewCreateContact.setOnClickListener(null);
    viewCreateContact = null;
    viewAddToFavorites.setOnClickListener(null);
    viewAddToFavorites = null;
    viewMessagesVmCallback.setOnClickListener(null);
    viewMessagesVmCallback = null;
    viewMessagesVmShare.setOnClickListener(null);
    viewMessagesVmShare = null;
    viewMessagesVmSpeaker.setOnClickListener(null);
    viewMessagesVmSpeaker = null;
    viewMessageMore.setOnClickListener(null);
    viewMessageMore = null;
  }
}
