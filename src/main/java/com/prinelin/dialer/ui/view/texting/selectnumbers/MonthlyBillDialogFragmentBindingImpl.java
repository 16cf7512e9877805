/*
 * Binds the monthly bill dialog layout: a FrameLayout root that holds cancel, OK and message text
 * views, a title and a progress bar. Each of the four setters stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views they touch. Clicks go through two OnClickListener wrappers
 * that call back into _internalCallbackOnClick with a source id. That method then calls whichever
 * cancel or accept listener is stored at that moment.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelin.dialer.R;

public class MonthlyBillDialogFragmentBindingImpl extends MonthlyBillDialogFragmentBinding implements com.prinelin.dialer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found by its id and put at slot 5 of the six-slot bindings array; the other
        // views are located through their binding tags.
        sViewsWithIds.put(R.id.monthly_bill_dialog_title, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public MonthlyBillDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MonthlyBillDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has a change to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.monthlyBillDialogCancel.setTag(null);
        this.monthlyBillDialogMessage.setTag(null);
        this.monthlyBillDialogOk.setTag(null);
        setRootTag(root);
        // Source id 2 is the OK button's wrapper and id 1 the cancel button's;
        // _internalCallbackOnClick tests the same ids.
        mCallback9 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 1);
        // Every binding starts pending, so the first executeBindings attaches the click listeners
        // and sets visibility and message even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each variable id maps to the setter that reports the same id through
        // notifyPropertyChanged. An unknown id changes nothing and returns false, and a value of
        // the wrong type fails on the cast.
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setCancelClickListener((com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnCancelClickListener) variable);
        }
        else if (1 == variableId) {
            setAcceptClickListener((com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnAcceptClickListener) variable);
        }
        else if (9 == variableId) {
            setPrice((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Only the loading bit is set, so the next executeBindings updates visibility but not
            // the message or the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@Nullable com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnCancelClickListener CancelClickListener) {
        // The listener fields are read at click time, so changing one needs no view update;
        // executeBindings tests no mask that includes this bit or the accept listener's.
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAcceptClickListener(@Nullable com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnAcceptClickListener AcceptClickListener) {
        this.mAcceptClickListener = AcceptClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.Integer Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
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
            // Flags are read and reset in one locked step, so a setter that runs during the update
            // marks its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Integer price = mPrice;

        int okButtonVisibility = 0;
        int PriceVal = 0;
        int progressVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false, so with loading unset the OK button
                // shows and the progress bar is gone.
                boolean loadingVal = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (loadingVal) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // while loading the OK button keeps its place but is hidden
                okButtonVisibility = ((loadingVal) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                if ((dirtyFlags & 0x11L) != 0) {
                    if (!loadingVal) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // the progress bar is shown only while loading
                progressVisibility = ((!loadingVal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This runs on a price change or a full invalidation; a null price leaves PriceVal at 0,
        // so the message is built for a price of 0.
        if ((dirtyFlags & 0x18L) != 0) {

                if (price != null) {
                    PriceVal = price;
                }
        }
        // Example: after setLoading(true) only bit 0x1 is set. 0x1 & 0x11 passes here, giving
        // progress VISIBLE and OK INVISIBLE, while 0x1 & 0x18 and 0x1 & 0x10 are 0, so the message
        // and listeners stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView4.setVisibility(progressVisibility);
            this.monthlyBillDialogOk.setVisibility(okButtonVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation; mCallback8 (source id 1) serves
            // cancel and mCallback9 (source id 2) serves OK.
            this.monthlyBillDialogCancel.setOnClickListener(mCallback8);
            this.monthlyBillDialogOk.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogFragment.setMessageAdapter(this.monthlyBillDialogMessage, PriceVal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // If the matching listener is null when the view is clicked, the click is dropped without
        // error.
        if (sourceId == 1) {
            com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnCancelClickListener cancelClickListener = mCancelClickListener;
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
        }
        else if (sourceId == 2) {
            com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogBinder.OnAcceptClickListener acceptClickListener = mAcceptClickListener;
            if (acceptClickListener != null) {
                acceptClickListener.onAccept();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): cancelClickListener
        flag 2 (0x4L): acceptClickListener
        flag 3 (0x8L): price
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
