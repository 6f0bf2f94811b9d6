/*
 * Click handler for the manual promo code screen: it reads the PNR and flight number fields, and
 * only when both are non-blank after trimming does it hand the PNR to new BookingSession and
 * PassengerDetails objects, call the activity's onGetCodesClick, show the progress bar, hide the
 * keyboard and input controls, and start the activity's PromoCodeFetchTask with promoScannerUrl.
 * If either field is blank, the click changes nothing on screen and sends no request.
 */
package com.sv.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sv.database.BookingSession;
import com.sv.database.PassengerDetails;
import com.sv.saudia.connect.R;

class ManualPromoCodeClickListener implements View.OnClickListener {
    final ManualPromoCodeActivity activity;

    ManualPromoCodeClickListener(ManualPromoCodeActivity act) { this.activity = act; }

    @Override
    public void onClick(View v) {
        EditText fltNoEditText = (EditText) activity.findViewById(R.id.fltNumberMScan);
        EditText pnrEditText = (EditText) activity.findViewById(R.id.pnrMScan);
        BookingSession bs = new BookingSession();
        PassengerDetails pd = new PassengerDetails();
        String pnr = pnrEditText.getText().toString();
        String fltNo = fltNoEditText.getText().toString();
        // Trimming makes input of only spaces count as empty in the check below; the flight number
        // is also upper-cased, so " sv123 " becomes "SV123".
        pnr = pnr.trim();
        fltNo = fltNo.trim();
        fltNo = fltNo.toUpperCase();
        if(!(pnr.equals("")) && !(fltNo.equals(""))) {
            bs.setPnr(pnr);
            pd.setPnr(pnr);
            activity.onGetCodesClick(v);
            ProgressBar scanningbar = (ProgressBar) activity.findViewById(R.id.progressBar1);
            scanningbar.setVisibility(View.VISIBLE);
            activity.rootLayout = (RelativeLayout) activity.findViewById(R.id.RelativeLayout1);
            AlphaAnimation anim;
            // An alpha animation from 1 to 1 with zero duration and fill-after leaves the root
            // layout fully opaque.
            anim = new AlphaAnimation(1, 1);
            anim.setDuration(0);
            anim.setFillAfter(true);
            activity.rootLayout.startAnimation(anim);

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard using the clicked view's window token.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // These controls become INVISIBLE rather than GONE, so they keep their space in the
            // layout while the progress bar shows.
            fltNoEditText.setVisibility(View.INVISIBLE);
            pnrEditText.setVisibility(View.INVISIBLE);
            Button btnGetWiFiCodes = (Button) activity.findViewById(R.id.getWifiCodesMScan);
            btnGetWiFiCodes.setVisibility(View.INVISIBLE);
            LinearLayout scan_group = (LinearLayout) activity.findViewById(R.id.linearLayout1);
            scan_group.setVisibility(View.INVISIBLE);
            // PromoCodeFetchTask is an inner class of the activity, so it is created through the
            // activity instance and given promoScannerUrl as its argument.
            activity.new PromoCodeFetchTask().execute(activity.promoScannerUrl);
        }
    }
}
