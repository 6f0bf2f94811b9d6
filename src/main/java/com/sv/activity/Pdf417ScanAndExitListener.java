package com.sv.activity;

import android.view.View;

class Pdf417ScanAndExitListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ScanAndExitListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        // Language selection opens first, then this activity finishes, so it does not stay behind.
        act.openLanguage(v);
        act.finish();
    }
}
