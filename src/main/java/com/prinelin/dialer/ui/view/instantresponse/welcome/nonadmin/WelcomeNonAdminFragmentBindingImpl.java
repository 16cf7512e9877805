/*
 * Implements the non-admin welcome binding. It maps the inflated view tree into binding slots,
 * tracks what changed in a bit mask, and on each rebind shows at most one of the three included
 * state layouts (email sent, send request, activated), chosen by the view model's viewState value.
 * Changes arrive through setViewModel, through the observed viewState LiveData and through
 * invalidateAll; each sets a flag in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags, recomputes visibility and then runs the pending bindings of the three
 * children. Every method that reads or writes mDirtyFlags does so under the instance lock.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public class WelcomeNonAdminFragmentBindingImpl extends WelcomeNonAdminFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: index 0 is the scroll view root, 1 the ConstraintLayout, 2
        // the FrameLayout container, 3 the header, 4 to 6 the included state layouts and 7 the
        // separator.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three layouts are included inside the view at index 2, the container, and their
        // bindings land in slots 4, 5 and 6 in the order of the name array.
        sIncludes.setIncludes(2, 
            new String[] {"view_instant_response_nonadmin_email_sent", "view_instant_response_nonadmin_send_request", "view_instant_response_nonadmin_activated"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_instant_response_nonadmin_email_sent, R.layout.view_instant_response_nonadmin_send_request, R.layout.view_instant_response_nonadmin_activated});
        // These views are found by resource id rather than by a binding tag; the header in slot 3
        // is bound from its plain view in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoreply_welcome_non_admin_header, 3);
        sViewsWithIds.put(R.id.instant_response_welcome_non_admin_top_separator, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WelcomeNonAdminFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of eight entries using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WelcomeNonAdminFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: the viewState LiveData (0) and the three
        // included bindings (1 to 3), matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[3] != null) ? com.prinelin.dialer.databinding.LayoutInstantResponseHeaderBinding.bind((android.view.View) bindings[3]) : null
            , (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminActivatedBinding) bindings[6]
            , (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSentBinding) bindings[4]
            , (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSendRequestBinding) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // have been mapped.
        this.autoreplyWelcomeNonAdmin.setTag(null);
        // Marks each included binding as contained in this one; executeBindings runs them through
        // executeBindingsOn.
        setContainedBinding(this.instantResponseWelcomeNonAdminActivated);
        setContainedBinding(this.instantResponseWelcomeNonAdminEmailSent);
        setContainedBinding(this.instantResponseWelcomeNonAdminRequestAccess);
        this.instantResponseWelcomeNonAdminViewContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so bind() can find it again later.
        setRootTag(root);
        // Leaves only flag 0x20 set, which is enough to make the first executeBindings recompute
        // all visibility values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is one of the three bits in the 0x31 mask tested by executeBindings, so a
                // full invalidation recomputes visibility even when neither the view model nor its
                // viewState changed.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own expressions are re-evaluated on the next
        // pass.
        instantResponseWelcomeNonAdminEmailSent.invalidateAll();
        instantResponseWelcomeNonAdminRequestAccess.invalidateAll();
        instantResponseWelcomeNonAdminActivated.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local flag or any pending child binding counts; the children are asked only when
            // the local flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (instantResponseWelcomeNonAdminEmailSent.hasPendingBindings()) {
            return true;
        }
        if (instantResponseWelcomeNonAdminRequestAccess.hasPendingBindings()) {
            return true;
        }
        if (instantResponseWelcomeNonAdminActivated.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the generated binding id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model itself as changed; it is part of the 0x31 mask, so the
            // next pass re-reads viewState from the new object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to all three included bindings so their LiveData expressions are
        // observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        instantResponseWelcomeNonAdminEmailSent.setLifecycleOwner(lifecycleOwner);
        instantResponseWelcomeNonAdminRequestAccess.setLifecycleOwner(lifecycleOwner);
        instantResponseWelcomeNonAdminActivated.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered; for example,
        // updateLiveDataRegistration(0, ...) in executeBindings makes a viewState change arrive
        // here as case 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeInstantResponseWelcomeNonAdminRequestAccess((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSendRequestBinding) object, fieldId);
            case 2 :
                return onChangeInstantResponseWelcomeNonAdminActivated((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminActivatedBinding) object, fieldId);
            case 3 :
                return onChangeInstantResponseWelcomeNonAdminEmailSent((com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState> ViewModelViewState, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the flag and returns true, which
        // asks the base class to rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The flags for the three included bindings (0x2, 0x4, 0x8) lie outside the 0x31 mask, so
     * these changes lead only to executeBindingsOn for the children, not to a new visibility pass.
     */
    private boolean onChangeInstantResponseWelcomeNonAdminRequestAccess(com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSendRequestBinding InstantResponseWelcomeNonAdminRequestAccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstantResponseWelcomeNonAdminActivated(com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminActivatedBinding InstantResponseWelcomeNonAdminActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstantResponseWelcomeNonAdminEmailSent(com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSentBinding InstantResponseWelcomeNonAdminEmailSent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during the
        // pass sets fresh flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateEmptyView3 = 0;

        int viewModelViewStateEmptyView2 = 0;

        int viewModelViewStateEmptyView1 = 0;

        com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState viewModelViewStateGetValue = null;
        com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState> viewModelViewState = null;

        // 0x31 combines viewState (0x1), viewModel (0x10) and full invalidation (0x20); any one of
        // them forces a recompute.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Slot 0 is re-registered on each recomputing pass, so the observed LiveData
                // follows the current view model; with a null view model the registration is
                // cleared.
                updateLiveDataRegistration(0, viewModelViewState);

                // When the view model or its value is missing, viewModelViewStateGetValue stays
                // null and all three comparisons below are false.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read viewModel.viewState.getValue() == ViewState.ACTIVATED
                boolean viewModelViewStateGetValueACTIVATEDInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone = (viewModelViewStateGetValue) == (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState.ACTIVATED);
                // read viewModel.viewState.getValue() == ViewState.SENT
                boolean viewModelViewStateGetValueSENTInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone = (viewModelViewStateGetValue) == (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState.SENT);
                // read viewModel.viewState.getValue() == ViewState.REQUEST_ACCESS
                boolean viewModelViewStateGetValueREQUESTACCESSInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone = (viewModelViewStateGetValue) == (com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel.ViewState.REQUEST_ACCESS);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelViewStateGetValueACTIVATEDInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelViewStateGetValueSENTInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelViewStateGetValueREQUESTACCESSInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewModel.viewState.getValue() == ViewState.ACTIVATED) ? 0 : 8
                viewModelViewStateEmptyView1 = ((viewModelViewStateGetValueACTIVATEDInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) ? (0) : (8));
                // read (viewModel.viewState.getValue() == ViewState.SENT) ? 0 : 8
                viewModelViewStateEmptyView2 = ((viewModelViewStateGetValueSENTInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) ? (0) : (8));
                // read (viewModel.viewState.getValue() == ViewState.REQUEST_ACCESS) ? 0 : 8
                viewModelViewStateEmptyView3 = ((viewModelViewStateGetValueREQUESTACCESSInstantResponseWelcomeAutoreplyModelsWelcomeChildrenFragmentbooleanViewisGone) ? (0) : (8));
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so for a SENT value the email-sent layout is shown
        // and the other two are gone; EMPTY or null hides all three.
        if ((dirtyFlags & 0x31L) != 0) {

            this.instantResponseWelcomeNonAdminActivated.getRoot().setVisibility(viewModelViewStateEmptyView1);
            this.instantResponseWelcomeNonAdminEmailSent.getRoot().setVisibility(viewModelViewStateEmptyView2);
            this.instantResponseWelcomeNonAdminRequestAccess.getRoot().setVisibility(viewModelViewStateEmptyView3);
        }
        // The child bindings run after the visibility update on every pass, whether or not any
        // local flag was set.
        executeBindingsOn(instantResponseWelcomeNonAdminEmailSent);
        executeBindingsOn(instantResponseWelcomeNonAdminRequestAccess);
        executeBindingsOn(instantResponseWelcomeNonAdminActivated);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): instantResponseWelcomeNonAdminRequestAccess
        flag 2 (0x4L): instantResponseWelcomeNonAdminActivated
        flag 3 (0x8L): instantResponseWelcomeNonAdminEmailSent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.viewState.getValue() == ViewState.REQUEST_ACCESS ? 0 : 8
        flag 7 (0x80L): viewModel.viewState.getValue() == ViewState.REQUEST_ACCESS ? 0 : 8
        flag 8 (0x100L): viewModel.viewState.getValue() == ViewState.ACTIVATED ? 0 : 8
        flag 9 (0x200L): viewModel.viewState.getValue() == ViewState.ACTIVATED ? 0 : 8
        flag 10 (0x400L): viewModel.viewState.getValue() == ViewState.SENT ? 0 : 8
        flag 11 (0x800L): viewModel.viewState.getValue() == ViewState.SENT ? 0 : 8
    flag mapping end*/
}
