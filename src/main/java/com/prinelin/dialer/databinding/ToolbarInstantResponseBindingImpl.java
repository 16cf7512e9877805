/*
 * Binds a toolbar layout whose root is an AppBarLayout holding a Toolbar and a centered TextView,
 * and handles no variables or observable fields. The static id table tells mapBindings which array
 * slot each view lands in. The second constructor casts those slots into the base class fields.
 * The dirty-flag methods let the data binding runtime schedule and clear a rebind under this
 * object's lock.
 */
package com.prinelin.dialer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prinelin.dialer.R;

public class ToolbarInstantResponseBindingImpl extends ToolbarInstantResponseBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the toolbar goes to slot 1 and the center text to slot 2; the
        // count of 3 passed to mapBindings must cover the highest slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.center_text, 2);
    }

    public ToolbarInstantResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarInstantResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Clears the tag that mapBindings reads on the root while collecting views, then tags the
        // root with this binding.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
