/*
 * Base binding for the contact picker header row. Every static inflate and bind helper creates or
 * attaches a binding for the contact_picker_header_item layout through ViewDataBinding. The
 * concrete subclass decides how a ViewContent reaches the views, and getContent returns what its
 * setContent stored. The overloads without a component argument delegate to the deprecated ones
 * with a null component.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class ContactHeaderViewHolderBinding extends ViewDataBinding {
    /**
     * Content from the last setContent call, written by the subclass; null until the first call.
     */
    protected ContactHeaderViewItem.ViewContent mContent;

    public ContactHeaderViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContent(ContactHeaderViewItem.ViewContent content);

    public ContactHeaderViewItem.ViewContent getContent() {
        return mContent;
    }

    @NonNull
    public static ContactHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ContactHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on contact_picker_header_item being bound to this binding type;
        // attachToRoot decides whether the inflated root is added to root at once.
        return (ContactHeaderViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_picker_header_item, root, attachToRoot, component);
    }
    @NonNull
    public static ContactHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ContactHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContactHeaderViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_picker_header_item, null, false, component);
    }
    @NonNull
    public static ContactHeaderViewHolderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ContactHeaderViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view of the header layout that is already inflated, instead of
        // inflating a new one.
        return (ContactHeaderViewHolderBinding)bind(component, view, R.layout.contact_picker_header_item);
    }
}
