/*
 * Shows the two terms-and-conditions texts in the language stored in AppState. Code "1" picks the
 * Arabic strings and Arabic typeface, and "2" and "3" pick the English and French strings with the
 * English typeface. Any other code leaves the layout's own text.
 */
package com.sv.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

	public class TermsAndConditionsActivity extends Activity{

		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The title feature must be requested before setContentView, or Android throws.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			AppState appState = new AppState();
			String screenLocale = appState.getLanguage();
			
			setContentView(R.layout.term_and_conditions);
			
			TextView words01 = (TextView) findViewById(R.id.textViewTermAndCond01);
			TextView words02 = (TextView) findViewById(R.id.textViewTermAndCond02);
			
			// Both typefaces load the same font file, so all three languages share one face.
			Typeface arabicFont = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
			Typeface englishFont = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");

			// Both TextViews get text and typeface together, so the two paragraphs always match in
			// language and font.
			if(screenLocale.equals("1")) {
				words01.setText(R.string.TermAndConditions1_Page_AR);
				words02.setText(R.string.TermAndConditions2_Page_AR);
				words01.setTypeface(arabicFont);
				words02.setTypeface(arabicFont);
			}else if(screenLocale.equals("2")){
				words01.setText(R.string.TermAndConditions1_Page_EN);
				words02.setText(R.string.TermAndConditions2_Page_EN);
				words01.setTypeface(englishFont);
				words02.setTypeface(englishFont);
			}else if(screenLocale.equals("3")){
				words01.setText(R.string.TermAndConditions1_Page_FR);
				words02.setText(R.string.TermAndConditions2_Page_FR);
				words01.setTypeface(englishFont);
				words02.setTypeface(englishFont);
			}
			
		}
	

}
