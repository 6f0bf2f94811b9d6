/*
 * Shows the about screen without a title bar and chooses its background image from the stored
 * language code; codes other than "1", "2" or "3" keep the layout's own background.
 */
package com.sv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

public class AboutAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestFeature must run before setContentView; Android rejects it once content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		AppState app= new AppState();
		String Language= app.getLanguage();
		setContentView(R.layout.about_app);
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.LinearLayoutAboutPage);
			if(Language.equals("1") )
	    	{
				linearLayout.setBackgroundResource(R.drawable.about_app_ar);
	    	}
	    	else if(Language.equals("2") )
	    	{

				linearLayout.setBackgroundResource(R.drawable.about_app_en);
	    	}
	    	else if(Language.equals("3"))
	    	{
				linearLayout.setBackgroundResource(R.drawable.about_app_fr);
	    	}
			
		
		
	}

}
