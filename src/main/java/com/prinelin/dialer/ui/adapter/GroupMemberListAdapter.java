/*
 * Lists the members of a group in a RecyclerView, each row showing the phone number and, when
 * there is one, the name. Each row has call-back and message-back icons, and their clicks are
 * mapped to the row position and passed to the actions set with onCall and onMessage, which
 * default to doing nothing. The member list may be null, and then the adapter shows no rows.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.model.PhoneContact;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class GroupMemberListAdapter extends RecyclerViewAdapter<GroupMemberListAdapter.ViewHolder> {

    /**
     * Shared do-nothing default, so a click before onCall or onMessage is set does nothing instead
     * of failing on a null action.
     */
    private static final Action1<Integer> EMPTY_ACTION = integer -> {
    };

    private final Context context;
    public List<PhoneContact> members;
    private Action1<Integer> callAction = EMPTY_ACTION;
    private Action1<Integer> messageAction = EMPTY_ACTION;

    public GroupMemberListAdapter(Context context, List<PhoneContact> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder member = holder;
        member.bindItem(members.get(position));
        // The position from this bind is fixed into the stream and errors are only logged; the
        // action subscribed is whichever one is set at bind time, so onCall and onMessage must be
        // set before rows bind.
        member.onCallBack()
                .map(aVoid -> position)
                .subscribe(callAction, e -> Timber.d(e, "onBindViewHolder::callAction"));
        member.onMessageBack()
                .map(aVoid -> position)
                .subscribe(messageAction, e -> Timber.d(e, "onBindViewHolder::callAction"));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (members == null) {
            return 0;
        }

        return members.size();
    }

    public void setData(List<PhoneContact> data) {
        members = data;
        notifyDataSetChanged();
    }

    public void onCall(Action1<Integer> action) {
        callAction = action;
    }

    public void onMessage(Action1<Integer> action) {
        messageAction = action;
    }

    /**
     * Throws when members is null or the position is out of range, whereas getItemCount treats
     * null as empty.
     */
    @Override
    public PhoneContact getItem(int position) {
        return members.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_member_name)
        TextView name;

        @BindView(R.id.group_member_phone_number)
        TextView phoneNumber;

        @BindView(R.id.message_back)
        ImageView messageBack;

        @BindView(R.id.call_back)
        ImageView callBack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(PhoneContact item) {
            // The tag is always the number, even when a name is shown.
            itemView.setTag(item.getNumber());

            phoneNumber.setText(item.getNumber());

            // A null name hides the name view; setting it back to VISIBLE matters because a
            // recycled row may have hidden it.
            if (item.getName() != null) {
                name.setText(item.getName());
                name.setVisibility(View.VISIBLE);
            } else {
                name.setVisibility(View.GONE);
            }
        }

        public Observable<Void> onMessageBack() {
            return RxView.clicks(messageBack);
        }

        public Observable<Void> onCallBack() {
            return RxView.clicks(callBack);
        }
    }
}
