/*
 * Binds one selectable phone number row: the formatted number and price come from the row's
 * content. The checkbox writes its state back into that same content object before it notifies the
 * listener. Because the content changes in place, whoever owns the list sees the new selection
 * without a new list being posted.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import android.widget.CompoundButton;

import com.prinelin.dialer.util.Formatters;

import java.util.Objects;

public class TextingSelectNumbersListItem extends TextingListItem.ViewHolder<TextingSelectNumbersListItem.ViewContent> {

	private final TextingSelectNumbersListItemBinding binding;
	private final OnSelectionChangeListener onSelectionChangeListener;
	/**
	 * The content last passed to bind; checkbox changes are written here.
	 */
	private ViewContent content;

	public TextingSelectNumbersListItem(TextingSelectNumbersListItemBinding binding,
										OnSelectionChangeListener onSelectionChangeListener) {
		super(binding.getRoot());
		this.binding = binding;
		this.onSelectionChangeListener = onSelectionChangeListener;
		// Registered once per holder, so after recycling the same listener updates whichever
		// content was bound most recently.
		this.binding.textingSelectNumbersListItemSelection.setOnCheckedChangeListener(this::onItemChecked);
	}

	private void onItemChecked(CompoundButton button, boolean checked) {
		content.setSelected(checked);
		if (onSelectionChangeListener != null) {
			onSelectionChangeListener.onSelectionChange();
		}
	}

	@Override
	public void bind(ViewContent viewContent) {
		content = viewContent;
		// setContent only schedules the rebind, so the views update on the next binding pass
		// rather than at once.
		binding.setContent(viewContent);
	}

	public static final class ViewContent extends TextingListItem.ViewContent {
		private final String phoneNumber;
		private final int price;
		private boolean selected;

		public ViewContent(String phoneNumber, int price) {
			this.phoneNumber = phoneNumber;
			this.price = price;
			selected = false;
		}

		/**
		 * The price is unboxed on assignment, so a null price throws here.
		 */
		public ViewContent(String phoneNumber, Integer price, boolean selected) {
			this.phoneNumber = phoneNumber;
			this.price = price;
			this.selected = selected;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public String getFormattedPhoneNumber() {
			return Formatters.formatPhone(phoneNumber);
		}

		public int getPrice() {
			return price;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public String getFormattedPrice() {
			return Formatters.formatPrice(price);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || ViewContent.class != o.getClass()) return false;
			ViewContent that = (ViewContent) o;
			// Selection is part of equality, so toggling a row changes both equals and hashCode.
			return selected == that.selected &&
					Objects.equals(phoneNumber, that.phoneNumber) &&
					Objects.equals(price, that.price);
		}

		@Override
		public int hashCode() {
			return Objects.hash(phoneNumber, price, selected);
		}
	}

	public interface OnSelectionChangeListener {
		void onSelectionChange();
	}
}
