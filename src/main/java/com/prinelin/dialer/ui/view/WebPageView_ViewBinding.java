/*
 * Looks up the WebView with id web_view inside a source view and stores it in the target's webView
 * field, then clears that field again when unbound.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class WebPageView_ViewBinding implements Unbinder {
    private WebPageView target;

    public WebPageView_ViewBinding(WebPageView target) {
        this(target, target);
    }

    public WebPageView_ViewBinding(WebPageView target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebPageView target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
