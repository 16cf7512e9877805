/*
 * Base binding for a contact picker row laid out by contact_picker_item. Its views are public
 * final fields, so holders can use them directly, for example to attach a click listener or swap
 * the letter badge. The subclass constructor supplies every view and implements setContent, which
 * stores a ContactViewItem.ViewContent in mContent. The static inflate and bind helpers match the
 * header binding's. Overloads without a component delegate with a null one, and each casts the
 * result of ViewDataBinding's inflateInternal or bind to this type.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class ContactViewHolderBinding extends ViewDataBinding {
    /**
     * Receives ViewContent's name on each bind.
     */
    @NonNull
    public final TextView contactName;
    /**
     * Shows the divider letter. It is written through the app's DataBindingAdapter.setText, not
     * the library adapter.
     */
    @NonNull
    public final TextView contactPickerDividerLetter;
    @NonNull
    public final ConstraintLayout contactPickerItem;
    /**
     * No binding expression writes to this container. ContactViewItem.ViewHolder attaches its
     * click listener here, so taps on it toggle selection.
     */
    @NonNull
    public final LinearLayout contactPickerItemContent;
    /**
     * No binding writes to the divider, so it keeps the look the layout gives it.
     */
    @NonNull
    public final View contactPickerItemDivider;
    /**
     * The letter badge shows the initials on the green drawable when unselected, and empty text on
     * the selected drawable when selected. Both executeBindings and the click handler write it.
     */
    @NonNull
    public final TextView contactPickerItemLetter;
    @NonNull
    public final TextView tvPickerContactOrganization;

    /**
     * The click handler reads id and initials through getContent, so content must be set before
     * the row can be tapped.
     */
    protected ContactViewItem.ViewContent mContent;

    public ContactViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView contactName
            , TextView contactPickerDividerLetter
            , ConstraintLayout contactPickerItem
            , LinearLayout contactPickerItemContent
            , View contactPickerItemDivider
            , TextView contactPickerItemLetter
            , TextView tvPickerContactOrganization
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactName = contactName;
        this.contactPickerDividerLetter = contactPickerDividerLetter;
        this.contactPickerItem = contactPickerItem;
        this.contactPickerItemContent = contactPickerItemContent;
        this.contactPickerItemDivider = contactPickerItemDivider;
        this.contactPickerItemLetter = contactPickerItemLetter;
        this.tvPickerContactOrganization = tvPickerContactOrganization;
    }

    public abstract void setContent(ContactViewItem.ViewContent content);

    public ContactViewItem.ViewContent getContent() {
        return mContent;
    }

    @NonNull
    public static ContactViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ContactViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root at once.
        return (ContactViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_picker_item, root, attachToRoot, component);
    }
    @NonNull
    public static ContactViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ContactViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContactViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_picker_item, null, false, component);
    }
    @NonNull
    public static ContactViewHolderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ContactViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContactViewHolderBinding)bind(component, view, R.layout.contact_picker_item);
    }
}
