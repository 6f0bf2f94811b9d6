/*
 * Handles Pdf417MobiDemo's language button; HomeTest checks that the language screen starts and
 * that the home activity is finishing afterwards.
 */
package com.sv.activity;

import android.view.View;

class Pdf417LanguageClickListener implements View.OnClickListener {
    final Pdf417MobiDemo act;

    Pdf417LanguageClickListener(Pdf417MobiDemo demo) { this.act = demo; }

    @Override
    public void onClick(View v) {
        // Language selection opens first, then this activity finishes, so it does not stay behind.
        act.openLanguage(v);
        act.finish();
    }
}
