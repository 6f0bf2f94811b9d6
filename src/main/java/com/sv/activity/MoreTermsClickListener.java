/*
 * Handles MoreActivity's terms entry; it is built with that activity so the click's view can be
 * handed to openTerms.
 */
package com.sv.activity;

import android.view.View;

import com.sv.config.AppState;

class MoreTermsClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreTermsClickListener(MoreActivity act) { this.activity = act; }

    @Override
    public void onClick(View v) {
        // Sets the shared static mode to 1, then opens the terms screen.
        AppState f = new AppState();
        f.setMode(1);
        activity.openTerms(v);
    }
}
