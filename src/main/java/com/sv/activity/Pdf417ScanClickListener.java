/*
 * Click handler that sets the shared AppState mode to 1 and then runs the demo activity's scan
 * button logic.
 */
package com.sv.activity;

import android.view.View;

import com.sv.config.AppState;

class Pdf417ScanClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ScanClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        AppState f = new AppState();
        f.setMode(1);
        act.btnScan_click(v);
    }
}
