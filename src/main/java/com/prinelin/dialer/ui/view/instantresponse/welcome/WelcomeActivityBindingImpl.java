/*
 * Concrete binding for the welcome layout. A static table tells mapBindings which of four slots
 * each view fills, and the constructor passes those slots to the parent fields. The included
 * toolbar binding is registered as the one observed field. Its changes set a dirty bit,
 * pending-binding checks also ask it, and executeBindings clears the flags and rebinds it.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinelin.dialer.BR;
import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ToolbarInstantResponseBinding;

public class WelcomeActivityBindingImpl extends WelcomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; it includes the toolbar layout at slot 1, and the two id-mapped
        // views take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_instant_response"},
                new int[]{1},
                new int[]{R.layout.toolbar_instant_response});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instant_response_welcome_fragment_container, 2);
        sViewsWithIds.put(R.id.no_internet_bar, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x2; bit 0x1 marks a toolbar
     * change.
     */
    private long mDirtyFlags = -1L;

    public WelcomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WelcomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarInstantResponseBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
        );
        // Registers the toolbar as observed field 0, matching the count of 1 passed to super, so
        // its changes arrive in onFieldChange.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also covers the toolbar.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBarLayout((ToolbarInstantResponseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBarLayout(ToolbarInstantResponseBinding appBarLayout, int fieldId) {
        // Only a change to all of the toolbar's fields marks this binding dirty; other field ids
        // are reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No variables are bound here, so rebinding only runs the toolbar's pending bindings.
        executeBindingsOn(appBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
