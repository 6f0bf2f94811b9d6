/*
 * Click handler that hands the clicked view to the demo activity's openWifiCodes method.
 */
package com.sv.activity;

import android.view.View;

class Pdf417WifiCodesClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417WifiCodesClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.openWifiCodes(v);
    }
}
