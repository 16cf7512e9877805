/*
 * Wires a ChatView to its layout: the constructor looks up each required child by id, stores it in
 * the view's fields, attaches listeners that forward text, touch and click events to ChatView
 * methods, and reads three pixel sizes from dimension resources. Views that get a listener are
 * also kept in this object's own fields, so unbind can later detach exactly those listeners.
 * unbind may run once; it clears the view's fields and listeners, and a second call throws.
 */
package com.prinelin.dialer.ui.view;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.recyclerview.SwipeInfoRecyclerView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Holds the bound ChatView until unbind; a null target marks the binding as already cleared.
 */
public class ChatView_ViewBinding implements Unbinder {
	private ChatView target;

	/**
	 * Each of these fields holds a child that got a listener here, so unbind can remove it;
	 * children bound only to ChatView fields are not kept here.
	 */
	private View view7f0a01c0;
	/**
	 * Kept because removeTextChangedListener needs the same watcher instance that was added, and
	 * an anonymous watcher has no other handle.
	 */
	private TextWatcher view7f0a01c0TextWatcher;
	private View view7f0a00a9;
	private View view7f0a04da;
	private View view7f0a007b;
	private View view7f0a013f;
	private View view7f0a015d;
	private View view7f0a0459;
	private View view7f0a0077;
	private View view7f0a0078;

	/**
	 * Binds with the ChatView itself as the root that is searched for child ids.
	 */
	public ChatView_ViewBinding(ChatView target) {
		this(target, target);
	}

	@SuppressLint("ClickableViewAccessibility")
	public ChatView_ViewBinding(final ChatView target, View source) {
		this.target = target;

		View view;
		target.lvChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'lvChatList'", SwipeInfoRecyclerView.class);
		target.contactsFrame = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'contactsFrame'", FrameLayout.class);
		// The text entry view serves three bindings at once: the etOutgoingMessage field, the
		// afterTextChanged callback and the startChat touch handler.
		view = Utils.findRequiredView(source, R.id.et_text_entry, "field 'etOutgoingMessage', method 'afterTextChanged', and method 'startChat'");
		// The cast is needed because findRequiredView returns a plain View.
		target.etOutgoingMessage = Utils.castView(view, R.id.et_text_entry, "field 'etOutgoingMessage'", EditText.class);
		view7f0a01c0 = view;
		// Only afterTextChanged is forwarded to ChatView; the other two TextWatcher callbacks are
		// left empty.
		view7f0a01c0TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.afterTextChanged(p0);
			}
		};
		((TextView) view).addTextChangedListener(view7f0a01c0TextWatcher);
		// The listener returns startChat()'s result: true consumes the touch so the EditText does
		// not handle it itself, while false lets normal focus and cursor handling go on.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.startChat();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendMessage'");
		target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", ImageView.class);
		view7f0a04da = view;
		// DebouncingOnClickListener suppresses a click that arrives right after another, so a fast
		// double tap does not call sendMessage twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.sendMessage();
			}
		});
		view = Utils.findRequiredView(source, R.id.attachment_button, "field 'attachButton' and method 'attachmentClick'");
		target.attachButton = Utils.castView(view, R.id.attachment_button, "field 'attachButton'", ImageView.class);
		view7f0a007b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.attachmentClick();
			}
		});
		// chatFooterView, the sheets and the containers below are plain field bindings with no
		// listener, apart from the sheet background, copy, delete and take_photo views.
		target.chatFooterView = Utils.findRequiredView(source, R.id.chat_footer_row, "field 'chatFooterView'");
		target.fromAccessPoint = Utils.findRequiredViewAsType(source, R.id.from_access_point, "field 'fromAccessPoint'", TextView.class);
		target.toSelectedUser = Utils.findRequiredViewAsType(source, R.id.to_selected_user, "field 'toSelectedUser'", TextView.class);
		target.toSelectedUserContainer = Utils.findRequiredViewAsType(source, R.id.to_selected_user_container, "field 'toSelectedUserContainer'", FrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sms_swipe_refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
		target.editSheet = Utils.findRequiredView(source, R.id.layout_bottom_sheet, "field 'editSheet'");
		target.attachSheet = Utils.findRequiredView(source, R.id.layout_bottom_attachment_sheet, "field 'attachSheet'");
		// Tapping the sheet background calls hideBottom.
		view = Utils.findRequiredView(source, R.id.bottom_sheet_bg, "field 'bottomSheetBg' and method 'hideBottom'");
		target.bottomSheetBg = view;
		view7f0a00a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.hideBottom();
			}
		});
		target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
		target.listContainer = Utils.findRequiredView(source, R.id.list_container, "field 'listContainer'");
		target.photoContainer = Utils.findRequiredView(source, R.id.photo_container, "field 'photoContainer'");
		view = Utils.findRequiredView(source, R.id.copy, "field 'copyEditView' and method 'copy'");
		target.copyEditView = view;
		view7f0a013f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.copy();
			}
		});
		view = Utils.findRequiredView(source, R.id.delete, "field 'deleteEditView' and method 'delete'");
		target.deleteEditView = view;
		view7f0a015d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delete();
			}
		});
		view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhone' and method 'takePicture'");
		target.takePhone = view;
		view7f0a0459 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.takePicture();
			}
		});
		target.mmsHintContainer = Utils.findRequiredViewAsType(source, R.id.mms_hint_container, "field 'mmsHintContainer'", FrameLayout.class);
		target.contactChipList = Utils.findRequiredViewAsType(source, R.id.chips_list, "field 'contactChipList'", RecyclerView.class);
		target.toPhoneContactsContainer = Utils.findRequiredViewAsType(source, R.id.to_selected_users_container, "field 'toPhoneContactsContainer'", FrameLayout.class);
		// attach_photo and attach_video have no ChatView field; they are looked up only to attach
		// click handlers, yet they are still required.
		view = Utils.findRequiredView(source, R.id.attach_photo, "method 'attachImage'");
		view7f0a0077 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.attachImage();
			}
		});
		view = Utils.findRequiredView(source, R.id.attach_video, "method 'attachVideo'");
		view7f0a0078 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.attachVideo();
			}
		});

		// getDimensionPixelSize converts each dimension to whole pixels for the current display
		// density at bind time, so ChatView can use pickFileWidth, pickFileHeight and
		// pickFileRadius directly as pixel sizes.
		Resources res = source.getContext().getResources();
		target.pickFileWidth = res.getDimensionPixelSize(R.dimen.chat_attach_image_width);
		target.pickFileHeight = res.getDimensionPixelSize(R.dimen.chat_attach_image_height);
		target.pickFileRadius = res.getDimensionPixelSize(R.dimen.chat_radius);
	}

	@Override
	public void unbind() {
		// Copying target to a local and clearing this.target first makes any later unbind call hit
		// the null check and throw.
		ChatView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops ChatView's references to its child views.
		target.lvChatList = null;
		target.contactsFrame = null;
		target.etOutgoingMessage = null;
		target.tvSend = null;
		target.attachButton = null;
		target.chatFooterView = null;
		target.fromAccessPoint = null;
		target.toSelectedUser = null;
		target.toSelectedUserContainer = null;
		target.refreshLayout = null;
		target.editSheet = null;
		target.attachSheet = null;
		target.bottomSheetBg = null;
		target.emptyView = null;
		target.listContainer = null;
		target.photoContainer = null;
		target.copyEditView = null;
		target.deleteEditView = null;
		target.takePhone = null;
		target.mmsHintContainer = null;
		target.contactChipList = null;
		target.toPhoneContactsContainer = null;

		((TextView) view7f0a01c0).removeTextChangedListener(view7f0a01c0TextWatcher);
		// Each stored view has its listener removed before its reference is dropped, so the views
		// no longer call into ChatView after unbind.
		view7f0a01c0TextWatcher = null;
		view7f0a01c0.setOnTouchListener(null);
		view7f0a01c0 = null;
		view7f0a04da.setOnClickListener(null);
		view7f0a04da = null;
		view7f0a007b.setOnClickListener(null);
		view7f0a007b = null;
		view7f0a00a9.setOnClickListener(null);
		view7f0a00a9 = null;
		view7f0a013f.setOnClickListener(null);
		view7f0a013f = null;
		view7f0a015d.setOnClickListener(null);
		view7f0a015d = null;
		view7f0a0459.setOnClickListener(null);
		view7f0a0459 = null;
		view7f0a0077.setOnClickListener(null);
		view7f0a0077 = null;
		view7f0a0078.setOnClickListener(null);
		view7f0a0078 = null;
	}
}
