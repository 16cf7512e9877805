package com.prinelin.dialer.util.selection;

import androidx.lifecycle.LiveData;

import com.prinelin.dialer.service.database.model.Contact;

import java.util.List;

/**
 * Maintains a shared selection of contacts and reports the state of
 * the selection as feedback to the UI/View components.
 */
public interface SelectionManager {

    /**
     * Tells the manager how many items the list holds.
     */
    void setItemCount(int size);

    /**
     * Recomputes the all-selected state and publishes it to observers.
     */
    void setIsAllSelected();

    boolean isSelected(String id);

    void select(String id);

    void deselect(String id);

    boolean isAllSelected();

    void selectAll();

    void deselectAll();

    LiveData<Boolean> isAllSelectedLiveData();

    LiveData<Boolean> getHasSelectionLiveData();

    /**
     * Returns the ids currently selected.
     */
    String[] getKeys();

    /**
     * Sets the contacts that define "all" for selectAll and isAllSelected.
     */
    void setFilteredLocalContacts(List<Contact> filteredLocalContacts);
}
