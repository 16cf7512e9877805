/*
 * Pairs a contact row's immutable ViewContent with a ViewHolder that binds it and toggles the
 * row's selection on tap. The holder shares a SelectionManager handed in by its creator and keys
 * selections by the content's id, so content must be bound before the first tap. A tap flips that
 * id in the SelectionManager and redraws the badge at once, matching what executeBindings draws
 * for the same selected state.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.util.selection.SelectionManager;

public interface ContactViewItem {
    class ViewHolder extends RecyclerView.ViewHolder {
        ContactViewHolderBinding binding;
        private final SelectionManager selectionManager;

        public ViewHolder(ContactViewHolderBinding binding, SelectionManager selectionManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.selectionManager = selectionManager;
            // The listener sits on the content container, not on the root view.
            binding.contactPickerItemContent.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {

            // The SelectionManager's state decides the branch, not ViewContent.selected, which
            // stays at the value the content was built with.
            if (selectionManager.isSelected(getId())) {
                selectionManager.deselect(getId());
                binding.contactPickerItemLetter.setBackground(ContextCompat
                        .getDrawable(itemView.getContext(), R.drawable.green));
                // Reads the private initials field directly; the nested classes may do this
                // because they share one enclosing interface.
                binding.contactPickerItemLetter.setText(binding.getContent().initials);
            } else {
                selectionManager.select(getId());
                binding.contactPickerItemLetter.setBackground(ContextCompat
                        .getDrawable(itemView.getContext(), R.drawable.selected));
                binding.contactPickerItemLetter.setText("");
            }
        }

        private String getId() {
            // The id comes from the current content, so after a rebind with new content a tap acts
            // on the new contact.
            return binding.getContent().id;
        }

        public void onBindContent(ViewContent content) {
            binding.setContent(content);
        }


    }

    class ViewContent {
        private final String id;

        private final String name;
        private final String initials;
        private final String dividerLetter;
        private final String organizationName;

        private final boolean selected;


        public ViewContent(String id, String name, String organizationName, String initials, boolean selected, String dividerLetter) {
            this.id = id;
            this.name = name;
            this.organizationName = organizationName;
            this.initials = initials;
            // A snapshot the binding uses to pick the badge; it does not follow later
            // SelectionManager changes.
            this.selected = selected;
            this.dividerLetter = dividerLetter;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getInitials() {
            return initials;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getDividerLetter() {
            return dividerLetter;
        }
    }
}
