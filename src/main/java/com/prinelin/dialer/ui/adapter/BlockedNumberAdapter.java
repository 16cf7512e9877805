/*
 * Shows blocked numbers as one BlockedNumberListItem per BlockNumber, and reports each delete tap
 * as the tapped row's position to one callback set through onDelete. setData swaps in a whole list
 * and redraws every row, while remove drops one entry after locating it through the view's adapter
 * position.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.ui.view.BlockedNumberListItem;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class BlockedNumberAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {

  /**
   * Starts empty so getItemCount is zero before setData. setData stores the caller's list itself,
   * so remove changes that same list.
   */
  private List<BlockNumber> data = Collections.emptyList();
  private Action1<Integer> deleteAction;

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(new BlockedNumberListItem(parent.getContext())) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BlockedNumberListItem itemView = (BlockedNumberListItem) holder.itemView;
    itemView.bind(getItem(position));
    // Emits the position given to this bind, and only while a delete callback is set.
    itemView.onDelete()
            .filter(v -> deleteAction != null)
            .map(v -> position)
            .subscribe(deleteAction);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public BlockNumber getItem(int position) {
    return data.get(position);
  }

  public void remove(BlockedNumberListItem item) {
    // The list holds BlockNumber entries and is given a view item, so the entry is found through
    // the view's adapter position. The default empty list would also reject any change.
    int position = ((RecyclerView.LayoutParams) item.getLayoutParams()).getViewAdapterPosition();
    if (position != RecyclerView.NO_POSITION) {
      data.remove(position);
    }
    // Redraws all rows even when the position was NO_POSITION and nothing was removed.
    notifyDataSetChanged();
  }

  public void setData(List<BlockNumber> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public void onDelete(Action1<Integer> action) {
    this.deleteAction = action;
  }
}
