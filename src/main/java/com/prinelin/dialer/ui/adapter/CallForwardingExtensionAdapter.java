/*
 * Lists call-forwarding extensions beneath one fixed header row built from two string resources.
 * Position 0 is always the header and extension i sits at position i+1, so getItemCount adds one
 * and getItem subtracts one. onBindViewHolder binds only the extension rows.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.settings.CallForwardingExtensionListItem;
import com.prinelin.dialer.ui.view.settings.SettingsHeaderWithoutIcon;

import java.util.Collections;
import java.util.List;

public class CallForwardingExtensionAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;
  private final Context context;
  private List<APIExtension> items;

  public CallForwardingExtensionAdapter(Context context) {
    this.context = context;
    this.items = Collections.emptyList();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any type other than TYPE_HEADER builds an extension row; getItemViewType returns only these
    // two types.
    if (viewType != TYPE_HEADER) {
      return new RecyclerView.ViewHolder(new CallForwardingExtensionListItem(context)) {
      };
    }
    return new RecyclerView.ViewHolder(new SettingsHeaderWithoutIcon(context,
                                                                     R.string.call_forwarding_header,
                                                                     R.string.call_forwarding_description)) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    View itemView = holder.itemView;
    // The header view takes no binding, and getItem returns null for position 0 anyway.
    if (itemView instanceof CallForwardingExtensionListItem ) {
      ((CallForwardingExtensionListItem) itemView).bind(getItem(position));
    }
  }

  @Override
  public int getItemCount() {
    // Counts the header too, so three extensions give four rows; a null list gives zero rows and
    // hides the header as well.
    return items == null ? 0 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeader(position)) {
      return TYPE_HEADER;
    }
    return TYPE_ITEM;
  }

  public void setData(List<APIExtension> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public APIExtension getItem(int position) {
    if (isHeader(position)) return null;
    // Shifts past the header, so position 1 reads items[0].
    return this.items.get(position-1);
  }

  private boolean isHeader(int position) {
    return position == 0;
  }
}
