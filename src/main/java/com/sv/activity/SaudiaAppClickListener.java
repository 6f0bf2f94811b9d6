/*
 * Handles clicks in SaudiaAppActivity: it builds an ACTION_VIEW intent for a fixed https address
 * and starts it from that activity, not from the clicked view.
 */
package com.sv.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the other app's page in whatever handles web links.
 */
class SaudiaAppClickListener implements View.OnClickListener {
    final SaudiaAppActivity activity;

    SaudiaAppClickListener(SaudiaAppActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.airline.example/")));
    }
}
