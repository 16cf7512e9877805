/*
 * Binds EmptyListItem.ViewContent to the title and subtitle TextViews of the empty-list message
 * item. setViewContent stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, writes the
 * content's title and subtitle into the views.
 */
package com.prinelin.dialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEmptyListMessageItemBindingImpl extends LayoutEmptyListMessageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings finds the three views from their binding
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public LayoutEmptyListMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutEmptyListMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked; slot 2 holds the subtitle view and slot 1 holds the
        // title view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyListMessage.setTag(null);
        this.emptyListMessageSubtext.setTag(null);
        this.emptyListMessageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the text to be rewritten even if setViewContent was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for viewContent; any other id is rejected by returning false.
        if (10 == variableId) {
            setViewContent((com.prinelin.dialer.ui.view.texting.selectnumbers.list.EmptyListItem.ViewContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewContent(@Nullable com.prinelin.dialer.ui.view.texting.selectnumbers.list.EmptyListItem.ViewContent ViewContent) {
        this.mViewContent = ViewContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 and schedules executeBindings rather than writing the
        // texts now.
        notifyPropertyChanged(10);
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
            // Takes a snapshot and clears the flags under the lock, so a set that arrives during
            // binding marks new work for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelin.dialer.ui.view.texting.selectnumbers.list.EmptyListItem.ViewContent viewContent = mViewContent;
        java.lang.String viewContentSubtitle = null;
        java.lang.String viewContentTitle = null;

        // Mask 0x3 covers both bits. For example, flags of 0x2 after construction with no content
        // still run this branch, which leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewContent != null) {
                    // read viewContent.title
                    viewContentTitle = viewContent.getTitle();
                    // read viewContent.subtitle
                    viewContentSubtitle = viewContent.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyListMessageSubtext, viewContentSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyListMessageTitle, viewContentTitle);
        }
    }
}
