package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelin.dialer.R;

/**
 * Binding of the request-sent panel: its illustration, title and subtitle are found by id; the view
 * model is kept for the panel but no view reads it, so binding sets nothing.
 */
public class NonAdminSentBindingImpl extends NonAdminSentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root (tagged layout/..._0); slots 1 to 3 are found by id.
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_email_sent_illustration, 1);
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_subtitle, 2);
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NonAdminSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id above. The bindings[n] casts
        // below follow that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NonAdminSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 1 set, so a binding pass is pending even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier flags, including the all-ones start
                // value, are replaced by flag 1 alone.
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
        // Id 11 is the generated variable id for viewModel (as in NonAdminSendRequestBindingImpl).
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel) variable);
        }
        else {
            // Any other id is not consumed here, and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 0 (viewModel) dirty. Notifying id 11 lets property listeners on this
            // binding see the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only clears the flags. No view reads the view model, so there is nothing to
            // write.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
