/*
 * Concrete binding for the contact picker layout: static tables tell mapBindings which views fill
 * ten slots, and the constructor turns those slots into typed fields. A dirty-flag word guarded by
 * synchronized(this) uses bit 0x1 for a change reported by the included toolbar binding and bit
 * 0x2 for a full invalidation. executeBindings clears the word and runs the toolbar's pending
 * bindings, because this layout binds no expressions of its own.
 */
package com.prinelin.dialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public class ContactPickerViewBindingImpl extends ContactPickerViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar layout is included under the root in slot 0 and its binding is stored in
        // slot 2, which is why slot 2 is absent from the id table below.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.prinelin.dialer.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.request_permission, 1);
        sViewsWithIds.put(R.id.circle_progress, 3);
        sViewsWithIds.put(R.id.progress_circular, 4);
        sViewsWithIds.put(R.id.picker_buttons, 5);
        sViewsWithIds.put(R.id.select_all, 6);
        sViewsWithIds.put(R.id.deselect_all, 7);
        sViewsWithIds.put(R.id.add_contacts, 8);
        sViewsWithIds.put(R.id.contact_picker_recycler_view, 9);
    }

    /**
     * Every bit starts set, until invalidateAll overwrites the value in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ContactPickerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContactPickerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, and slot 1 becomes a nested permission binding only
        // when that view exists, otherwise null; the 1 is the count of observed fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (com.prinelin.dialer.databinding.ToolbarBinding) bindings[2]
            , (com.prinelin.dialer.ui.util.CircleProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , bindings[1] != null ? V2LocalContactRequestPermissionBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.Button) bindings[6]
            );
        // Marks the toolbar binding as contained in this one, so rebinds it requests are routed
        // through this binding.
        this.setContainedBinding(this.appBarLayout);
        this.pickerItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, replacing rather than adding to any earlier bits; the
                // toolbar binding is invalidated too so both rebind together.
                mDirtyFlags = 0x2L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.prinelin.dialer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBarLayout(com.prinelin.dialer.databinding.ToolbarBinding AppBarLayout, int fieldId) {
        // Field id 0 means the whole toolbar binding changed; only that case sets bit 0x1 and
        // returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
