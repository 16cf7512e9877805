package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the base row types shared by every row of this list.
 */
public class TextingListItem {

	/**
	 * Each list item type has its own ViewContent subclass; the adapter picks the view type
	 * from the class of the content.
	 */
	public static class ViewContent {

	}


	/**
	 * Each list item type has its own ViewHolder subclass that binds its matching ViewContent.
	 */
	public abstract static class ViewHolder<VIEW_CONTENT extends ViewContent>
			extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
		}

		public abstract void bind(VIEW_CONTENT viewContent);
	}
}
