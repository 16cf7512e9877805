/*
 * Concrete binding for the instant response message layout: the constructor finds the root and
 * three id-tagged views by index, hands them to the parent and marks everything dirty. Dirty state
 * is one bit mask guarded by synchronized(this): LiveData changes set bits 0x1 and 0x2,
 * invalidateAll sets 0x8, and executeBindings clears the mask without writing to any view. The
 * three setters only store their value in the parent's fields.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prinelin.dialer.R;

public class InstantResponseMessageActivityBindingImpl extends InstantResponseMessageActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why 4
        // slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instant_response_settings_message_apply_all, 1);
        sViewsWithIds.put(R.id.instant_response_settings_message_pager_indicator, 2);
        sViewsWithIds.put(R.id.instant_response_settings_message_pager, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InstantResponseMessageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InstantResponseMessageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots, 0 and 1, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 2
            , (com.prinelin.dialer.ui.util.CustomTextView) bindings[1]
            , (com.prinelin.dialer.ui.view.instantresponse.settings.pager.NonSwipeableViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so it replaces the all-ones starting value with the
                // single full-rebind bit.
                mDirtyFlags = 0x8L;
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
        // Any id other than these three leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setCardValid((androidx.lifecycle.LiveData) variable);
        }
        else if (3 == variableId) {
            setCardEnabled((androidx.lifecycle.LiveData) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardValid(@Nullable LiveData CardValid) {
        this.mCardValid = CardValid;
    }

    @Override
    public void setCardEnabled(@Nullable LiveData CardEnabled) {
        this.mCardEnabled = CardEnabled;
    }

    @Override
    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardValid((LiveData) object, fieldId);
            case 1 :
                return onChangeCardEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardValid(LiveData CardValid, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; any other id returns false and leaves
        // the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardEnabled(LiveData CardEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, so
     * hasPendingBindings stays true until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
