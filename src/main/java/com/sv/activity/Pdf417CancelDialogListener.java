/*
 * Dialog button handler that finishes the Pdf417MobiDemo activity given to it, regardless of which
 * button fired.
 */
package com.sv.activity;

import android.content.DialogInterface;

class Pdf417CancelDialogListener implements DialogInterface.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417CancelDialogListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        act.finish();
    }
}
