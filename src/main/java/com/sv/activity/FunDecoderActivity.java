/*
 * Full-screen camera scanner: it looks up the decoder view in its layout, registers itself as the
 * decode listener, starts a scan with the flash off once the camera reports ready, and, when a
 * result arrives in mode 1, closes itself and opens the promo code screen with the decoded text.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.renritor.decoder.DecodeListener;
import com.renritor.decoder.DecodeSurfaceView;
import com.renritor.decoder.FunDecode;
import com.sv.config.AppState;
import com.sv.saudia.connect.R;

public class FunDecoderActivity extends Activity implements DecodeListener{
	FunDecode funDecode;
	DecodeSurfaceView decodeView;
    String flashMode = "off";
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.camera);

		funDecode = (FunDecode) findViewById(R.id.funDecode1);

		funDecode.setZoomVisibility(View.VISIBLE);

		decodeView = funDecode.getDecodeView();
		decodeView.setListener(this);
		
		// Android resolves this base name to the matching shared-library file and loads it.
		System.loadLibrary("twolib-second_decoder");

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Returns true without adding any items, so the menu has no entries.
    	return true;
    }

	@Override
	public void onResult(Object result) {
		AppState app = new AppState();
		// Results in any other mode are ignored and leave the mode unchanged.
		if (app.getMode() == 1) {
			
			String requestString = (String) result;
			
			try {
		
            this.finish(); 
            Intent myIntent = new Intent(FunDecoderActivity.this,
					PromoCodeActivity.class);
			myIntent.putExtra("requestString", requestString);
			FunDecoderActivity.this.startActivity(myIntent);
			
			
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), "Issue while reading the Boarding Pass",
						Toast.LENGTH_SHORT).show();
			}
			// Runs whether or not starting the promo screen failed.
			app.setMode(0);
			}
	}

	@Override
	public void onCameraReady() {

		decodeView.startScan(flashMode);
	}
}
