/*
 * Lists extensions in a RecyclerView through an ExtensionAdapter and passes taps to the
 * ExtensionListPresenter. The presenter's isSelectable decides whether a tap is a selection or a
 * plain item pick. The list, its empty view and an optional description view are built on attach,
 * outside edit mode, after takeView. refreshList pushes the presenter's current extension list
 * into the adapter and can be called again later to reload it.
 */
package com.prinelin.dialer.ui.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.ExtensionAdapter;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class SetupExtensionView extends ToolbarView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    private ExtensionAdapter adapter;
    private ExtensionListPresenter<SetupExtensionView> presenter;
    /**
     * Created only when the presenter gives a non-empty description; otherwise it stays null and
     * is passed to the adapter as null.
     */
    private TextView descriptionFooter;

    public SetupExtensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor, so no presenter calls or list setup run there.
        if (!isInEditMode()) {
            presenter.takeView(this);
            initUI();
            toolbar.showBackButton();
            toolbar.setTitle(R.string.greeting_select_extensions_title);
        }
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void initUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        adapter = new ExtensionAdapter(getContext());
        // In selectable mode a tap records the selection with the presenter and moves the
        // adapter's highlight; otherwise it is a one-off pick.
        adapter.setOnItemClickListener((view, position) -> {
            if (presenter.isSelectable()) {
                presenter.selectExtension(adapter.getItem(position));
                adapter.setSelectedPosition(position);
            } else {
                presenter.onItemSelected(adapter.getItem(position));
            }
        });

        if (presenter.isSelectable()) {
            // Selectable lists start with the first row highlighted.
            adapter.setSelectedPosition(0);
        }

        RecyclerViewWrapper recyclerViewWrapper = new RecyclerViewWrapper(recyclerView);
        // Registers favorites_empty_view as the wrapper's empty view before the adapter is
        // attached.
        recyclerViewWrapper.addEmptyView(R.layout.favorites_empty_view);
        recyclerViewWrapper.setAdapter(adapter);
        recyclerView.setAdapter(adapter);

        String description = presenter.getDescriptionText();
        if (!TextUtils.isEmpty(description)) {
            // Inflated with this view as parent only for its layout params; it is not attached to
            // this view.
            descriptionFooter =
                            (TextView) inflater.inflate(R.layout.extensions_description, this,
                                            false);
            descriptionFooter.setText(description);
        }

        refreshList();
    }

    public void refreshList() {
        // This guard covers calls made before initUI has run, when no adapter exists yet.
        if (adapter == null) {
            return;
        }

        // The description view is passed on every refresh, even when it is null.
        adapter.setDescriptionHeader(descriptionFooter);
        adapter.setData(presenter.getExtensionList());
    }
}
