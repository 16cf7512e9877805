/*
 * Concrete contact-row binding that turns a ContactViewItem.ViewContent into text and a badge
 * drawable. setContent stores the content and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the mask under the lock, reads the content's fields, then
 * writes name, divider letter, organization, badge background and badge text in one pass. The
 * selected flag drives the badge. The click handler in ContactViewItem writes the same two badge
 * properties directly, and the next full bind overwrites them from the content's selected flag.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prinelin.dialer.R;
import com.prinelin.dialer.util.DataBindingAdapter;

public class ContactViewHolderBindingImpl extends ContactViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than through expressions are listed with their slot in the
        // bindings array: divider at 5, content container at 6.
        sViewsWithIds.put(R.id.contact_picker_item_divider, 5);
        sViewsWithIds.put(R.id.contact_picker_item_content, 6);
    }

    private long mDirtyFlags = -1L;

    public ContactViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 to 4 hold the views tied to expressions, and 5 and 6 hold the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactViewHolderBindingImpl(DataBindingComponent bindingComponent, 
                                         View root, 
                                         Object[] bindings) {
        // Each bindings index must line up with the parameter it feeds. For example, slot 3 is the
        // name, slot 1 the divider letter and slot 0 the root.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the five expression-bound views get their tags cleared; the divider and content
        // container at slots 5 and 6 keep theirs.
        this.contactName.setTag(null);
        this.contactPickerDividerLetter.setTag(null);
        this.contactPickerItem.setTag(null);
        this.contactPickerItemLetter.setTag(null);
        this.tvPickerContactOrganization.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the mask to 0x2 alone, which still passes the 0x3 test in executeBindings and
            // so rewrites every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false and leave the binding untouched.
        if (5 == variableId) {
            setContent((ContactViewItem.ViewContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ContactViewItem.ViewContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a concurrent setContent sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        ContactViewItem.ViewContent content = mContent;
        java.lang.String contentName = null;
        java.lang.String contentDividerLetter = null;
        boolean contentSelected = false;
        java.lang.String contentInitials = null;
        java.lang.String contentOrganizationName = null;
        Drawable contentLetterBackground = null;
        java.lang.String contentLetterText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null content every value keeps its default: the texts stay null and
                // selected stays false. The badge then gets the green drawable and null initials.
                if (content != null) {
                    // read content.name
                    contentName = content.getName();
                    // read content.dividerLetter
                    contentDividerLetter = content.getDividerLetter();
                    // read content.selected
                    contentSelected = content.isSelected();
                    // read content.organizationName
                    contentOrganizationName = content.getOrganizationName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x28 sets bits 0x20 and 0x08, and 0x14 sets 0x10 and 0x04. Only 0x10 is tested
                // later, so initials are read only on the unselected path.
                if(contentSelected) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read contentSelected ? R.drawable.selected : R.drawable.green
                contentLetterBackground = ((contentSelected) ? (AppCompatResources.getDrawable(contactPickerItemLetter.getContext(), R.drawable.selected)) : (AppCompatResources.getDrawable(contactPickerItemLetter.getContext(), R.drawable.green)));
        }

        if ((dirtyFlags & 0x10L) != 0) {
            if (content != null) {
                // read content.initials
                contentInitials = content.getInitials();
            }
        }

        // A selected row shows empty badge text, leaving only the selected drawable visible. For
        // example, initials AB with selected false shows AB on green.
        if ((dirtyFlags & 0x3L) != 0) {
            // read contentSelected ? "" : content.initials
            contentLetterText = ((contentSelected) ? ("") : (contentInitials));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contactName, contentName);
            // Divider letter and organization go through the app's DataBindingAdapter.setText,
            // while name and badge text use the library TextViewBindingAdapter.
            DataBindingAdapter.setText(this.contactPickerDividerLetter, contentDividerLetter);
            ViewBindingAdapter.setBackground(this.contactPickerItemLetter, contentLetterBackground);
            TextViewBindingAdapter.setText(this.contactPickerItemLetter, contentLetterText);
            DataBindingAdapter.setText(this.tvPickerContactOrganization, contentOrganizationName);
        }
    }
}
