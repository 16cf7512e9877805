/*
 * Lists the user's extensions under a header and lets the user pick one. The adapter and header
 * are built once after inflation. On attach the view registers with a SelectExtensionPresenter,
 * takes its title, and fills the list. refreshList reloads the data and, when the presenter uses
 * check marks, marks the selected extension.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.ExtensionAdapter;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

/**
 * The user's extensions under a header; the current one is checked and tapping one selects it.
 * Serves both the setup step and the settings screen (their presenters share
 * SelectExtensionPresenter).
 */
public class SetupMyExtensionSettingView extends ToolbarView {

    /**
     * Typed to this view class so the presenter can call refreshList on it.
     */
    private final SelectExtensionPresenter<SetupMyExtensionSettingView> presenter;
    private RecyclerView recyclerView;
    private ExtensionAdapter adapter;

    public SetupMyExtensionSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExtensionAdapter(getContext());
        // The header takes adapter position 0, which shifts every extension down by one.
        adapter.setDescriptionHeader(new SettingsHeaderWithoutIcon(getContext(),
                R.string.my_extension_header, R.string.my_extension_description));
        adapter.setOnItemClickListener((view, position) -> {
            // Position 0 is the header, so a tap there is ignored.
            if (position > 0) {
                // The check mark moves before the presenter hears of the choice.
                adapter.setSelectedPosition(position);
                presenter.extensionSelected(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(presenter.getTitle());
        toolbar.showBackButton();
        refreshList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    /**
     * Public so the presenter can reload the list after it changes.
     */
    public void refreshList() {
        List<APIExtension> extensions = presenter.getExtensionList();
        adapter.setData(extensions);
        if (presenter.hasCheckbox()) {
            // Adapter positions count the header, so list index i is position i + 1.
            int index = extensions.indexOf(presenter.getSelectedExtension());
            // An extension that is not in the list gives index -1, so nothing is checked; index 0
            // maps to position 1, the first row under the header.
            adapter.setSelectedPosition(index < 0 ? RecyclerView.NO_POSITION : index + 1);
        }
    }
}
