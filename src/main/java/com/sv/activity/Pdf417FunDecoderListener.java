/*
 * Click handler that first dismisses the demo activity's dialog, then opens the fun decoder
 * through the activity.
 */
package com.sv.activity;

import android.view.View;

class Pdf417FunDecoderListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417FunDecoderListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.openFunDecoder(v);
    }
}
