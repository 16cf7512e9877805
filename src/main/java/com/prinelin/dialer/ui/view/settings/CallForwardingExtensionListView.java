/*
 * Lists extensions in a RecyclerView under a toolbar. The adapter is set up once after inflation.
 * On every attach the view registers with its presenter, sets the toolbar and loads the current
 * list. Tapping a row passes the extension at that position to the presenter.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.CallForwardingExtensionAdapter;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.PresenterService;

import timber.log.Timber;

/**
 * The extensions whose call forwarding can be set, under a header; tapping one opens its
 * forwarding settings.
 */
public class CallForwardingExtensionListView extends ToolbarView {

    private final CallForwardingExtensionListScreen.Presenter presenter;
    private RecyclerView recyclerView;
    private CallForwardingExtensionAdapter adapter;

    public CallForwardingExtensionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallForwardingExtensionAdapter(getContext());
        // The item is looked up by position at tap time, so it matches the adapter's current data.
        adapter.setOnItemClickListener((view, position) -> presenter.selectExtension(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(R.string.call_forwarding);
        toolbar.showBackButton();
        // Reloaded on every attach, so returning to this screen shows the latest list.
        refreshList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void refreshList() {
        // take(1) makes each call a single snapshot; on error the old rows stay and the error is
        // only logged at debug level.
        presenter.observeExtensionList()
                .take(1)
                .subscribe(adapter::setData, throwable -> Timber.d(throwable, "refreshList"));
    }
}
