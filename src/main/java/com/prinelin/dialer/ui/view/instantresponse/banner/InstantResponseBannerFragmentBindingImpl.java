/*
 * Implements the banner binding: it finds the layout's views once, installs two click listeners
 * and forwards taps to the observer fragment. Dirty flags record pending work. setObserver and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the flags
 * under the lock before acting.
 */
package com.prinelin.dialer.ui.view.instantresponse.banner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.generated.callback.OnClickListener;

public class InstantResponseBannerFragmentBindingImpl extends InstantResponseBannerFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the title and message ids to slots 3 and 4 of the bindings array; the constructor
        // takes the button and close control from slots 1 and 2 and the root from slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instant_response_banner_title, 3);
        sViewsWithIds.put(R.id.instant_response_banner_message, 4);
    }

    // views
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    // State variables
    private long mDirtyFlags = -1;

    public InstantResponseBannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InstantResponseBannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.instantResponseBannerButton.setTag(null);
        this.instantResponseBannerClose.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 0x2 alone, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, as the observer; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setObserver((InstantResponseBannerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObserver(InstantResponseBannerFragment Observer) {
        this.mObserver = Observer;
        synchronized (this) {
            // Bit 0x1 marks an observer change, which executeBindings ignores because the
            // callbacks read mObserver at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners: flags 0x3, after construction plus
        // setObserver, pass because bit 0x2 is set, while 0x1 alone skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.instantResponseBannerButton.setOnClickListener(mCallback6);
            this.instantResponseBannerClose.setOnClickListener(mCallback7);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A tap on the close control arrives as source id 2 and calls handleCloseClick, and a tap
        // on the button arrives as 1 and calls handleButtonClick. With no observer set, a tap does
        // nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean observerJavaLangObjectNull = false;
                InstantResponseBannerFragment observer = mObserver;

                observerJavaLangObjectNull = (observer) != (null);
                if (observerJavaLangObjectNull) {
                    observer.handleCloseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean observerJavaLangObjectNull = false;
                InstantResponseBannerFragment observer = mObserver;

                observerJavaLangObjectNull = (observer) != (null);
                if (observerJavaLangObjectNull) {
                    observer.handleButtonClick();
                }
                break;
            }
        }
    }
}
