/*
 * Settings screen offering two mutually exclusive call-answering options, announcing calls or
 * connecting them. Tapping either row tells the presenter which option was chosen and then
 * refreshes the UI. updateUI() subscribes to the presenter's isAnnounceCalls value and uses that
 * one flag to show exactly one of the two checkmarks. The view registers with the presenter on
 * attach, draws the current state at that point, and drops the presenter on detach.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

/**
 * Settings screen
 */
public class AnsweringOptionView extends ToolbarView {

  /**
   * Taken from the context in the constructor, so it is available before the views are bound or
   * attached.
   */
  AnsweringOptionScreen.Presenter presenter;

  @BindView(R.id.iv_announce_calls_checkbox)
  ImageView ivAnnounceCallsCheckbox;
  @BindView(R.id.iv_connect_calls_checkbox)
  ImageView ivConnectCallsCheckbox;

  public AnsweringOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    presenter = (AnsweringOptionScreen.Presenter) PresenterService.getPresenter(context);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    // Draws the stored choice as soon as the screen appears, before any row is tapped.
    updateUI();

    toolbar.showBackButton();
    toolbar.setTitle(R.string.call_answering_option);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ViewUtil.bindButterKnife(this);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }


  @OnClick(R.id.rl_announce_calls)
  public void announceCalls() {
    presenter.announceCalls();
    // Refreshes after the presenter has recorded the choice, so the checkmark reflects the new
    // setting.
    updateUI();
  }

  @OnClick(R.id.rl_connect_calls)
  public void connectCalls() {
    presenter.connectCalls();
    updateUI();
  }

  public void updateUI(){
    // Each call opens a new subscription; one flag sets both images, so when it is true only the
    // announce checkmark shows, and when it is false only the connect checkmark shows.
    presenter.isAnnounceCalls().subscribe(isAnnounceCalls -> {
      // INVISIBLE keeps the hidden checkmark's space, so the rows do not shift when the choice
      // changes.
      ivConnectCallsCheckbox.setVisibility(isAnnounceCalls ? View.INVISIBLE : View.VISIBLE);
      ivAnnounceCallsCheckbox.setVisibility(isAnnounceCalls ? View.VISIBLE : View.INVISIBLE);
    });
  }

}
