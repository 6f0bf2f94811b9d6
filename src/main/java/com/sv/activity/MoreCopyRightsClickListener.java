package com.sv.activity;

import android.view.View;

import com.sv.config.AppState;

class MoreCopyRightsClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreCopyRightsClickListener(MoreActivity act) { this.activity = act; }

    @Override
    public void onClick(View v) {
        AppState f = new AppState();
        f.setMode(1);
        activity.openCopyRights(v);
    }
}
