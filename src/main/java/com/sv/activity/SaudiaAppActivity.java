/*
 * Shows the apps screen without a title bar and passes clicks on the SaudiaApp1 view to
 * SaudiaAppClickListener.
 */
package com.sv.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

	public class SaudiaAppActivity extends Activity {
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// The title feature must be requested before setContentView, or Android throws.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.saudia_apps);
			
			AppState appState = new AppState();
			String screenLocale = appState.getLanguage();
			
			setupFonts(screenLocale);
			
		}

		private void setupFonts(String screenLocale) {
			
			Typeface appFontArabic = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_45Light_HelpMacNet_.ttf");
			Typeface appFontEng = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLT45LightRegular.ttf");
			
			// This view exists only after setContentView in onCreate, so setupFonts must run after
			// it.
			TextView saudia1 = (TextView)findViewById(R.id.SaudiaApp1);
			
			saudia1.setOnClickListener(new SaudiaAppClickListener(this));

			
		}

}
