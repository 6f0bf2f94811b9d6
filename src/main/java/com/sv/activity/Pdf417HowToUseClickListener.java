/*
 * Handles a click on a Pdf417MobiDemo control; the activity it was built with receives the clicked
 * view.
 */
package com.sv.activity;

import android.view.View;

/**
 * Forwards the click to openViewPager on the host activity.
 */
class Pdf417HowToUseClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417HowToUseClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) { act.openViewPager(v); }
}
