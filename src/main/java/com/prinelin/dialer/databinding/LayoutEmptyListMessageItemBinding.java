/*
 * Declares the views of the empty-list message item, a container with title and subtitle
 * TextViews, plus the ViewContent variable whose title and subtitle the generated subclass copies
 * into them.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.ui.view.texting.selectnumbers.list.EmptyListItem;

public abstract class LayoutEmptyListMessageItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyListMessage;

  @NonNull
  public final TextView emptyListMessageSubtext;

  @NonNull
  public final TextView emptyListMessageTitle;

  /**
   * Holds the last value passed to setViewContent; null leaves both texts empty when bindings run.
   */
  public EmptyListItem.ViewContent mViewContent;

  public LayoutEmptyListMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyListMessage, TextView emptyListMessageSubtext,
      TextView emptyListMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListMessage = emptyListMessage;
    this.emptyListMessageSubtext = emptyListMessageSubtext;
    this.emptyListMessageTitle = emptyListMessageTitle;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewContent(@Nullable EmptyListItem.ViewContent viewContent);
}
