/*
 * Contract the welcome host offers its fragments: opening texting or messages, setting and
 * reaching the toolbar, and back handling that a listener may take over.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import com.prinelin.dialer.databinding.ToolbarInstantResponseBinding;

public interface Welcome {

    void openTexting();

    void openMessages(boolean needBackstack);

    void setTitle(String title);

    void setTitle(int resourceId);

    ToolbarInstantResponseBinding getToolbar();

    void back();

    void setBackPressListener(OnBackPressListener onBackPressListener);

    interface OnBackPressListener {
        /**
         * @return 'true' if method override default implementation
         */
        boolean onBackPressed();
    }
}
