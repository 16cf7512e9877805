/*
 * Lists the members of a group message in a RecyclerView under a toolbar titled as the group
 * detail. On each attach it registers with the presenter and builds an adapter from the
 * presenter's group numbers. Row taps, message and call actions map the row position to a
 * PhoneContact and pass it to the presenter's edit, message or callback handler. updateContacts
 * replaces the adapter's data.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.adapter.GroupMemberListAdapter;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;

public class GroupMessageDetailView extends ToolbarView implements View.OnClickListener {

    @BindView(R.id.group_members_list)
    RecyclerView list;

    private final GroupMessageDetailScreen.Presenter presenter;
    private GroupMemberListAdapter adapter;


    public GroupMessageDetailView(Context context, AttributeSet attrs) {

        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        presenter.takeView(this);
        toolbar.showBackButton();
        toolbar.setTitle(R.string.group_detail);

        // initUI runs on every attach, so the list gets a new adapter built from the presenter's
        // current numbers.
        initUI();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void initUI() {
        adapter = new GroupMemberListAdapter(getContext(), presenter.getGroupNumbers());
        // Each callback gets the row's contact from the adapter at click time, so it follows the
        // latest data passed to setData.
        adapter.setOnItemClickListener((view, position) -> {
            final PhoneContact item = adapter.getItem(position);
            presenter.onEditContact(item);
        });
        adapter.onMessage(position -> {
            final PhoneContact item = adapter.getItem(position);
            presenter.onMessage(item);
        });
        adapter.onCall(position -> {
            final PhoneContact item = adapter.getItem(position);
            presenter.onCallBack(item);
        });

        list.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        new RecyclerViewWrapper(list).setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

    }

    public void updateContacts(List<PhoneContact> groupMembers) {
        // Calls that arrive before the first attach are dropped, because the adapter is created
        // only in initUI.
        if (adapter == null) return;

        adapter.setData(groupMembers);
    }

}
