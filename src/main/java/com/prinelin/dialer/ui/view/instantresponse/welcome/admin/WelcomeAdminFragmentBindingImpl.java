/*
 * Binds fragment_autoreply_admin. The constructor collects its views into an array by index and
 * passes them to the parent. It also creates two click listeners that route through
 * _internalCallbackOnClick. Dirty flags record pending work: invalidateAll sets 0x2 and
 * setViewModel sets 0x1. executeBindings clears both under the object lock and attaches the
 * listeners only when 0x2 was set. Clicks read the view model when they happen, so a later
 * setViewModel takes effect without rebinding.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.LayoutInstantResponseHeaderBinding;

public class WelcomeAdminFragmentBindingImpl extends WelcomeAdminFragmentBinding implements com.prinelin.dialer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 4, 5 and 6 of the bindings array; the constructor reads
        // the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.autoreply_welcome_admin_header, 4);
        sViewsWithIds.put(R.id.autoreply_welcome_admin_add_texting_container, 5);
        sViewsWithIds.put(R.id.autoreply_welcome_admin_texting_illustration, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public WelcomeAdminFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WelcomeAdminFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 4 holds no view, the header binding passed up is null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (bindings[4] != null) ? LayoutInstantResponseHeaderBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.autoreplyWelcomeAdminAddTexting.setTag(null);
        this.autoreplyWelcomeAdminStartUsing.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, so a pending 0x1 is
                // dropped; executeBindings ignores 0x1 anyway.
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
        // 11 is the viewModel variable id and is also sent to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change made during binding sets
            // new flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x2 and the listeners are set. After
        // only setViewModel they are 0x1 and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.autoreplyWelcomeAdminAddTexting.setOnClickListener(mCallback11);
            this.autoreplyWelcomeAdminStartUsing.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartUsingButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddTextingClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
