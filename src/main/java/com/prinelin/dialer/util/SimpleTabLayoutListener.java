package com.prinelin.dialer.util;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener whose callbacks do nothing, so a caller overrides only the one it needs.
 */
public abstract class SimpleTabLayoutListener implements TabLayout.OnTabSelectedListener {

    /**
     * The class is abstract although nothing is left to implement, so it is used only through a
     * subclass.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
