/*
 * Concrete header-row binding that copies a ViewContent's initial letter into the row's single
 * TextView. Changes are tracked in the mDirtyFlags bit mask: setContent sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the object's lock, then
 * writes the text when either bit is set. The constructor maps both views from the layout, clears
 * their tags and forces a first full bind through invalidateAll.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactHeaderViewHolderBindingImpl extends ContactHeaderViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ContactHeaderViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root LinearLayout at index 0 and the TextView at index 1. No
        // included layouts and no id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContactHeaderViewHolderBindingImpl(DataBindingComponent bindingComponent, 
                                               View root, 
                                               Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops an earlier 0x1 bit, but 0x2 alone already passes
            // the 0x3 test in executeBindings, so the text is still rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other id returns false and leaves the
        // binding untouched.
        if (5 == variableId) {
            setContent((ContactHeaderViewItem.ViewContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ContactHeaderViewItem.ViewContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is scheduled, so they see
        // the new mContent.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setContent racing with this bind sets a
            // fresh bit instead of being swallowed.
            mDirtyFlags = 0;
        }
        ContactHeaderViewItem.ViewContent content = mContent;
        java.lang.String headerLetterText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null content, headerLetterText stays null and the TextView's text is set to
                // null.
                if (content != null) {
                    // read content.initialLetter
                    headerLetterText = content.getInitialLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, headerLetterText);
        }
    }
}
