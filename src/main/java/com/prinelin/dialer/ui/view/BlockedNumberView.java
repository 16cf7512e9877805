/*
 * Screen listing the blocked numbers. On attach it fetches its presenter, registers with it, sets
 * up the toolbar and builds the adapter; on detach it unregisters. The presenter feeds rows in
 * through setData, and delete taps on a row go back to the presenter as the matching BlockNumber.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.BlockedNumberAdapter;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

public class BlockedNumberView extends ToolbarView {
    @BindView(R.id.list_top_desc)
    TextView listTopDescView;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    private RecyclerViewWrapper recyclerViewWrapper;
    private BlockedNumberAdapter adapter;
    private BlockedNumbersScreen.Presenter presenter;


    public BlockedNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is looked up here rather than in the constructor, so it stays null until
        // the view is first attached.
        presenter = (BlockedNumbersScreen.Presenter) PresenterService.getPresenter(getContext());
        presenter.takeView(this);
        initToolbar();
        initUI();

    }

    private void initToolbar() {
        toolbar.setTitle(R.string.settings_blocknumber);
        toolbar.showBackButton();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void setData(List<BlockNumber> blockNumbers) {
        // The presenter hears the count first, and then the adapter gets the list. The adapter
        // exists only after initUI, so this needs the view to be attached.
        presenter.onBlockedNumberOpen(blockNumbers.size());
        adapter.setData(blockNumbers);
    }

    private void initUI() {
        adapter = new BlockedNumberAdapter();
        adapter.onDelete(integer -> {
            // The callback gives a row position, which is turned back into the BlockNumber at that
            // position before it reaches the presenter.
            BlockNumber blockNumber = adapter.getItem(integer);
            presenter.onDeleteBlockedNumber(blockNumber);
        });

        recyclerViewWrapper = new RecyclerViewWrapper(recyclerView);
        recyclerViewWrapper.setAdapter(adapter);
        // Hands the empty view and the description line to the wrapper, then starts with the empty
        // view hidden.
        recyclerViewWrapper.setEmptyAndAdditionalViewToHide(emptyView, listTopDescView);
        emptyView.setVisibility(GONE);
    }
}
