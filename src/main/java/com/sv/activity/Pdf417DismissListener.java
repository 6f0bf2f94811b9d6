/*
 * Click handler that dismisses the demo activity's current dialog; the activity itself stays open.
 */
package com.sv.activity;

import android.view.View;

class Pdf417DismissListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417DismissListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) { act.dialog.dismiss(); }
}
