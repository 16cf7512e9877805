/*
 * Lists libraries and opens a library's license through the presenter when its row is tapped. The
 * toolbar shows a back button and a fixed title, and the presenter is joined on attach and left on
 * detach.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.LibrariesAdapter;
import com.prinelin.dialer.ui.screen.LicensesScreen;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class LicensesView extends ToolbarView {
    @BindView(R.id.list_view)
    ListView listView;
    private LicensesScreen.Presenter presenter;

    public LicensesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        listView.setAdapter(new LibrariesAdapter());
        // The row position is used as an index into Library.values(), so the adapter's rows must
        // keep the enum's order and count. A mismatch opens the wrong license or goes out of
        // bounds.
        listView.setOnItemClickListener((parent, view, position, id) ->
                presenter.openLicense(LicensesScreen.Presenter.Library.values()[position]));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // takeView runs before the toolbar setup and is balanced by dropView on detach.
        presenter.takeView(this);
        toolbar.showBackButton();
        toolbar.setTitle(R.string.licenses);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
