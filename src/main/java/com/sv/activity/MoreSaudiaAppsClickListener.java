/*
 * Keeps the MoreActivity it was built with and hands it each click's view, so the activity decides
 * what opens.
 */
package com.sv.activity;

import android.view.View;

/**
 * Forwards to openSaudiaApps and leaves the AppState mode unchanged.
 */
class MoreSaudiaAppsClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreSaudiaAppsClickListener(MoreActivity act) { this.activity = act; }

    @Override
    public void onClick(View v) {
        activity.openSaudiaApps(v);
    }
}
