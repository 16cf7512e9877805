/*
 * Shows one extension's forwarding destinations, editable in place. After inflation the adapter
 * and a drag-only ItemTouchHelper are set up. updateUI loads one snapshot of destinations into a
 * copied list that the adapter shows. When a drag ends, saveRingOrder renumbers that list from 1
 * and saves only the entries whose priority changed; check-box changes and taps go straight to the
 * presenter.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APICallForwardingDestination;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.CallForwardingListAdapter;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen;
import com.prinelin.dialer.ui.util.recyclerview.SimpleItemTouchHelperCallback;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The call-forwarding destinations of one extension in ring order. A row's check box turns the
 * destination on or off, a tap edits it, dragging a row changes the ring order, and "Add" makes a
 * new destination.
 */
public class CallForwardingView extends ToolbarView {

    private final CallForwardingScreen.Presenter presenter;
    private RecyclerView recyclerView;
    private CallForwardingListAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The list updateUI hands to the adapter; saveRingOrder reads its order and the add button
     * passes its size to presenter.add.
     */
    private List<APICallForwardingDestination> destinations = new ArrayList<>();

    public CallForwardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // itemTouchHelper is only assigned further down, but the drag lambda runs when a drag
        // starts, after this method has finished.
        adapter = new CallForwardingListAdapter(getContext(),
                viewHolder -> itemTouchHelper.startDrag(viewHolder),
                destination -> presenter.saveCallDestination((APICallForwardingDestination) destination));
        // Taps pass the destination at the tapped position to onItemSelect.
        adapter.setOnItemClickListener((view, position) -> presenter.onItemSelect(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter) {
            // Swiping is off, so rows can only be dragged, never swiped away.
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            // clearView runs when a dragged row is released, so the order is saved once per drop
            // rather than on each move step.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                saveRingOrder();
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // With three destinations loaded this calls add(3).
        findViewById(R.id.add_destination).setOnClickListener(v -> presenter.add(destinations.size()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // The title comes from the presenter rather than a fixed string.
        toolbar.setTitle(presenter.getTitle());
        toolbar.showBackButton();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void updateUI() {
        presenter.observeDestinations()
                .take(1)
                .subscribe(list -> {
                    // Copied so this view owns the list it renumbers; the copy replaces any
                    // earlier one.
                    destinations = new ArrayList<>(list);
                    adapter.setData(destinations);
                }, throwable -> Timber.d(throwable, "CallForwardingView updateUI"));
    }

    /**
     * After a drag the rows' order is the ring order: each destination whose place changed is
     * saved with its new priority (1 rings first).
     */
    private void saveRingOrder() {
        for (int i = 0; i < destinations.size(); i++) {
            APICallForwardingDestination destination = destinations.get(i);
            int priority = i + 1;
            // Entries already in place are skipped. With A, B, C at 1, 2, 3 and C dragged to the
            // top, the order C, A, B gets 1, 2, 3 and all three are saved; dropping a row back
            // where it was saves nothing.
            if (destination.getPriorityNumber() != priority) {
                destination.setPriorityNumber(priority);
                presenter.saveCallDestination(destination);
            }
        }
    }
}
