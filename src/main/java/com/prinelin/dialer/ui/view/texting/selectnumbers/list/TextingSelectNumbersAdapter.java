/*
 * Renders the number selection list with two row types, the empty-list message and the selectable
 * number row, chosen for each position from the class of that row's content. ListAdapter supplies
 * the list diffing: rows match only when they are the same object, and a matched row is rebound
 * only if equals reports a change. Every number row receives the one selection listener given to
 * the adapter.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.LayoutEmptyListMessageItemBinding;

import timber.log.Timber;

public class TextingSelectNumbersAdapter extends ListAdapter<TextingListItem.ViewContent,
		TextingListItem.ViewHolder<TextingListItem.ViewContent>> {

	private final TextingSelectNumbersListItem.OnSelectionChangeListener selectionChangeListener;

	/**
	 * Returned for content of any other class; onCreateViewHolder has no case for it.
	 */
	public static final int NO_ITEM = -1;
	public static final int EMPTY_LIST_ITEM = 1;
	public static final int TEXTING_ITEM = 2;

	public TextingSelectNumbersAdapter(TextingSelectNumbersListItem.OnSelectionChangeListener selectionChangeListener) {
		super(new DiffUtil.ItemCallback<TextingListItem.ViewContent>() {
			@Override
			public boolean areItemsTheSame(TextingListItem.ViewContent oldItem,
										   TextingListItem.ViewContent newItem) {
				// Identity match: a newly built content object for the same number counts as one
				// removal plus one insertion.
				return oldItem == newItem;
			}

			@SuppressLint("DiffUtilEquals")
			@Override
			public boolean areContentsTheSame(TextingListItem.ViewContent oldItem,
											  TextingListItem.ViewContent newItem) {
				// Reached only for items that matched by identity, so this compares an object with
				// itself, and a row whose selected flag changed in place is not rebound by a diff.
				return oldItem.equals(newItem);
			}
		});
		this.selectionChangeListener = selectionChangeListener;
	}

	@Override
	public TextingListItem.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextingListItem.ViewHolder vh;
		switch (viewType) {
			case EMPTY_LIST_ITEM:
				vh = new EmptyListItem((LayoutEmptyListMessageItemBinding) DataBindingUtil
						.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_empty_list_message_item, parent, false));
				break;
			case TEXTING_ITEM:
				vh = new TextingSelectNumbersListItem((TextingSelectNumbersListItemBinding) DataBindingUtil
						.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_texting_select_number, parent, false), selectionChangeListener);
				break;
			default:
				// Unknown view types, NO_ITEM among them, are logged as a failure and produce no
				// holder.
				Timber.wtf("Item not found for viewType: " + viewType);
				vh = null;
				break;
		}
		return vh;
	}

	@Override
	public int getItemViewType(int position) {
		TextingListItem.ViewContent item = getItem(position);
		if (item instanceof EmptyListItem.ViewContent) {
			return EMPTY_LIST_ITEM;
		} else if (item instanceof TextingSelectNumbersListItem.ViewContent) {
			return TEXTING_ITEM;
		}
		return NO_ITEM;
	}

	@Override
	public void onBindViewHolder(TextingListItem.ViewHolder<TextingListItem.ViewContent> holder, int position) {
		// A holder left null by onCreateViewHolder is skipped instead of bound.
		if (holder == null) {
			return;
		}
		holder.bind(getItem(position));
	}
}
