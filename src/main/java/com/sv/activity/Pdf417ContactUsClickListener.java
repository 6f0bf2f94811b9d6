/*
 * Click handler that forwards the clicked view to the demo activity's openContactUs method.
 */
package com.sv.activity;

import android.view.View;

class Pdf417ContactUsClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ContactUsClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.openContactUs(v);
    }
}
