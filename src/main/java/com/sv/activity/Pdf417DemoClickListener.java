package com.sv.activity;

import android.view.View;

/**
 * Forwards the click to openViewPager on the host activity.
 */
class Pdf417DemoClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417DemoClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) { act.openViewPager(v); }
}
