/*
 * Gives subclasses one call that titles the window's action bar with the activity's label and
 * makes the bar visible.
 */
package com.activity;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the ad screens.
 */
public class BaseActivtiy extends Activity {

    /**
     * Shows the window's action bar, titled with this screen's label.
     */
    protected void setupToolbar() {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getTitle());
        actionBar.show();
    }
}
