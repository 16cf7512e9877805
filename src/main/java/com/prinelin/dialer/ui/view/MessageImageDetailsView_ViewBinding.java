/*
 * Looks up the image and its info text by id under the given source, throwing
 * IllegalStateException naming the field if either is missing or of the wrong type.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the image details view's image and info text; unbind clears them and throws on a second
 * call.
 */
public class MessageImageDetailsView_ViewBinding implements Unbinder {
    private MessageImageDetailsView target;

    /**
     * With only the target given, the view itself is the source searched for both ids.
     */
    public MessageImageDetailsView_ViewBinding(MessageImageDetailsView target) {
        this(target, target);
    }

    public MessageImageDetailsView_ViewBinding(MessageImageDetailsView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.imageInfo = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageImageDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so the guard above catches any later call.
        this.target = null;

        target.image = null;
        target.imageInfo = null;
    }
}
