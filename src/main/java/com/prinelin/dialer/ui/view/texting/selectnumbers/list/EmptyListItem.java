/*
 * Shows the title and subtitle message row used when there are no numbers to list, binding both
 * texts through data binding.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import com.prinelin.dialer.databinding.LayoutEmptyListMessageItemBinding;

import java.util.Objects;

public class EmptyListItem extends TextingListItem.ViewHolder<EmptyListItem.ViewContent> {

	private final LayoutEmptyListMessageItemBinding binding;

	public EmptyListItem(LayoutEmptyListMessageItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	@Override
	public void bind(ViewContent content) {
		binding.setViewContent(content);
		// Forces the binding to apply now rather than on the next frame, so a recycled holder
		// never shows the previous texts.
		binding.executePendingBindings();
	}

	public static final class ViewContent extends TextingListItem.ViewContent {
		private final String title;
		private final String subtitle;

		public ViewContent(String title, String subtitle) {
			this.title = title;
			this.subtitle = subtitle;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// The adapter's content check relies on this: two rows with the same title and
			// subtitle count as unchanged and are not rebound.
			if (o == null || ViewContent.class != o.getClass()) return false;
			ViewContent that = (ViewContent) o;
			return Objects.equals(title, that.title) &&
					Objects.equals(subtitle, that.subtitle);
		}

		@Override
		public int hashCode() {
			return Objects.hash(title, subtitle);
		}
	}
}
