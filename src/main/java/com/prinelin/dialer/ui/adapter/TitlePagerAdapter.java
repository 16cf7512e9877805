/*
 * Extends ScreenPagerStateAdapter with one page title per screen, kept in a list parallel to the
 * screens so that getPageTitle(position) returns the title given with that screen.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;

import flow.path.Path;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends ScreenPagerStateAdapter {
    private final List<String> titles;

    public TitlePagerAdapter(Context context) {
        super(context);
        this.titles = new ArrayList<>();
    }

    public void addScreen(Path screen, int titleResId) {
        // The string resource is resolved once, when the screen is added.
        addScreen(screen, context.getString(titleResId));
    }

    @SuppressWarnings("unchecked")
    public void addScreen(Path screen, String title) {
        // Both lists are appended together. Screens added through the inherited varargs addScreen
        // get no title, so titles would no longer line up with positions.
        super.addScreen(screen);
        titles.add(title);
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
