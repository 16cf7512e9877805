package com.prinelin.dialer.data.entities;

import android.graphics.drawable.Drawable;

/**
 * One hit of the settings search: a row of a settings screen (its title, the subtitle under it
 * and its icon) and the layout of the screen it is on, which a tap opens.
 */
public class SettingsSearchItem {

    private final int targetLayoutId;
    private final String title;
    private final Drawable iconDrawable;
    /**
     * The only mutable field: it stays null until setSubtitle is called.
     */
    private String subtitle;

    public SettingsSearchItem(int targetLayoutId, String title, Drawable iconDrawable) {
        this.targetLayoutId = targetLayoutId;
        this.title = title;
        this.iconDrawable = iconDrawable;
    }

    public int getTargetLayoutId() {
        return targetLayoutId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Set after construction, so one item can take its subtitle once the screen's text is known.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
