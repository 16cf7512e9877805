/*
 * Pairs the header row's immutable ViewContent, which holds one initial letter, with a
 * RecyclerView ViewHolder. The holder wraps a ContactHeaderViewHolderBinding and passes each new
 * ViewContent to it through onBindContent.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public interface ContactHeaderViewItem {
    class ViewContent {
        private final String initialLetter;

        public ViewContent(String initialLetter) {
            this.initialLetter = initialLetter;
        }

        public String getInitialLetter() {
            return initialLetter;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ContactHeaderViewHolderBinding binding;

        public ViewHolder(ContactHeaderViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindContent(ViewContent content) {
            // This only stores the content and schedules a rebind; the TextView changes when the
            // binding executes.
            binding.setContent(content);
        }
    }
}
