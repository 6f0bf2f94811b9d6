/*
 * Shows the contact page without a title bar, putting the contact text for the stored language
 * code into one text view with a typeface loaded from assets. Codes other than "1", "2" or "3"
 * leave the layout's own text and typeface.
 */
package com.sv.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

public class ContactUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature is only accepted before setContentView, hence this order.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		AppState app= new AppState();
		String Language= app.getLanguage();
	setContentView(R.layout.contact_us);
		TextView textView = (TextView) findViewById(R.id.textViewCopyRights);
		Typeface tfArabic = Typeface.createFromAsset(getAssets(),"fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
		// Both typefaces come from the same font file, so every language renders in one face.
		Typeface tfLatin = Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic_55Roman_HelpMacNet_.ttf");
			if(Language.equals("1") )
	    	{
				
			    	  textView.setText(R.string.ContactUs_Page_AR);
			    	  textView.setTypeface(tfArabic);
			    	 
			    	
	    	}
	    	else if(Language.equals("2") )
	    	{
	    		  textView.setText(R.string.ContactUs_Page_EN);
	    		  textView.setTypeface(tfLatin);
			    	 
	    	}
	    	else if(Language.equals("3"))
	    	{
	    		  textView.setText(R.string.ContactUs_Page_FR);
	    		  textView.setTypeface(tfLatin);
			    	 
	    	}
		
		
		
	}

}
