/*
 * Implements the number row binding by keeping a bit set of pending changes. On each binding pass
 * it reads the content's formatted number, formatted price and selected flag into the two text
 * views and the checkbox. A content change and a full invalidation each set a bit and request a
 * rebind. The next executeBindings pass then reads and clears the bits together before updating
 * the views.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextingSelectNumbersListItemBindingImpl extends TextingSelectNumbersListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a new content value and bit 0x4 a full invalidation; starting at -1 keeps every
   * bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TextingSelectNumbersListItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The four views are collected into an array in this order: root, phone number text, price
    // text and checkbox, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TextingSelectNumbersListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (CheckBox) bindings[3]
        );
    this.textingSelectNumbersListItem.setTag(null);
    this.textingSelectNumbersListItemPhoneNumber.setTag(null);
    this.textingSelectNumbersListItemPrice.setTag(null);
    this.textingSelectNumbersListItemSelection.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills the views even before any content is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a binding pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 5 routes to setContent and 6 to setItem; any other id is reported as not handled
    // by returning false.
    if (5 == variableId) {
      setContent((TextingSelectNumbersListItem.ViewContent) variable);
    }
    else if (6 == variableId) {
      setItem((TextingSelectNumbersListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(TextingSelectNumbersListItem.ViewContent Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setItem(TextingSelectNumbersListItem Item) {
    // Only stores the holder: no dirty bit is set and no rebind is requested.
    this.mItem = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock means a setContent that arrives during this pass
      // sets a fresh bit for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String contentFormattedPrice = null;
    boolean contentSelected = false;
    TextingSelectNumbersListItem.ViewContent content = mContent;
    String contentFormattedPhoneNumber = null;

    // 0x5 covers both the content bit and the full invalidation bit; for example, after setContent
    // alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the views update.
    if ((dirtyFlags & 0x5L) != 0) {
        // With no content, both texts are set to null and the checkbox to unchecked.
        if (content != null) {
          contentFormattedPrice = content.getFormattedPrice();
          contentSelected = content.isSelected();
          contentFormattedPhoneNumber = content.getFormattedPhoneNumber();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.textingSelectNumbersListItemPhoneNumber, contentFormattedPhoneNumber);
      TextViewBindingAdapter.setText(this.textingSelectNumbersListItemPrice, contentFormattedPrice);
      CompoundButtonBindingAdapter.setChecked(this.textingSelectNumbersListItemSelection, contentSelected);
    }
  }
}
