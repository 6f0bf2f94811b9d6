/*
 * Click handler that dismisses the demo activity's dialog before asking the activity to open the
 * manual promo code screen.
 */
package com.sv.activity;

import android.view.View;

class Pdf417ManualPromoCodeListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ManualPromoCodeListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.openManualPromoCode(v);
    }
}
