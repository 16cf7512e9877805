/*
 * Lists the business access points the user can call out from. A single adapter lives as long as
 * the view and is filled on attach with the presenter's access points and the current outgoing
 * number. Each row is checked when its formatted number equals that selection. Tapping a row
 * passes that access point's raw phone number to the presenter to save.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APIAccessPoint;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;
import java.util.List;

/**
 * The business numbers calls can go out from; the current default caller-ID number is checked,
 * and tapping another one makes it the default.
 */
public class SetupDefaultPhoneNumberView extends ToolbarView {

    private final SetupDefaultPhoneNumberScreen.Presenter presenter;
    private RecyclerView recyclerView;
    /**
     * Created with the view and kept across attaches; onAttachedToWindow refills it each time
     * instead of making a new one.
     */
    private final AccessPointsAdapter adapter = new AccessPointsAdapter();

    public SetupDefaultPhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The raw PhoneNumber is saved, not the formatted text used for the check mark.
        adapter.setOnItemClickListener((view, position) ->
                presenter.saveOutGoingNumber(adapter.getItem(position).getNumber().PhoneNumber));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(R.string.default_phone_number);
        toolbar.showBackButton();
        // Sets data and selection together, and setData redraws the whole list, so all check marks
        // reflect the current outgoing number.
        adapter.setData(presenter.getAccessPoints(), presenter.getOutGoingNumber());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    /**
     * An inner class, so it can reach the outer view's presenter for formatting and getContext for
     * new rows.
     */
    private class AccessPointsAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {
        private List<APIAccessPoint> items = new ArrayList<>();
        private String selectedNumber;

        void setData(List<APIAccessPoint> items, String selectedNumber) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
            this.items = items == null ? new ArrayList<>() : items;
            this.selectedNumber = selectedNumber;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the new
            // row view.
            return new RecyclerView.ViewHolder(new AccessPointListItem(getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates AccessPointListItem
            // rows.
            AccessPointListItem item = (AccessPointListItem) holder.itemView;
            APIAccessPoint accessPoint = getItem(position);
            item.bind(accessPoint);
            // The stored number is compared in its display form, as the presenter hands it out.
            item.setChecked(presenter.formatNumber(accessPoint.getNumber().PhoneNumber).equals(selectedNumber));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public APIAccessPoint getItem(int position) {
            return items.get(position);
        }
    }
}
