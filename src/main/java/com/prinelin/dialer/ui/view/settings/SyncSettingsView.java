/*
 * Shows the notification and sync settings as one RecyclerView list built from the presenter's
 * working state. update turns that state into a flat list of plain objects: header string ids, two
 * marker rows, and the presenter's extensions and access points. The adapter picks a layout and
 * binds checkboxes by the kind of each object. Each checkbox click goes straight to a presenter
 * setter, and the toolbar's Save item calls presenter.save. The view hands itself to the presenter
 * on attach and takes itself back on detach.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entities.APIAccessPoint;
import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Notifications and sync: per extension whether it shows in the app and raises missed-call and
 * message notifications, and per texting number whether its texts sync; an "all" row heads each
 * group. The presenter holds the working state; "Save" is enabled while it differs from the stored
 * one.
 */
public class SyncSettingsView extends ToolbarView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject PhoneHelper phoneHelper;

    private final SyncSettingsScreen.Presenter presenter;
    private final RowsAdapter adapter = new RowsAdapter();

    /**
     * The presenter comes from the context's scope and phoneHelper from the context's Dagger
     * component, so both are set before onFinishInflate runs.
     */
    public SyncSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
        ((AppComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding fills recyclerView first; the layout manager must be set before the list can lay
        // out rows.
        ViewUtil.bindButterKnife(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        toolbar.setTitle(R.string.sync_settings_title);
        toolbar.showBackButton();
        toolbar.inflateMenu(R.menu.menu_save_text);
        toolbar.itemClick(R.id.action_save_form).subscribe(item -> presenter.save());
        // Save starts disabled. The view is handed to the presenter only after the title, menu and
        // click handler are set, so a call back into setSaveButtonEnabled or update finds them in
        // place.
        setSaveButtonEnabled(false);
        presenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void setSaveButtonEnabled(boolean enabled) {
        toolbar.getMenu().findItem(R.id.action_save_form).setEnabled(enabled);
    }

    /** Rebuilds the rows from the presenter's working state. */
    public void update() {
        // Each group appears only when the presenter reports it, as a header, its "all" row and
        // its items. For example, two extensions and one texting number give six rows: header,
        // all, two extensions, header, all, number. With neither group the list is empty.
        List<Object> rows = new ArrayList<>();
        if (presenter.hasValidExtensions()) {
            rows.add(R.string.sync_settings_extensions_header);
            rows.add(ALL_EXTENSIONS);
            rows.addAll(presenter.getExtensions());
        }
        if (presenter.hasSmsEnabledAP()) {
            rows.add(R.string.sync_settings_texting_header);
            rows.add(ALL_NUMBERS);
            rows.addAll(presenter.getSMSSyncList());
        }
        adapter.setRows(rows);
    }

    /**
     * Marker rows are matched by identity, so no presenter item can be taken for one.
     */
    private static final Object ALL_EXTENSIONS = new Object();
    private static final Object ALL_NUMBERS = new Object();

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EXTENSION = 1;
    private static final int TYPE_NUMBER = 2;

    /**
     * Tells rows of mixed types apart by class and identity. Holders cache nothing, so each bind
     * looks its views up again.
     */
    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Object> rows = new ArrayList<>();

        void setRows(List<Object> rows) {
            // The list is kept as given, not copied, and every row is redrawn.
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            // Header rows are string resource ids. Every other row that is not an extension row,
            // the all-numbers marker included, gets the number layout.
            if (row instanceof Integer) return TYPE_HEADER;
            if (row == ALL_EXTENSIONS || row instanceof APIExtension) return TYPE_EXTENSION;
            return TYPE_NUMBER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_HEADER ? R.layout.settings_sync_header_row
                    : viewType == TYPE_EXTENSION ? R.layout.settings_sync_extension_row
                    : R.layout.settings_sync_number_row;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the
            // inflated view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            View view = holder.itemView;
            TextView title = view.findViewById(R.id.title);
            if (row instanceof Integer) {
                title.setText((Integer) row);
            } else if (row == ALL_EXTENSIONS) {
                title.setText(R.string.sync_settings_all_extensions);
                // The all row reads and writes the presenter's all-level getters and setters, not
                // those of any one extension.
                bindCheck(view, R.id.cb_show_in_app, presenter.hasAllExtInApp(), presenter::setAllShowExtInApp);
                bindCheck(view, R.id.cb_missed_calls, presenter.isAllMissedCall(), presenter::setAllMissedCall);
                bindCheck(view, R.id.cb_messages, presenter.isAllMessagesNotif(), presenter::setAllMessagesNotif);
            } else if (row instanceof APIExtension) {
                APIExtension extension = (APIExtension) row;
                title.setText(getContext().getString(R.string.extension_number_and_name,
                        extension.getNumber(), extension.getExtensionName()));
                // Each lambda captures this row's extension, so a click changes the extension the
                // row shows.
                bindCheck(view, R.id.cb_show_in_app, presenter.showExtInApp(extension),
                        checked -> presenter.setShowExtInApp(extension, checked));
                bindCheck(view, R.id.cb_missed_calls, presenter.isMissedCall(extension),
                        checked -> presenter.setMissedCall(extension, checked));
                bindCheck(view, R.id.cb_messages, presenter.isMessagesNotif(extension),
                        checked -> presenter.setMessagesNotif(extension, checked));
            } else if (row == ALL_NUMBERS) {
                title.setText(R.string.sync_settings_all_numbers);
                bindCheck(view, R.id.cb_use_sms, presenter.isAllUseSms(), presenter::setAllUseSms);
            } else {
                // Any other row is cast to APIAccessPoint, so the texting list's items must be of
                // that type.
                APIAccessPoint accessPoint = (APIAccessPoint) row;
                title.setText(phoneHelper.formatNumber(accessPoint.getNumber().PhoneNumber));
                bindCheck(view, R.id.cb_use_sms, presenter.isUseSms(accessPoint),
                        checked -> presenter.setUseSms(accessPoint, checked));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private interface CheckAction {
        void onChecked(boolean checked);
    }

    /** Clicks, not checked-change events: redrawing a recycled row must not toggle anything. */
    private static void bindCheck(View row, int id, boolean checked, CheckAction action) {
        // The state is set before the new listener goes in, and setChecked fires no click, so
        // drawing a row never calls the presenter. The listener reads isChecked after the click
        // has toggled the box, so the action gets the new state. It replaces the listener left by
        // whatever row this view showed before.
        CheckBox checkBox = row.findViewById(id);
        checkBox.setChecked(checked);
        checkBox.setOnClickListener(v -> action.onChecked(checkBox.isChecked()));
    }
}
