/*
 * Concrete binding for the send-request layout that routes clicks on the send-email text view to
 * WelcomeNonAdminFragmentViewModel.sendEmail. The constructor resolves the views, creates one
 * click callback and calls invalidateAll, whose dirty bit makes the next executeBindings attach
 * that callback. setViewModel only stores the view model and sets a bit that executeBindings does
 * not act on, because the click path reads mViewModel at click time.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelin.dialer.R;

public class NonAdminSendRequestBindingImpl extends NonAdminSendRequestBinding implements com.prinelin.dialer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by resource id together with their index in the bindings array.
        // Indices 0 and 1, the LinearLayout and the send-email view, are not listed here, and the
        // constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_send_request_illustration, 2);
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_subtitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public NonAdminSendRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array. Index 0 holds the LinearLayout kept as mboundView0,
        // and indices 1 to 3 hold the send-email view, the illustration and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NonAdminSendRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.autoreplyWelcomeNonAdminSendEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit and requests a rebind, which is how the click listener gets attached
        // the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 11 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x2, so the listener is attached. A later
        // setViewModel leaves only 0x1, which is cleared here without rebinding anything.
        if ((dirtyFlags & 0x2L) != 0) {

            this.autoreplyWelcomeNonAdminSendEmail.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local, so the null check and the call use the same
        // object. A click with no view model set does nothing, and sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendEmail();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the zero local field count passed to the
        // superclass.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
