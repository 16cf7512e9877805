/*
 * Extension setup view that hides its inherited toolbar and takes search queries from a toolbar
 * supplied by its host.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.CustomToolbar;

import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent;
import com.prinelin.dialer.ui.view.login.SetupExtensionView;

import rx.Observable;

public class FavoriteExtensionsView extends SetupExtensionView {
    private CustomToolbar toolbar;

    public FavoriteExtensionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolbar(CustomToolbar toolbar) {
        super.hideToolbar();
        this.toolbar = toolbar;
    }

    /**
     * setToolbar must be called first, since before that toolbar is null and this call throws
     * NullPointerException.
     */
    public Observable<SearchViewQueryTextEvent> observeSearch() {
        return toolbar.observeSearch();
    }
}
