/*
 * Language selection screen: each of three buttons gets its own listener holding this activity,
 * and selectLanguage saves the chosen code in the database's language row and then opens the main
 * demo screen.
 */
package com.sv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.sv.database.PnrDatabase;
import com.sv.saudia.connect.R;

public class LanguageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.language);
		
		Button arabicButton = (Button)findViewById(R.id.LangArab);
		arabicButton.setOnClickListener(new LanguageClickListener1(this));
		
		Button englishButton = (Button)findViewById(R.id.LangEnd);
		
		englishButton.setOnClickListener(new LanguageClickListener2(this));
		
		
		Button frenchButton = (Button)findViewById(R.id.LangFran);
		frenchButton.setOnClickListener(new LanguageClickListener3(this));
		
		
	}
	
	
	public void selectLanguage(View view, int lang)
	{
		// The database is opened and closed within this call, so no handle outlives it.
		PnrDatabase pnrDB = new PnrDatabase(this);
		pnrDB.open();
		pnrDB.updateLanguage(lang);
		String language= pnrDB.getLanguage();
		pnrDB.close();
		// This activity is not finished, so Back returns to it.
		Intent myIntent = new Intent(this, Pdf417MobiDemo.class);
		startActivity(myIntent);
		
	}

		
}
