/*
 * Keeps the views of the instant response card in step with an
 * InstantResponseMessageCardViewModel, and sends clicks and typed text back to it. Each of the
 * model's six LiveData values (phone number, editable, already saved, content, validity, enabled)
 * is observed under local field ID 0 to 5. A change to one of them sets one bit in mDirtyFlags and
 * asks for a rebind. setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes and
 * clears the bits, rereads only the values whose bits are set, and pushes them into the views.
 * Clicks return through numbered OnClickListener callbacks, and text edits reach the content
 * LiveData through an inverse binding listener.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelin.dialer.R;
import com.prinelin.dialer.generated.callback.OnClickListener;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel;

public class InstantResponseCardFragmentBindingImpl extends InstantResponseCardFragmentBinding implements com.prinelin.dialer.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 10 to 14 of the bindings array so mapBindings can find those views by
     * ID. Slots 0 to 9 hold the views whose binding tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indexes the private constructor casts, e.g.
        // the content layout at 10 and the disable message at 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instant_response_card_content, 10);
        sViewsWithIds.put(R.id.instant_response_card_content_progress_text, 11);
        sViewsWithIds.put(R.id.instant_response_card_content_progress_spinner, 12);
        sViewsWithIds.put(R.id.instant_response_card_content_disable_message_button, 13);
        sViewsWithIds.put(R.id.instant_response_card_content_disable_message, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Clickable row with no public field. A click on it calls onActivateClicked, and it is shown
     * only while the card is neither enabled nor already saved.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListener mCallback2;
    private OnClickListener mCallback5;
    private OnClickListener mCallback4;
    private OnClickListener mCallback3;

    /**
     * Reads the EditText's current text and writes it into the view model's content LiveData. The
     * write is skipped when the model or its content is null. setTextWatcher receives it on a full
     * rebind, so every text change runs it. The resulting content change then sets bit 0x8 and
     * rebinds the same text, which TextViewBindingAdapter.setText leaves alone when it matches.
     */
    @Nullable
        private InverseBindingListener instantResponseCardContentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
        // Inverse of viewModel.content.get()
        //         is viewModel.getContent().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(instantResponseCardContentInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            InstantResponseMessageCardViewModel viewModel = mViewModel;
            // viewModel.getContent()
            androidx.lifecycle.MutableLiveData viewModelContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.getContent();

                if (viewModelContent != null) {
                    // setValue must run on the main thread, which is where the text watcher on
                    // this view is called.
                    viewModelContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Finds the layout's views into a 15-slot array, indexes 0 to 14, before the private
     * constructor casts them into fields.
     */
    public InstantResponseCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observed LiveData sources, one per local field ID handled in
     * onFieldChange. Slot order differs from parameter order, e.g. cancel is bindings[7], save [8]
     * and edit [9], so check the index when adding a view.
     */
    private InstantResponseCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.prinelin.dialer.ui.view.instantresponse.settings.card2.CardFragmentContentLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            );
        // Clears the tags that located the views in slots 0 to 9; views found by ID in slots 10 to
        // 14 keep theirs.
        this.instantResponseCardButtonCancel.setTag(null);
        this.instantResponseCardButtonEdit.setTag(null);
        this.instantResponseCardButtonSave.setTag(null);
        this.instantResponseCardContentInput.setTag(null);
        this.instantResponseCardContentProgress.setTag(null);
        this.instantResponseCardEditButtonHost.setTag(null);
        this.instantResponseCardTitlePhoneNumber.setTag(null);
        this.instantResponseCardTitleSwitch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mboundView0 is the root FrameLayout from slot 0; it gets no values, only its tag
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, where the data binding library looks it up for a
        // view that is already bound.
        setRootTag(root);
        // listeners
        mCallback2 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 1);
        // Each callback carries the source ID that _internalCallbackOnClick switches on:
        // mCallback2 is 1 (activate row), mCallback3 is 2 (cancel), mCallback4 is 3 (save) and
        // mCallback5 is 4 (edit).
        mCallback5 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.prinelin.dialer.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x80 so the first executeBindings pass installs the listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which also replaces the initial all-ones value. 0x80
                // alone is enough, since every mask tested in executeBindings includes it, and the
                // derived bits are then set within the pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings, which clears
            // them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable ID, so the caller can tell the layout has no such
        // variable. A value of the wrong type for ID 11 fails on the cast.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets 0x40, so the next pass rereads the LiveData values from
     * the new model and moves each observer onto its LiveData. With a null model every value falls
     * back to its default: null text and false flags.
     */
    public void setViewModel(@Nullable com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that the viewModel property, ID 11, has changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the ID passed to updateLiveDataRegistration in executeBindings. A true
        // return tells the base class the change needs a rebind; unknown IDs give false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadySaved((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValidity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report BR._all, meaning the whole value changed. Each handler turns that
     * into its own bit: phone number 0x1, editable 0x2, already saved 0x4, content 0x8, validity
     * 0x10, enabled 0x20.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadySaved(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAlreadySaved, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidity(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidity, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == com.prinelin.dialer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask is 0xc0 (model swapped or full rebind) plus the bit of the LiveData it reads: 0xc1
     * phone number, 0xc2 editable, 0xc8 content, 0xd0 validity, 0xe0 enabled, and 0xe4 enabled or
     * already saved. Bits from 0x100 up are set only on the local copy, to record which way a
     * condition went during this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditableGet = false;
        boolean inverseViewModelEditableGet = false;
        java.lang.String viewModelContentGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidityGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        boolean inverseViewModelEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxInverseViewModelEnabledGet = false;
        int viewModelEnabledGetColorInstantResponseCardEnabledMessageInstantResponseCardMessageColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlreadySavedGet = false;
        boolean inverseViewModelAlreadySavedGet = false;
        int inverseViewModelEnabledGetInverseViewModelAlreadySavedGetViewVISIBLEViewGONE = 0;
        int viewModelEnabledGetViewModelAlreadySavedGetViewVISIBLEViewGONE = 0;
        // Read once so the whole pass uses one model, even if setViewModel runs meanwhile.
        com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel viewModel = mViewModel;

        // True when any of the eight source bits is set; a pass with none of them skips every read
        // below.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.getPhoneNumber() : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber = (viewModel != null) ? viewModel.getPhoneNumber() : null;
                    // Registers an observer on this LiveData under field ID 0, replacing any
                    // earlier registration for that ID, or drops it when the model is null.
                    updateLiveDataRegistration(0, viewModelPhoneNumber);

                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGet = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
            }
            // A null model or null value unboxes to false, so editable false yields true for its
            // inverse.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.getEditable() : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditable = (viewModel != null) ? viewModel.getEditable() : null;
                    updateLiveDataRegistration(1, viewModelEditable);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditable != null ? viewModelEditable.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editable.getValue())
                    inverseViewModelEditableGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelEditableGet;
            }
            // Content is the same LiveData the inverse listener writes, so typing sets 0x8 and
            // brings the text back here.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.getContent() : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelContent = (viewModel != null) ? viewModel.getContent() : null;
                    updateLiveDataRegistration(3, viewModelContent);

                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent != null ? viewModelContent.getValue() : null;
            }
            // A null validity value unboxes to false, which leaves the save button disabled.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.getValidity() : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidity = (viewModel != null) ? viewModel.getValidity() : null;
                    updateLiveDataRegistration(4, viewModelValidity);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validity.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidity != null ? viewModelValidity.getValue() : null);
            }
            // Enabled feeds two groups of outputs: the 0xe0 group (text color, edit button host,
            // switch) and the 0xe4 group (the two visibilities, which also use alreadySaved). For
            // example, a null enabled unboxes to false, giving an inverse of true and local bits
            // 0x4000 and 0x2000.
            if ((dirtyFlags & 0xe4L) != 0) {

                    // read viewModel != null ? viewModel.getEnabled() : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = (viewModel != null) ? viewModel.getEnabled() : null;
                    updateLiveDataRegistration(5, viewModelEnabled);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                // Records which way enabled went; 0x4000 (false) is one of the two bits that later
                // trigger the alreadySaved read.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                    inverseViewModelEnabledGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet;
                // 0x2000 marks enabled as false; it both allows the alreadySaved read and gates
                // the computation of its inverse.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(inverseViewModelEnabledGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Only a change to enabled, a new model or a full rebind reaches this block. An
                // alreadySaved-only change (0x4) therefore leaves the color, the edit host and the
                // switch as they are.
                if((dirtyFlags & 0xe0L) != 0) {

                        androidxDatabindingViewDataBindingSafeUnboxInverseViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(inverseViewModelEnabledGet));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) ? @color/color_instant_response_card_enabled_message : @color/instant_response_card_message_color
                        viewModelEnabledGetColorInstantResponseCardEnabledMessageInstantResponseCardMessageColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) ? (R.color.color_instant_response_card_enabled_message) : (R.color.instant_response_card_message_color));
                }
            }
        }
        // viewModel.alreadySaved is only read while viewModel.enabled is false
        if ((dirtyFlags & 0x6000L) != 0) {

                // read viewModel != null ? viewModel.getAlreadySaved() : null
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlreadySaved = (viewModel != null) ? viewModel.getAlreadySaved() : null;
                // When enabled is true this block is skipped and alreadySaved keeps its default of
                // false. The visibility expression below then takes its enabled branch, so it
                // never uses that default.
                updateLiveDataRegistration(2, viewModelAlreadySaved);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alreadySaved.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAlreadySavedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadySaved != null ? viewModelAlreadySaved.getValue() : null);
                // The inverse is computed only when enabled is false; otherwise it stays false,
                // which is also what the next expression yields for enabled true.
                if((dirtyFlags & 0x2000L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alreadySaved.getValue())
                        inverseViewModelAlreadySavedGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelAlreadySavedGet;
                }
        }
        // Worked cases: enabled true shows the input and hides mboundView5; enabled false with
        // alreadySaved true gives the same result; enabled false with alreadySaved false hides the
        // input and shows mboundView5. Exactly one of the two is therefore visible after this
        // pass.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read !viewModel.enabled ? !viewModel.alreadySaved : false
                boolean inverseViewModelEnabledGetInverseViewModelAlreadySavedGetBooleanFalse = ((inverseViewModelEnabledGet) ? (inverseViewModelAlreadySavedGet) : (false));
                // read viewModel.enabled ? true : viewModel.alreadySaved
                boolean viewModelEnabledGetBooleanTrueViewModelAlreadySavedGet = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelAlreadySavedGet));
                if((dirtyFlags & 0xe4L) != 0) {
                    if(inverseViewModelEnabledGetInverseViewModelAlreadySavedGetBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xe4L) != 0) {
                    if(viewModelEnabledGetBooleanTrueViewModelAlreadySavedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                inverseViewModelEnabledGetInverseViewModelAlreadySavedGetViewVISIBLEViewGONE = ((inverseViewModelEnabledGetInverseViewModelAlreadySavedGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The two results are opposites in all three cases above, so a change to either
                // value must be applied to both views together.
                viewModelEnabledGetViewModelAlreadySavedGetViewVISIBLEViewGONE = ((viewModelEnabledGetBooleanTrueViewModelAlreadySavedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only a full rebind (0x80) installs the click listeners and the text watcher. Swapping
        // the model (0x40) keeps them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.instantResponseCardButtonCancel.setOnClickListener(mCallback3);
            this.instantResponseCardButtonEdit.setOnClickListener(mCallback5);
            this.instantResponseCardButtonSave.setOnClickListener(mCallback4);
            // Only the inverse listener is passed, so the watcher's before, on and after text
            // hooks do nothing else and every text change updates content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instantResponseCardContentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instantResponseCardContentInputandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // Edit gets editable, while cancel, save and the progress row get its inverse. For
        // example, editable true passes true for edit and false for the other three to
        // anyViewGoneVisibleSwitch.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.prinelin.dialer.util.DataBindingAdapter.anyViewGoneVisibleSwitch(this.instantResponseCardButtonCancel, inverseViewModelEditableGet);
            com.prinelin.dialer.util.DataBindingAdapter.anyViewGoneVisibleSwitch(this.instantResponseCardButtonEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelEditableGet);
            com.prinelin.dialer.util.DataBindingAdapter.anyViewGoneVisibleSwitch(this.instantResponseCardButtonSave, inverseViewModelEditableGet);
            com.prinelin.dialer.util.DataBindingAdapter.anyViewGoneVisibleSwitch(this.instantResponseCardContentProgress, inverseViewModelEditableGet);
        }
        // Save is enabled straight from validity, independent of the editable flag above.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.instantResponseCardButtonSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelValidityGet);
        }
        // Sets the field text from content; a null model or value passes null.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instantResponseCardContentInput, viewModelContentGet);
        }
        // Picks the text color resource from enabled, passes the inverse of enabled for the edit
        // button host, and checks the switch from enabled. A null enabled unboxes to false, which
        // leaves the switch unchecked.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.prinelin.dialer.util.DataBindingAdapter.setTextColorForEditText(this.instantResponseCardContentInput, viewModelEnabledGetColorInstantResponseCardEnabledMessageInstantResponseCardMessageColor);
            com.prinelin.dialer.util.DataBindingAdapter.anyViewGoneVisibleSwitch(this.instantResponseCardEditButtonHost, androidxDatabindingViewDataBindingSafeUnboxInverseViewModelEnabledGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.instantResponseCardTitleSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            this.instantResponseCardContentInput.setVisibility(viewModelEnabledGetViewModelAlreadySavedGetViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(inverseViewModelEnabledGetInverseViewModelAlreadySavedGetViewVISIBLEViewGONE);
        }
        // A null model or phone number value passes null as the title text.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instantResponseCardTitlePhoneNumber, viewModelPhoneNumberGet);
        }
    }
    /**
     * sourceId is the ID given to each OnClickListener in the constructor: 1 activate row, 2
     * cancel, 3 save, 4 edit. A click with no model set does nothing. The model is read at click
     * time, so no listener needs replacing when it changes.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActivateClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
