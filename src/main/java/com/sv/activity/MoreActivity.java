package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sv.saudia.connect.R;
import com.sv.config.AppState;

public class MoreActivity extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);
		AppState obj=new AppState();
		String language=obj.getLanguage();
		applyLanguage(language);
	}
	
	/**
	 * Codes "2" and "3" share the Latin font, while "1" uses the Arabic font. Any other code
	 * leaves the layout's default text and fonts but still attaches the listeners.
	 */
	private void applyLanguage(String lang) {
		
		Typeface araFont=Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_45Light_HelpMacNet_.ttf");
		Typeface engFont=Typeface.createFromAsset(getAssets(), "fonts/FrutigerLT45LightRegular.ttf");
		TextView aboutApp=(TextView)findViewById(R.id.ButtonAboutApp);
		TextView condittions=(TextView)findViewById(R.id.ButtonCondittion);
		TextView copyRights=(TextView)findViewById(R.id.buttonCopyRight);
		TextView saudiaApps=(TextView)findViewById(R.id.ButtonOtherApp);
		
		// Listeners are attached before the language check, so the links respond whatever the
		// language code is.
		aboutApp.setOnClickListener(new MoreAboutAppClickListener(this));
		saudiaApps.setOnClickListener(new MoreSaudiaAppsClickListener(this));
		copyRights.setOnClickListener(new MoreCopyRightsClickListener(this));
		condittions.setOnClickListener(new MoreTermsClickListener(this));
		
       
		
		// The Arabic branch keeps any text transformation the layout sets, unlike the English and
		// French branches.
		if (lang.equals("1")) {
			
			aboutApp.setTypeface(araFont);
			condittions.setTypeface(araFont);
			copyRights.setTypeface(araFont);
			saudiaApps.setTypeface(araFont);
			aboutApp.setText(R.string.aboutApp_SA);
			saudiaApps.setText(R.string.saudiaApps_SA);
			condittions.setText(R.string.ConditionAndTerms_SA);
			copyRights.setText(R.string.CopyRights_SA);
			
		} else if (lang.equals("2")) {
			
			aboutApp.setTypeface(engFont);
			condittions.setTypeface(engFont);
			copyRights.setTypeface(engFont);
			saudiaApps.setTypeface(engFont);
			aboutApp.setText(R.string.aboutApp_EN);
			// Clearing the transformation method shows the English label exactly as written,
			// undoing any transformation such as all caps that the layout applies.
			aboutApp.setTransformationMethod(null);
			saudiaApps.setText(R.string.saudiaApps_EN);
			saudiaApps.setTransformationMethod(null);
			condittions.setText(R.string.ConditionAndTerms_EN);
			condittions.setTransformationMethod(null);
			copyRights.setText(R.string.CopyRights_EN);
			copyRights.setTransformationMethod(null);
			
		} else if (lang.equals("3")) {

			aboutApp.setTypeface(engFont);
			condittions.setTypeface(engFont);
			copyRights.setTypeface(engFont);
			saudiaApps.setTypeface(engFont);
			aboutApp.setText(R.string.aboutApp_FR);
			aboutApp.setTransformationMethod(null);
			saudiaApps.setText(R.string.saudiaApps_FR);
			saudiaApps.setTransformationMethod(null);
			condittions.setText(R.string.ConditionAndTerms_FR);
			condittions.setTransformationMethod(null);
			copyRights.setText(R.string.CopyRights_FR);
			copyRights.setTransformationMethod(null);
		} 
	}

	/**
	 * Each of the four open methods builds a new explicit intent for its screen and adds no flags,
	 * so the opened screen stacks above this menu.
	 */
	protected void openAboutApp(View view) {
		Intent intent = new Intent(this, AboutAppActivity.class);
		startActivity(intent);
	}

	protected void openSaudiaApps(View view) {
		Intent intent = new Intent(this, SaudiaAppActivity.class);
		startActivity(intent);
	}

	protected void openCopyRights(View view) {
		Intent intent = new Intent(this, CopyRightsActivity.class);
		startActivity(intent);
	}

	protected void openTerms(View view) {
		Intent intent = new Intent(this, TermsAndConditionsActivity.class);
		startActivity(intent);
	}
}
