/*
 * Handles the share button in each PromoCodeActivity2 row. It is built with the adapter, for its
 * activity, and with the row's code view, which is read at click time.
 */
package com.sv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Shares the code shown in its row as plain text, through the system chooser titled with the
 * button's own label.
 */
class ShareClickListener implements View.OnClickListener {
    final PromoCodeActivity2.CodeRowAdapter adapter;
    final TextView code;

    ShareClickListener(PromoCodeActivity2.CodeRowAdapter adapter, TextView code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, code.getText().toString());
        // v is the clicked share button, a TextView, so its label becomes the chooser title;
        // CodesTest reads the SEND intent back from EXTRA_INTENT.
        adapter.activity.startActivity(Intent.createChooser(share, ((TextView) v).getText()));
    }
}
