/*
 * Feeds a pager with one message card fragment per entry of the list given to update, and records
 * each created card by page index so callers can reach it later. Until update supplies a list,
 * getCount reports zero pages.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.common.entities.InstantResponseMessage;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment;

import java.util.List;

public class Adapter extends FragmentPagerAdapter {

    private SparseArray<InstantResponseMessageCardFragment> fragments = new SparseArray<>();
    private List<InstantResponseMessage> cardContents;
    private final InstantResponseMessageCardFragment.ParentView parentView;

    public Adapter(FragmentManager fm, InstantResponseMessageCardFragment.ParentView parentView) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.parentView = parentView;
    }

    public void update(List<InstantResponseMessage> cardContents) {
        this.cardContents = cardContents;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new card on every call, passing only parentView and the page index, and
        // records it so getRegisteredFragment can return it; positions never created return null.
        fragments.put(position,
                InstantResponseMessageCardFragment.getInstance(parentView, position));
        return fragments.get(position);
    }

    public InstantResponseMessageCardFragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return cardContents != null ? cardContents.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as moved makes notifyDataSetChanged in update rebuild all pages
        // rather than keep stale ones.
        return POSITION_NONE;
    }
}
