/*
 * Tracks selected contact ids in a map and publishes two LiveData flags: whether anything is
 * selected and whether every filtered contact is selected. Each select, deselect or bulk change
 * updates the map first and then recomputes the all-selected flag from the map and the current
 * filtered list. Replacing the filtered list does not republish that flag until the next selection
 * change.
 */
package com.prinelin.dialer.util.selection;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinelin.dialer.service.database.model.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages selection and its state, used to drive actions within
 * the component views that share the selection.
 */
public class SelectionManagerImpl implements SelectionManager {

    public final static String TAG = "SelectionManagerImpl";

    /**
     * Only true is ever stored, and deselecting removes the key, so the map size is the selection
     * count.
     */
    public Map<String, Boolean> selection = new HashMap<>();

    public List<Contact> filteredLocalContacts = new ArrayList<>();

    public final MutableLiveData<Boolean> isAllSelectedLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> hasSelectionLiveData = new MutableLiveData<>();

    @Override
    public void setItemCount(int size) {

    }

    @Override
    public boolean isSelected(String id) {
        Boolean selectionIndex = selection.get(id);
        return (selectionIndex != null) ? selectionIndex : false;
    }

    @Override
    public void select(String id) {
        selection.put(id, true);
        // This republishes true even when the id was already selected.
        hasSelectionLiveData.setValue(true);
        setIsAllSelected();
        Log.i(TAG, "select: " + id + " size: " + selection.size());
    }

    @Override
    public void deselect(String id) {
        selection.remove(id);
        // The flag goes false only once the map is empty, and earlier removals leave it true.
        if (selection.size() == 0) {
            hasSelectionLiveData.setValue(false);
        }
        setIsAllSelected();
        Log.i(TAG, "deselect: " + id + " size: " + selection.size());
    }

    @Override
    public void selectAll() {
        for (Contact contact : filteredLocalContacts) {
            // Going through select publishes both flags once per contact, so three contacts set
            // hasSelection three times.
            select(String.valueOf(contact.getAndroidLookupKey()));
        }
        setIsAllSelected();
        Log.i(TAG, "selectAll: ");
    }

    @Override
    public void deselectAll() {
        selection.clear();
        hasSelectionLiveData.setValue(false);
        setIsAllSelected();
        Log.i(TAG, "deselectAll: ");
    }

    @Override
    public void setIsAllSelected() {
        isAllSelectedLiveData.setValue(isAllSelected());
    }

    @Override
    public boolean isAllSelected() {
        // Fewer selected than listed cannot cover the list; ids selected outside a narrowed list
        // do not count against it. With both empty this returns true.
        return selection.size() >= filteredLocalContacts.size()
            ? filteredLocalContacts.stream().allMatch(contact -> isSelected(contact.getAndroidLookupKey()))
            : false;
    }

    @Override
    public LiveData<Boolean> isAllSelectedLiveData() {
        return isAllSelectedLiveData;
    }

    @Override
    public LiveData<Boolean> getHasSelectionLiveData() {
        return hasSelectionLiveData;
    }

    @Override
    public String[] getKeys() {
        // The order follows HashMap iteration, not the order of selection.
        String[] selectedItemKeys = new String[selection.size()];
        int i = 0;
        for (String key : selection.keySet()) {
            selectedItemKeys[i++] = key;
        }
        return selectedItemKeys;

    }

    @Override
    public void setFilteredLocalContacts(List<Contact> filteredLocalContacts) {
        // The list is kept by reference, so later changes made through the caller's list show up
        // in isAllSelected.
        this.filteredLocalContacts = filteredLocalContacts;
    }
}
