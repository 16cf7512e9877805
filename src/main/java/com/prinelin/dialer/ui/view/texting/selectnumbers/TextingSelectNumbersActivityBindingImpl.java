/*
 * Keeps the select-numbers screen's bottom bar button in step with the view model: its enabled
 * state follows hasSelectedNumber and its text follows sumPrice. Setting the view model, or a
 * change in either LiveData, marks a bit in mDirtyFlags. executeBindings then rereads only the
 * affected LiveData, moves its observer registration to the current object and updates the button.
 * LiveData slot 0 is sumPrice and slot 1 is hasSelectedNumber, both in onFieldChange and in the
 * updateLiveDataRegistration calls.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelin.dialer.R;

public class TextingSelectNumbersActivityBindingImpl extends TextingSelectNumbersActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id in slots 2 to 4; the root and the button in slots 0
        // and 1 are found through their binding tags.
        sViewsWithIds.put(R.id.texting_select_numbers_top_banner, 2);
        sViewsWithIds.put(R.id.texting_select_numbers_recycler_view, 3);
        sViewsWithIds.put(R.id.texting_select_numbers_bottom_bar, 4);
    }

    public TextingSelectNumbersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextingSelectNumbersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two LiveData observer slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.textingSelectNumbers.setTag(null);
        this.textingSelectNumbersBottomBarButton.setTag(null);
        setRootTag(root);
        // The first pass then reads both LiveData values and registers both observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 is the id setViewModel reports through notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit makes executeBindings reread both LiveData, since the masks 0xd and 0xe
            // both include 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; the return value tells the binding whether the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSumPrice((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelHasSelectedNumber((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSumPrice(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSumPrice, int fieldId) {
        // Only field id 0 marks the sum price dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedNumber(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSelectedNumber, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel viewModel = mViewModel;
        boolean viewModelHasSelectedNumberGetValue = false;
        int viewModelSumPriceGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSumPrice = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSelectedNumber = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers sumPrice, the view model or a full invalidation; 0xe below covers
            // hasSelectedNumber with the same two.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.sumPrice
                        viewModelSumPrice = viewModel.getSumPrice();
                    }
                    // Passing null, as happens with no view model, drops the observer on slot 0;
                    // LiveData observation needs the lifecycle owner the fragment sets on this
                    // binding.
                    updateLiveDataRegistration(0, viewModelSumPrice);

                    // read ViewModel.sumPrice.getValue()
                    viewModelSumPriceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSumPrice != null ? viewModelSumPrice.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasSelectedNumber
                        viewModelHasSelectedNumber = viewModel.getHasSelectedNumber();
                    }
                    updateLiveDataRegistration(1, viewModelHasSelectedNumber);

                    // read ViewModel.hasSelectedNumber.getValue()
                    viewModelHasSelectedNumberGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectedNumber != null ? viewModelHasSelectedNumber.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.textingSelectNumbersBottomBarButton.setEnabled(viewModelHasSelectedNumberGetValue);
        }
        // Example: sumPrice emits 350 and onFieldChange sets 0x1. Here 0x1 & 0xd is 1, so the text
        // is rebuilt for 350, while 0x1 & 0xe is 0 and the enabled state is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment.setButtonTextAdapter(this.textingSelectNumbersBottomBarButton, viewModelSumPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sumPrice
        flag 1 (0x2L): viewModel.hasSelectedNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
