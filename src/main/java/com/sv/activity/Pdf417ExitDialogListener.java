/*
 * Dialog button handler that ends the Pdf417MobiDemo activity it holds, ignoring which button was
 * pressed.
 */
package com.sv.activity;

import android.content.DialogInterface;

class Pdf417ExitDialogListener implements DialogInterface.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417ExitDialogListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(DialogInterface dialog, int which) { act.finish(); }
}
