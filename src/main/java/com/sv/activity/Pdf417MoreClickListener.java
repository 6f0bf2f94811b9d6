/*
 * Click handler that passes the clicked view to the demo activity's openMore method.
 */
package com.sv.activity;

import android.view.View;

class Pdf417MoreClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417MoreClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        act.openMore(v);
    }
}
