/*
 * Shows phone contacts as removable chips in a RecyclerView. The list starts null and is either
 * created by the first addContact or replaced outright by setContacts. Each row shows the
 * contact's name, or its number formatted by the injected PhoneHelper when the name is null.
 * Tapping a chip's remove button reports that row's adapter position to the callback set with
 * onRemove, and the caller does the removal, for instance through removeContact.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.DaggerService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

public class ContactsChipAdapter extends RecyclerView.Adapter<ContactsChipAdapter.ViewHolder> {

    @Inject PhoneHelper phoneHelper;

    private List<PhoneContact> phoneContacts;

    private Action1<Integer> removeAction;

    /**
     * Fills phoneHelper from the activity's Dagger component, which is reached through the
     * context; bindItem needs it for contacts without a name.
     */
    public ContactsChipAdapter(Context context){
        ActivityComponent activityComponent = DaggerService.getDaggerComponent(context);
        activityComponent.inject(this);
    }

    /**
     * Creates the list on first use, so adding works even if setContacts was never called;
     * duplicates are kept and the whole list is redrawn.
     */
    public void addContact(PhoneContact phoneContact){
        if (phoneContacts == null){
            phoneContacts = new ArrayList<>();
        }
        phoneContacts.add(phoneContact);
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, so later addContact and removeContact calls change the
     * caller's list too.
     */
    public void setContacts(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    /**
     * The callback receives the tapped chip's adapter position; while no callback is set, remove
     * taps are filtered out.
     */
    public void onRemove(Action1<Integer> action) {
        this.removeAction = action;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder item = holder;
        item.bindItem(phoneContacts.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports no items before any contact has been added or set, because the list is still
        // null then.
        return phoneContacts == null ? 0 : phoneContacts.size();
    }

    /**
     * Throws if the list is still null or the position is out of range.
     */
    public PhoneContact getItem(int position) {
        return phoneContacts.get(position);
    }

    /**
     * Returns the first character of the contact's name, or an empty string when the name is null
     * or empty; a name "xyz" gives "x".
     */
    private String getFirstNameLetter(int position) {
        String name = getItem(position)
                .getName();
        if (TextUtils.isEmpty(name)) return "";
        else return name.substring(0, 1);
    }

    /**
     * Removes the first element equal to chip; if none matches, the list stays the same but the
     * view is still refreshed.
     */
    public void removeContact(PhoneContact chip) {
        phoneContacts.remove(chip);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName) public TextView name;
        @BindView(R.id.remove_button) public ImageButton buttonClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the row tag and the shown text use the number when the name is null and the name
         * otherwise; an empty name is shown as it is.
         */
        public void bindItem(PhoneContact item) {
            if (item.getName() == null) {
                itemView.setTag(item.getNumber());
                name.setText(phoneHelper.formatNumber(item.getNumber()));
            } else {
                itemView.setTag(item.getName());
                name.setText(item.getName());
            }

            // The position is read when the tap happens, so it reflects the row's current place;
            // errors in the click stream are only logged.
            RxView.clicks(buttonClose)
                    .filter(aVoid -> removeAction != null)
                    .map(aVoid -> getAdapterPosition())
                    .subscribe(position -> removeAction.call(position), e -> Timber.d(e, "bindItem::buttonClose"));
        }
    }
}
