/*
 * Handles MoreActivity's About entry; the navigation itself stays in openAboutApp, which receives
 * the clicked view.
 */
package com.sv.activity;

import android.view.View;

import com.sv.config.AppState;

class MoreAboutAppClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreAboutAppClickListener(MoreActivity act) { this.activity = act; }

    @Override
    public void onClick(View v) {
        // Sets the shared static mode to 1 before opening the About screen.
        AppState f = new AppState();
        f.setMode(1);
        activity.openAboutApp(v);
    }
}
