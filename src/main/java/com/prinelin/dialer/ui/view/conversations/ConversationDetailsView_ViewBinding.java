/*
 * Wires a ConversationDetailsView to the child views of its layout. The constructor looks up each
 * required view by id, stores it in the matching field on the target, and attaches listeners that
 * forward text edits, touches and clicks to methods on the target. Each view that carries a
 * listener is also kept in a field here, so unbind can detach exactly those listeners later. The
 * constructor must run before the target uses any bound field, and unbind may run only once. After
 * unbind, every bound field on the target is null and no listener still calls into it.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.recyclerview.SwipeInfoRecyclerView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Implementing Unbinder lets the owner hold a single handle and release all of these bindings
 * through unbind.
 */
public final class ConversationDetailsView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private ConversationDetailsView target;

    /**
     * Holds the text entry view because it has both a text watcher and a touch listener that
     * unbind must remove.
     */
    private View view7f0a01c0;

    /**
     * removeTextChangedListener needs the same instance that was added, so the watcher is stored
     * here rather than recreated.
     */
    private TextWatcher view7f0a01c0TextWatcher;

    /**
     * Each of these fields holds a view whose click listener unbind clears, including the two
     * attach views below that have no field on the target.
     */
    private View view7f0a04da;

    private View view7f0a00a9;

    private View view7f0a007b;

    private View view7f0a0459;

    private View view7f0a013f;

    private View view7f0a015d;

    private View view7f0a0077;

    private View view7f0a0078;

    /**
     * Uses the target itself as the root for every lookup, so the target must be a View that
     * already contains the layout with all of these ids.
     */
    public ConversationDetailsView_ViewBinding(ConversationDetailsView target) {
        this(target, target);
    }

    /**
     * Lint is suppressed because the touch listener below returns the target's result without ever
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ConversationDetailsView_ViewBinding(final ConversationDetailsView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, naming the field from the description string. A throw partway through
        // leaves the earlier fields and listeners already set on the target.
        target.lvChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'lvChatList'", SwipeInfoRecyclerView.class);
        target.contactsFrame = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'contactsFrame'", FrameLayout.class);
        // One lookup serves the field and both listener methods, which is why the description
        // names all three.
        view = Utils.findRequiredView(source, R.id.et_text_entry, "field 'editText', method 'afterTextChanged', and method 'startChat'");
        target.editText = Utils.castView(view, R.id.et_text_entry, "field 'editText'", EditText.class);
        view7f0a01c0 = view;
        // Only afterTextChanged forwards to the target; the other two callbacks do nothing.
        view7f0a01c0TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a01c0TextWatcher);
        // Runs on every touch event, including down, move and up, not just on taps. When startChat
        // returns true the event is consumed and the EditText never sees it, so it does not take
        // focus or move its cursor; returning false lets the field handle the touch as usual.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.startChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendMessage'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", ImageView.class);
        view7f0a04da = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the task it
        // posts after a click, so a rapid double tap reaches sendMessage only once.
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
        // chatFooterView and the sheet views below stay typed as plain View, so no type check
        // applies to them beyond the lookup itself.
        target.chatFooterView = Utils.findRequiredView(source, R.id.chat_footer_row, "field 'chatFooterView'");
        target.toSelectedUser = Utils.findRequiredViewAsType(source, R.id.to_selected_user, "field 'toSelectedUser'", TextView.class);
        target.toSelectedUserContainer = Utils.findRequiredViewAsType(source, R.id.to_selected_user_container, "field 'toSelectedUserContainer'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sms_swipe_refresh_layout, "field 'refreshLayout'", SwipyRefreshLayout.class);
        target.editSheet = Utils.findRequiredView(source, R.id.layout_bottom_sheet, "field 'editSheet'");
        target.attachSheet = Utils.findRequiredView(source, R.id.layout_bottom_attachment_sheet, "field 'attachSheet'");
        // bottomSheetBg gets both a field on the target and a click handler calling hideBottom, so
        // the same view is also kept in view7f0a00a9 for unbind.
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
        // copy and delete each get a field and a click handler that calls the target method of the
        // same name.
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
        view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'takePicture'");
        target.takePhoto = view;
        view7f0a0459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        target.mmsHintContainer = Utils.findRequiredViewAsType(source, R.id.mms_hint_container, "field 'mmsHintContainer'", FrameLayout.class);
        target.contactChipList = Utils.findRequiredViewAsType(source, R.id.chips_list, "field 'contactChipList'", RecyclerView.class);
        // The id here is to_selected_users_container, distinct from to_selected_user_container
        // bound to toSelectedUserContainer above; the two differ only by the plural.
        target.toPhoneContactsContainer = Utils.findRequiredViewAsType(source, R.id.to_selected_users_container, "field 'toPhoneContactsContainer'", FrameLayout.class);
        target.smsWarning = Utils.findRequiredViewAsType(source, R.id.sms_warning, "field 'smsWarning'", ConstraintLayout.class);
        target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
        // attach_photo and attach_video have no field on the target; these views are kept only
        // here so unbind can clear their click listeners.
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
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears this.target before anything else, so a repeated
        // unbind hits the check and throws.
        ConversationDetailsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the target's references to the layout's views; target
        // code that runs after unbind must expect these fields to be null.
        target.lvChatList = null;
        target.contactsFrame = null;
        target.editText = null;
        target.tvSend = null;
        target.attachButton = null;
        target.chatFooterView = null;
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
        target.takePhoto = null;
        target.mmsHintContainer = null;
        target.contactChipList = null;
        target.toPhoneContactsContainer = null;
        target.smsWarning = null;
        target.warningText = null;

        ((TextView) view7f0a01c0).removeTextChangedListener(view7f0a01c0TextWatcher);
        view7f0a01c0TextWatcher = null;
        // Clearing each listener stops these views from calling into the target after unbind and
        // releases the anonymous listeners that capture it.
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
